package support;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import api.BackendHost;
import backend.BackendStandIn;
import pl.bralenor.mka.imka.app.App;

/** Starts and stops the backend stand-in the app's screens talk to in Robolectric tests. */
public final class Backends {
    private Backends() {
    }

    /**
     * Starts the stand-in on a free port and points the app at it, gives the device its id, and
     * lets the launcher open the version choice (on-boarding done). Returns the running stand-in.
     */
    public static BackendStandIn startBackend(String deviceId) throws Exception {
        BackendStandIn backend = new BackendStandIn().start(0);
        System.setProperty(BackendHost.PROPERTY, "http://127.0.0.1:" + backend.port() + "/");
        App app = (App) RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, deviceId);
        // After on-boarding the launcher opens the version choice.
        ((SharedPreferences) app.component.moduleTwenty.get()).edit().putInt("getNextActivity", 1).commit();
        // The screens drop clicks within half a second of the last one (the clock starts near 0).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return backend;
    }

    /** Stops the stand-in and forgets its address. */
    public static void stopBackend(BackendStandIn backend) {
        backend.stop();
        System.clearProperty(BackendHost.PROPERTY);
    }
}
