// Stands in for com.google.android.gms.location.LocationServices under its R8 name: a is the static field R8 read before the inlined getFusedLocationProviderClient to start LocationServices' class initialisation (ca.c_2 starts it when it asks LocationServices for the client).
package oa;

public final class d_2 {
    public static int a;

    private d_2() {
    }
}
