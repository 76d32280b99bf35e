/*
 * Accepts 0 through 3 and rejects every other value, including negatives.
 */
package app.proto2;

public final class SmallRangeVerifier implements ValueVerifier {
    public static final SmallRangeVerifier INSTANCE = new SmallRangeVerifier();

    @Override
    public final boolean isValid(final int intValue) {
        return intValue == 0 || intValue == 1 || intValue == 2 || intValue == 3;
    }
}
