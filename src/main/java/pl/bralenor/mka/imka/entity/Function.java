/*
 * Wraps a single a_2 action that is set once in the constructor and read back through getAction.
 */
package pl.bralenor.mka.imka.entity;

import proto.pb_2;

import kh.a_2;

public final class Function {
    private final a_2 action;

    public Function(a_2 action) {
        pb_2.k(action, "action");
        this.action = action;
    }

    public final a_2 getAction() {
        return this.action;
    }
}
