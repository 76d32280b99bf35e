/*
 * Stateless shared-instance verifier that accepts only the integers 0 through 3 inclusive and
 * rejects negatives.
 */
package app.proto2;

public final class TagTypeVerifierFour implements ValueVerifier {
    public static final TagTypeVerifierFour INSTANCE = new TagTypeVerifierFour();

    @Override
    public final boolean isValid(int value) {
        if(value < 0 || value > 3) { return false; }
        return true;
    }
}
