/*
 * Enum range check that accepts exactly 0 and 1 and rejects every other int, negatives included.
 */
package proto;

public final class ZeroOneEnumVerifier implements EnumLiteVerifier {
     public static final ZeroOneEnumVerifier INSTANCE = new ZeroOneEnumVerifier();

    @Override
    public final boolean isInRange(int value) {
        boolean inRange;
        // Example: 2 and -1 both return false.
        if (value != 0) {
            if (value == 1) {
                inRange = true;
            } else {
                inRange = false;
            }
        } else {
            inRange = true;
        }

        return inRange;
    }

}
