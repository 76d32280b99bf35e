package history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Backends.startBackend;
import static support.Backends.stopBackend;
import static support.Screens.await;
import static support.Screens.awaitDialog;
import static support.Screens.awaitNext;
import static support.Screens.click;
import static support.Screens.next;
import static support.Screens.open;
import static support.Screens.shows;
import static support.Screens.text;
import static support.Screens.texts;
import static support.Screens.type;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import backend.BackendStandIn;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.app.App;
import pl.bralenor.mka.imka.ui.MainActivity;
import pl.bralenor.mka.imka.ui.purchaseHistory.BillingSettingsActivity;
import pl.bralenor.mka.imka.ui.purchaseHistory.PurchaseHistoryActivity;
import pl.bralenor.mka.imka.ui.purchaseHistory.PurchaseHistoryDetailsActivity;
import pl.bralenor.mka.imka.ui.settings.AccountSettingsActivity;

/**
 * The purchase history on an app activated through the real screens against the backend
 * stand-in: opened from the main screen's settings and their history entry, fetched through the
 * graph and the network path.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseHistoryTest {
    private BackendStandIn backend;
    private App app;
    private Activity main;

    @Before
    public void start() throws Exception {
        backend = startBackend("device-20");
        app = (App) RuntimeEnvironment.getApplication();
        activate();
    }

    @After
    public void stop() {
        stopBackend(backend);
    }

    /** FileProvider keeps the file roots of the first test that shared a file; each test has its own files directory. */
    @After
    public void forgetFileRoots() throws Exception {
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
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
    public void aPurchasesDetailsShowItsProof() throws Exception {
        long id = backend.issueTicket("jan.kowalski", "1", "Single ticket 20 min", "4.00", 20).get("id").getAsLong();
        PurchaseHistoryActivity history = openHistory();
        RecyclerView list = history.findViewById(R.id.purchases_list);
        await(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        Activity details = open(started(history, PurchaseHistoryDetailsActivity.class));
        assertEquals(PurchaseHistoryDetailsActivity.class, details.getClass());
        assertEquals("Single ticket 20 min", text(details, R.id.tv_product));
        assertEquals("City Bus Company", text(details, R.id.operator_name));

        // The receipt link downloads the purchase's proof and opens it.
        Intent viewer = started(click(details, R.id.download_receipt), next -> Intent.ACTION_VIEW.equals(next.getAction()));
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
        File proof = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "proof_" + id + ".pdf");
        assertTrue(new String(Files.readAllBytes(proof.toPath()), StandardCharsets.UTF_8)
                .startsWith("Purchase proof " + id + ": Single ticket 20 min, 4.00 PLN"));
    }

    /** With no app on the device that opens a PDF, the downloaded proof is reported as not opened. */
    @Test
    public void aProofNoAppCanOpenIsReported() throws Exception {
        backend.issueTicket("jan.kowalski", "1", "Single ticket 20 min", "4.00", 20);
        PurchaseHistoryActivity history = openHistory();
        RecyclerView list = history.findViewById(R.id.purchases_list);
        await(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        Activity details = open(started(history, PurchaseHistoryDetailsActivity.class));

        shadowOf(app).checkActivities(true);
        click(details, R.id.download_receipt);
        Dialog said = awaitDialog();
        assertTrue(texts(said.getWindow().getDecorView()), shows(said.getWindow().getDecorView(), app.getString(R.string.file_download_error)));
        assertFalse(details.isFinishing());
    }

    @Test
    public void anInvoiceIsAskedForWithTheCompanyData() {
        backend.issueTicket("jan.kowalski", "1", "Single ticket 20 min", "4.00", 20);
        PurchaseHistoryActivity history = openHistory();
        RecyclerView list = history.findViewById(R.id.purchases_list);
        await(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        Activity details = open(started(history, PurchaseHistoryDetailsActivity.class));

        // The invoice button opens the invoice data screen on its company tab, to generate one.
        Activity billing = open(started(click(details, R.id.bt_generate_invoice), BillingSettingsActivity.class));
        assertEquals(BillingSettingsActivity.class, billing.getClass());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, billing.findViewById(R.id.bt_generate_invoice).getVisibility());
        assertEquals(View.GONE, billing.findViewById(R.id.save_data_person).getVisibility());
        type(billing, R.id.entry_company_name, "Transit Sp. z o.o.");
        assertFalse(billing.findViewById(R.id.bt_generate_invoice).isEnabled());
        type(billing, R.id.entry_nip, "1234563218");
        type(billing, R.id.entry_code, "12345");
        type(billing, R.id.entry_city, "Gdansk");
        type(billing, R.id.entry_street_company, "Dluga");
        type(billing, R.id.entry_building_company, "5");
        // The watchers format the NIP and the postal code; with the form complete the button turns on.
        assertEquals("123-456-32-18", text(billing, R.id.entry_nip));
        assertEquals("12-345", text(billing, R.id.entry_code));
        assertTrue(billing.findViewById(R.id.bt_generate_invoice).isEnabled());
        // The button re-checks the form; the code sends no invoice request from here.
        click(billing, R.id.bt_generate_invoice);
        assertFalse(billing.isFinishing());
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

    /** The main screen's settings, then their history entry: the history is fetched, then its screen opens. */
    private PurchaseHistoryActivity openHistory() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(main, R.id.settings_view);
        AccountSettingsActivity settings = (AccountSettingsActivity) open(started(main, AccountSettingsActivity.class));
        Intent opened = started(click(settings, R.id.history_transaction), PurchaseHistoryActivity.class);
        return (PurchaseHistoryActivity) open(opened);
    }

    /** Waits until the screen is started from the activity; others started meanwhile are passed over. */
    private static Intent started(Activity from, Class<? extends Activity> screen) {
        return started(from, next -> next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName()));
    }

    /** Waits until an intent the test picks is started; others started meanwhile (the main screen's permission request) are passed over. */
    private static Intent started(Activity from, Predicate<Intent> which) {
        AtomicReference<Intent> started = new AtomicReference<>();
        await(() -> {
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null && which.test(next)) {
                started.set(next);
            }
            return started.get() != null;
        });
        return started.get();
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
        Activity pin = awaitNext(click(mka, R.id.bt_active));
        type(pin, R.id.et_pin, "1357");
        ((CheckBox) pin.findViewById(R.id.statute_checkbox)).setChecked(true);
        main = open(started(click(pin, R.id.btn_send_authorize), MainActivity.class));
    }
}
