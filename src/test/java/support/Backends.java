package support;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.time.Duration;

import api.BackendHost;
import backend.BackendStandIn;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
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
        Screens.track(app);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, deviceId);
        // After on-boarding the launcher opens the version choice.
        ((SharedPreferences) app.component.moduleTwenty.get()).edit().putInt("getNextActivity", 1).commit();
        // The screens drop clicks within half a second of the last one (the clock starts near 0).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return backend;
    }

    /**
     * Lets the app's requests still under way (an activation goes on asking for the tickets, the
     * operators and the wallets after the main screen opens) get their replies and handles those
     * on the main looper, then stops the stand-in and forgets its address. A reply handled later
     * would run in the next test, on this test's screens, against a stopped stand-in. At the end
     * of a test the screens left open are closed first, so that their polling sends nothing more.
     */
    public static void stopBackend(BackendStandIn backend) {
        Screens.closeAll();
        stopStandIn(backend);
    }

    /** As {@link #stopBackend}, but the screens stay open: the backend becomes unreachable mid-test. */
    public static void stopStandIn(BackendStandIn backend) {
        awaitRequests();
        backend.stop();
        System.clearProperty(BackendHost.PROPERTY);
    }

    /** Waits until the app's requests under way have their replies handled on the main looper. */
    public static void awaitRequests() {
        Dispatcher requests = dispatcher(((App) RuntimeEnvironment.getApplication()).component.boundZero.get());
        Screens.await(() -> requests.runningCallsCount() + requests.queuedCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** The dispatcher of the HTTP client behind the graph's Retrofit service (its proxy holds the Retrofit). */
    private static Dispatcher dispatcher(Object service) {
        InvocationHandler handler = Proxy.getInvocationHandler(service);
        for (Field field : handler.getClass().getDeclaredFields()) {
            if (field.getType() == Retrofit.class) {
                try {
                    field.setAccessible(true);
                    return ((OkHttpClient) ((Retrofit) field.get(handler)).callFactory()).dispatcher();
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            }
        }
        throw new AssertionError("no Retrofit behind " + service);
    }
}
