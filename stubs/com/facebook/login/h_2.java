// Stands in for the R8 lambda group filed under com.facebook.login.h: Y and Z are the two actions the
// payment methods screen hands to its acceptable-payments request (after a reply, after a failure);
// neither does anything, as the screen reads the payment types from the store's live query.
package com.facebook.login;

public final class h_2 {
    public static final kh.a_2<Object> Y = () -> kotlin.Unit.INSTANCE;
    public static final kh.a_2<Object> Z = () -> kotlin.Unit.INSTANCE;

    private h_2() {
    }
}
