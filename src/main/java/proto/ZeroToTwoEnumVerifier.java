/*
 * Enum range check that accepts only 0, 1 and 2.
 */
package proto;

public final class ZeroToTwoEnumVerifier implements EnumLiteVerifier {
     public static final ZeroToTwoEnumVerifier INSTANCE = new ZeroToTwoEnumVerifier();

    @Override
    public final boolean isInRange(int value) {
        boolean inRange;
        if (value != 0) {
            // Nonzero values pass only as 1 or 2, so 3 and -1 fail.
            inRange = value == 1;
            if (!inRange) {
                inRange = value == 2;
            }
        } else {
            inRange = true;
        }

        return inRange;
    }

}
