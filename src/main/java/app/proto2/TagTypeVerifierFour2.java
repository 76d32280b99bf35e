/*
 * Stateless shared-instance verifier with the same rule as TagTypeVerifierFour: only 0 through 3
 * inclusive pass.
 */
package app.proto2;

public final class TagTypeVerifierFour2 implements ValueVerifier {
    public static final TagTypeVerifierFour2 INSTANCE = new TagTypeVerifierFour2();

    @Override
    public final boolean isValid(int value) {
        if(value < 0 || value > 3) { return false; }
        return true;
    }
}
