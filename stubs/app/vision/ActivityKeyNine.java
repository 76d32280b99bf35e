// Stands in for the run-time switches of the bundled payment SDK that the tree reads under this
// name and holds nowhere: activityStarted is set when the card registration screen opens;
// sslPinningEnabled is what the SDK's configuration task reports (off: nothing in the tree sets it).
package app.vision;

public final class ActivityKeyNine {
    public static boolean activityStarted;
    public static boolean sslPinningEnabled;
}
