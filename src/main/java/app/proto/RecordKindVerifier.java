/*
 * Accepts through a exactly 0, 1, 2 and 3; Response2 places its INSTANCE in its table.
 */
package app.proto;

import proto.ui_2;

public final class RecordKindVerifier implements ui_2 {
    public static final RecordKindVerifier INSTANCE = new RecordKindVerifier();

    @Override
    public final boolean a(int number) {
        return number == 0 || number == 1 || number == 2 || number == 3;
    }
}
