/*
 * Accepts only 0, 1 and 2 through a; Config2 passes its INSTANCE to ek_2.
 */
package app.proto;

import proto.ui_2;

public final class Priority implements ui_2 {
    public static final Priority INSTANCE = new Priority();

    @Override
    public final boolean a(int i) {
        return i == 0 || i == 1 || i == 2;
    }
}
