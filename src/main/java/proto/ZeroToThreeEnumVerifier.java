/*
 * Enum range check that accepts 0 through 3 and rejects every other int.
 */
package proto;

public final class ZeroToThreeEnumVerifier implements EnumLiteVerifier {
     public static final ZeroToThreeEnumVerifier INSTANCE = new ZeroToThreeEnumVerifier();

    @Override
    public final boolean isInRange(int value) {
        boolean inRange;
        if (value != 0) {
            if (value == 1) {
                inRange = true;
            } else {
                // Values other than 0 and 1 pass only if they equal 2 or 3; for example, 4 and -1
                // fail.
                inRange = value == 2;
                if (!inRange) {
                    inRange = value == 3;
                }
            }
        } else {
            inRange = true;
        }

        return inRange;
    }

}
