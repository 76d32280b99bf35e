/*
 * Accepts through a only the integers 0, 1 and 2; every other value, negatives included, is
 * rejected.
 */
package app.proto;

import proto.ui_2;

public final class PayloadKindVerifier implements ui_2 {
    public static final PayloadKindVerifier INSTANCE = new PayloadKindVerifier();

    @Override
    public final boolean a(int number) {
        return number == 0 || number == 1 || number == 2;
    }
}
