/*
 * Treats only the integers 0, 1, 2 and 3 as valid; every other value, negatives included, fails.
 */
package proto;

public final class ValueChecker implements EnumLiteVerifier
{
    public static final ValueChecker INSTANCE = new ValueChecker();
    
    @Override
    public final boolean isValid(final int n) {
        return n == 0 || n == 1 || n == 2 || n == 3;
    }
}
