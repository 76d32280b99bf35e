package history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import api.BackendHost;
import app.storage.AccountDao2;
import backend.BackendStandIn;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.app.App;
import pl.bralenor.mka.imka.ui.purchaseHistory.PurchaseHistoryActivity;
import pl.bralenor.mka.imka.ui.settings.AccountSettingsActivity;

/**
 * The purchase history on an app activated through the real screens against the backend
 * stand-in: opened from the account settings' history entry (the main screen's settings entry
 * opens that screen), fetched through the graph and the network path.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseHistoryTest {
    private BackendStandIn backend;
    private App app;

    @Before
    public void start() throws Exception {
        backend = new BackendStandIn().start(0);
        System.setProperty(BackendHost.PROPERTY, "http://127.0.0.1:" + backend.port() + "/");
        app = (App) RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-20");
        preferences().edit().putInt("getNextActivity", 1).commit();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activate();
    }

    @After
    public void stop() {
        backend.stop();
        System.clearProperty(BackendHost.PROPERTY);
    }

    @Test
    public void theHistoryListsTheAccountsPurchasesNewestFirst() {
        backend.issueTicket("jan.kowalski", "1", "Single ticket 20 min", "4.00", 20);
        backend.issueTicket("jan.kowalski", "2", "Day ticket", "15.50", 24 * 60);
        PurchaseHistoryActivity history = openHistory();
        RecyclerView list = history.findViewById(R.id.purchases_list);
        await(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        assertEquals("Day ticket", text(list.getChildAt(0), R.id.purchase_type));
        assertEquals("Tram Lines", text(list.getChildAt(0), R.id.operator_name));
        assertEquals("15.50 PLN", text(list.getChildAt(0), R.id.purchase_price).replace(',', '.'));
        assertEquals("Single ticket 20 min", text(list.getChildAt(1), R.id.purchase_type));
        assertEquals("City Bus Company", text(list.getChildAt(1), R.id.operator_name));
        assertEquals(View.GONE, history.findViewById(R.id.place_holder).getVisibility());
    }

    @Test
    public void errors() {
        // An account without purchases: the list stays empty and the placeholder shows.
        PurchaseHistoryActivity history = openHistory();
        RecyclerView list = history.findViewById(R.id.purchases_list);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, history.findViewById(R.id.place_holder).getVisibility());
    }

    /** The account settings' history entry: the history is fetched, then its screen opens. */
    private PurchaseHistoryActivity openHistory() {
        AccountSettingsActivity settings = Robolectric.buildActivity(AccountSettingsActivity.class).setup().get();
        // Screens the activation started before are passed over.
        while (shadowOf(settings).getNextStartedActivity() != null) {
        }
        Intent opened = awaitStarted(click(settings, R.id.history_transaction));
        assertEquals(PurchaseHistoryActivity.class.getName(), opened.getComponent().getClassName());
        return (PurchaseHistoryActivity) open(opened);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Activates the light version with an account's login and password, as a user does. */
    private void activate() {
        backend.addAccount("jan.kowalski", "Haslo123", "Jan", "Kowalski");
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity versionChoice = next(open(launcher));
        Activity light = next(click(next(click(versionChoice, R.id.btn_imka_light)), R.id.btn_agree));
        Activity mka = next(click(light, R.id.btn_authorize_by_mka));
        type(mka, R.id.et_entry_login, "jan.kowalski");
        type(mka, R.id.et_entry_password, "Haslo123");
        Activity pin = open(awaitStarted(click(mka, R.id.bt_active)));
        type(pin, R.id.et_pin, "1357");
        ((CheckBox) pin.findViewById(R.id.statute_checkbox)).setChecked(true);
        awaitStarted(click(pin, R.id.btn_send_authorize));
        AccountDao2 accounts = (AccountDao2) app.component.scopedFour.get();
        await(() -> read(accounts::getAccount) != null);
    }

    private SharedPreferences preferences() {
        return (SharedPreferences) app.component.moduleTwenty.get();
    }

    /** Reads from Room off the main thread, as Room requires. */
    private static <T> T read(Supplier<T> query) {
        AtomicReference<T> row = new AtomicReference<>();
        Thread reader = new Thread(() -> row.set(query.get()));
        reader.start();
        try {
            reader.join();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        return row.get();
    }

    private static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen opened from " + from.getClass().getSimpleName(), intent);
        return open(intent);
    }

    private static Intent awaitStarted(Activity from) {
        AtomicReference<Intent> started = new AtomicReference<>();
        await(() -> {
            started.set(shadowOf(from).getNextStartedActivity());
            return started.get() != null;
        });
        return started.get();
    }

    /** Lets replies from the stand-in reach the main looper until the condition holds. */
    private static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static Activity click(Activity activity, int id) {
        assertTrue(activity.getResources().getResourceEntryName(id) + " is off", activity.findViewById(id).isEnabled());
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void click(Dialog dialog, int id) {
        assertTrue(dialog.findViewById(id).isEnabled());
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
