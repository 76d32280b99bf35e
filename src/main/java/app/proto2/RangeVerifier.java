/*
 * Accepts exactly the four values 0, 1, 2 and 3 and rejects all others.
 */
package app.proto2;

public final class RangeVerifier implements ValueVerifier {
    public static final RangeVerifier INSTANCE = new RangeVerifier();

    @Override
    public final boolean isValid(int value) {
        return value == 0 || value == 1 || value == 2 || value == 3;
    }
}
