/*
 * Accepts only 0 through 4 through a stateless shared INSTANCE, so 4 passes while 5 and -1 fail.
 */
package proto;

public final class Range0To4Verifier implements EnumLiteVerifier {
    public static final Range0To4Verifier INSTANCE = new Range0To4Verifier();

    @Override
    public final boolean isInRange(int i) {
        if (i != 0) {
            return i != 1 ? i != 2 ? i != 3 ? i != 4 ? false : true : true : true : true;
        } else {
            return true;
        }
    }

    public Range0To4Verifier() {
    }
}
