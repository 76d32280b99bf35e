/*
 * Accepts an int only when it is one of 0 to 4.
 */
package app.proto2;

public final class EnumVerifier implements ValueVerifier {
    public static final EnumVerifier INSTANCE = new EnumVerifier();

    @Override
    public final boolean isValid(final int intValue) {
        int forNumber = 0;
        lookup: {
            // 0 skips this block and, like 4, falls through to forNumber = 4, so both count as
            // valid. Values of 5 or more, and negatives, break out with 0 and are rejected.
            if (intValue != 0) {
                if (intValue == 1) {
                    forNumber = 1;
                    break lookup;
                }
                if (intValue == 2) {
                    forNumber = 2;
                    break lookup;
                }
                if (intValue == 3) {
                    forNumber = 3;
                    break lookup;
                }
                forNumber = 0;
                if (intValue != 4) {
                    break lookup;
                }
            }
            forNumber = 4;
        }
        return forNumber != 0;
    }
}
