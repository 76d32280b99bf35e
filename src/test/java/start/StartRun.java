package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import backend.BackendStandIn;
import support.Screens;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.bralenor.mka.imka.app.App;

/**
 * The start command (README): plays the device's part. It starts the backend stand-in, launches
 * the app's launcher activity through App, follows the screens it opens and prints the one it
 * reaches with the texts shown. Runs only when asked: mvn -q test -Dtest=StartRun -Dstart.run=true
 * (-Dstart.next=N sets the stored "getNextActivity" first; -Dstart.activate=LOGIN has the stand-in
 * issue a full-version code, a ticket and a wallet top-up for LOGIN, and types the code in as a user would).
 */
@RunWith(RobolectricTestRunner.class)
public class StartRun {
    @Test
    public void run() throws Exception {
        // Without -Dstart.run=true the assumption fails, so JUnit reports the test as skipped
        // rather than failed.
        Assume.assumeTrue(Boolean.getBoolean("start.run"));
        // start(0) takes any free port, and port() reports which one was chosen.
        BackendStandIn backend = new BackendStandIn().start(0);
        System.setProperty("backend.url", "http://127.0.0.1:" + backend.port() + "/");
        try {
            Context context = RuntimeEnvironment.getApplication();
            String login = System.getProperty("start.activate");
            // When an activation is asked for and start.next is not given, the value defaults to
            // 1, so the launcher opens the version choice that submitFullVersionCode walks
            // through. With neither property set it stays null and nothing is written.
            Integer next = Integer.getInteger("start.next", login != null ? 1 : null);
            if (next != null) {
                ((SharedPreferences) ((App) context).component.moduleTwenty.get()).edit().putInt("getNextActivity", next).commit();
            }
            // Without an activation the walk starts from the launcher intent; with one, it starts
            // from the intent the code screen starts.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Activity screen = null;
            if (login != null) {
                Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "start-device");
                // Moves the main looper's clock on a second before the activation's clicks are
                // made.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                String code = backend.issueFullVersionCode(login);
                backend.issueTicket(login, "1", "Single ticket 20 min", "4.00", 20);
                backend.topUpWallet(login, "1", 1250);
                System.out.println("the stand-in holds for " + login + ": a 20-minute ticket at 4.00 and 12.50 in the wallet at operator 1");
                screen = Screens.submitFullVersionCode(context, code);
                System.out.println("typed the full-version code into " + screen.getClass().getName());
                // Idles the main looper until the code screen starts another activity, and fails
                // after the await timeout.
                intent = Screens.awaitStarted(screen);
            }
            while (intent != null) {
                // An intent without a component cannot be built here, so it is printed and the
                // walk takes the next intent the current screen started.
                if (intent.getComponent() == null) {
                    System.out.println("asked the system for " + intent);
                    intent = shadowOf(screen).getNextStartedActivity();
                    continue;
                }
                String name = intent.getComponent().getClassName();
                Class<? extends Activity> type;
                try {
                    // A class that loads but is not an Activity makes asSubclass throw
                    // ClassCastException, which ends the run.
                    type = Class.forName(name).asSubclass(Activity.class);
                } catch (ClassNotFoundException notBuilt) {
                    System.out.println("route taken to " + name + " (not in the build yet)");
                    break;
                }
                // setup() runs create, start and resume, and visible() attaches the window, so the
                // decor view printed later is laid out.
                screen = Robolectric.buildActivity(type, intent).setup().visible().get();
                System.out.println("opened " + name);
                intent = shadowOf(screen).getNextStartedActivity();
            }
            // screen stays null when the loop never built a screen, for example when the first
            // named class cannot be loaded.
            if (screen != null) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
                // The real sleep gives reply threads time to post work, and the second idle then
                // handles what they posted.
                Thread.sleep(1000);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
                System.out.println("screen: " + screen.getClass().getName());
                print(screen.getWindow().getDecorView());
            }
        } finally {
            backend.stop();
        }
    }

    /**
     * Walks the view tree depth first and prints every non-empty text; a view that is invisible or
     * gone is skipped together with its whole subtree.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
