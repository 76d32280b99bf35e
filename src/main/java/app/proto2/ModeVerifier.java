/*
 * Accepts only 0, 1 and 2.
 */
package app.proto2;

public final class ModeVerifier implements ValueVerifier {
    public static final ModeVerifier INSTANCE = new ModeVerifier();

    @Override
    public final boolean isValid(final int intValue) {
        int forNumber = 0;
        lookup: {
            // 0 skips this block to reach forNumber = 1, and 1 and 2 map to 2 and 3. Any other
            // value ends at 0, which is reported as invalid.
            if (intValue != 0) {
                if (intValue == 1) {
                    forNumber = 2;
                    break lookup;
                }
                if (intValue == 2) {
                    forNumber = 3;
                    break lookup;
                }
                forNumber = 0;
                break lookup;
            }
            forNumber = 1;
        }
        return forNumber != 0;
    }
}
