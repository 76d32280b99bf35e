/*
 * Accepts exactly 0 and 2 through a, and rejects 1 and every other int.
 */
package app.proto;

import proto.ui_2;

public final class Mode implements ui_2 {
    public static final Mode INSTANCE = new Mode();

    @Override
    public final boolean a(int i) {
        return i == 0 || i == 2;
    }
}
