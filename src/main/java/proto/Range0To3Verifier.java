/*
 * Accepts only 0, 1, 2 and 3 through a stateless shared INSTANCE, so 3 passes while 4 and -1 fail.
 */
package proto;

public final class Range0To3Verifier implements EnumLiteVerifier {
    public static final Range0To3Verifier INSTANCE = new Range0To3Verifier();

    @Override
    public final boolean isInRange(int i) {
        if (i != 0) {
            return i != 1 ? i != 2 ? i != 3 ? false : true : true : true;
        } else {
            return true;
        }
    }

    public Range0To3Verifier() {
    }
}
