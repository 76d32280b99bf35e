/*
 * Stateless shared-instance verifier that accepts only the integers 0 through 2 inclusive and
 * rejects negatives.
 */
package app.proto2;

public final class TagTypeVerifierThree  implements ValueVerifier {
    public static final TagTypeVerifierThree INSTANCE = new TagTypeVerifierThree();

    @Override
    public final boolean isValid(int value) {
        if(value < 0 || value > 2) { return false; }
        return true;
    }
}
