/*
 * Accepts exactly the ints 0 and 1 through its a method.
 */
package app.proto;

import proto.ui_2;

public final class Kind implements ui_2 {
    public static final Kind INSTANCE = new Kind();

    @Override
    public final boolean a(int i) {
        return i == 0 || i == 1;
    }
}
