/*
 * Accepts through a exactly the integers 0 to 4 and rejects every other value, negatives included.
 */
package app.proto;

import proto.ui_2;

public final class ConfigKindVerifier implements ui_2 {
    public static final ConfigKindVerifier INSTANCE = new ConfigKindVerifier();

    @Override
    public final boolean a(int number) {
        return number == 0 || number == 1 || number == 2 || number == 3 || number == 4;
    }
}
