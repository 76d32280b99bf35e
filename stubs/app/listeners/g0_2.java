// Stands in for com.facebook.GraphRequest under its R8 name: j is TAG (its read starts GraphRequest's class initialisation, as R8 left it).
package app.listeners;

public final class g0_2 {
    public static final String j = com.facebook.GraphRequest.TAG;

    private g0_2() {
    }
}
