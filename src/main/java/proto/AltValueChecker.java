/*
 * Accepts exactly the numbers 0 through 3 as valid enum values; any other int, such as 4 or -1, is
 * rejected.
 */
package proto;

public final class AltValueChecker implements EnumLiteVerifier
{
    public static final AltValueChecker INSTANCE = new AltValueChecker();
    
    @Override
    public final boolean isValid(final int n) {
        return n == 0 || n == 1 || n == 2 || n == 3;
    }
}
