package mainscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Backends.startBackend;
import static support.Backends.stopBackend;
import static support.Screens.await;
import static support.Screens.awaitStarted;
import static support.Screens.click;
import static support.Screens.awaitNext;
import static support.Screens.next;
import static support.Screens.open;
import static support.Screens.text;
import static support.Screens.type;
import static support.Screens.submitFullVersionCode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import api.BackendHost;
import backend.BackendStandIn;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.app.App;
import pl.bralenor.mka.imka.entity.Ticket;
import pl.bralenor.mka.imka.ui.MainActivity;
import pl.bralenor.mka.imka.ui.login.ChooseVersionApplicationActivity;

/**
 * After the full version's activation the main screen lists the account's tickets and wallets (with
 * the balance the backend holds) from the stored data; a first load the backend refuses sends the user back to activate again.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private BackendStandIn backend;

    @Before
    public void start() throws Exception {
        backend = startBackend("device-12");
    }

    @After
    public void stop() {
        stopBackend(backend);
    }

    @Test
    public void theMainScreenListsTheAccountsTickets() {
        String code = backend.issueFullVersionCode("marek.full");
        backend.issueTicket("marek.full", "1", "Single ticket 20 min", "4.00", 20);
        backend.issueTicket("marek.full", "2", "Day ticket", "15.50", 24 * 60);
        backend.topUpWallet("marek.full", "1", 1250);

        MainActivity screen = openMainScreen(code);

        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.list_tickets)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.active_tickets).getVisibility());
        RecyclerView wallets = screen.findViewById(R.id.list_wallets);
        // The wallet list fills separately from the tickets, so the test waits for rows before
        // counting them.
        await(() -> wallets.getAdapter() != null && wallets.getAdapter().getItemCount() > 0);
        // Three rows are expected even though only wallet "1" was topped up.
        assertEquals(3, wallets.getAdapter().getItemCount());
        // Robolectric does not lay out the list by itself. Without this measure and layout pass,
        // findViewByPosition(0) would find no row.
        wallets.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        wallets.layout(0, 0, 1080, 1920);
        View first = wallets.getLayoutManager().findViewByPosition(0);
        assertEquals("City Bus Company", text(first, R.id.tv_wallet_name));
        assertEquals("12.50 PLN", text(first, R.id.tv_wallet_cash));
    }

    @Test
    public void aTicketWhoseTransactionWasNotFoundIsNotListed() {
        String code = backend.issueFullVersionCode("marek.full");
        // The first ticket's contractId is kept so the test can tell which ticket survived.
        String kept = backend.issueTicket("marek.full", "1", "Single ticket 20 min", "4.00", 20).get("contractId").getAsString();
        backend.issueTicket("marek.full", "2", "Day ticket", "15.50", 24 * 60).addProperty("transactionStatus", "NOT_FOUND");

        MainActivity screen = openMainScreen(code);

        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.list_tickets)).getAdapter().getItemCount());
        // The ticket is dropped from the view model's list too, not only from the adapter.
        assertEquals(1, screen.getMapViewModel().tickets.size());
        assertEquals(kept, ((Ticket) screen.getMapViewModel().tickets.get(0)).getContractId());
    }

    @Test
    public void aFirstLoadTheBackendRefusesSendsTheUserBackToTheVersionChoice() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Activation runs first, so the app holds stored data when it launches again.
        awaitNext(submitFullVersionCode(app, backend.issueFullVersionCode("marek.full")));
        // The backend comes back without the device's card: each call with it is refused (NOT_AUTHORIZED).
        int port = backend.port();
        stopBackend(backend);
        backend = new BackendStandIn().start(port);
        System.setProperty(BackendHost.PROPERTY, "http://127.0.0.1:" + port + "/");
        // Drains the activities already started on the application, so the later checks see only
        // new ones.
        while (shadowOf((android.app.Application) app).getNextStartedActivity() != null) {
        }

        // Because activation was stored, the launch intent leads straight to MainActivity.
        Activity main = next(open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())));
        assertEquals(MainActivity.class, main.getClass());
        AtomicReference<Intent> versionChoice = new AtomicReference<>();
        // Polls the main screen's started intents and keeps the first one that has a component.
        await(() -> {
            Intent started = shadowOf(main).getNextStartedActivity();
            if (started != null && started.getComponent() != null) {
                versionChoice.set(started);
            }
            return versionChoice.get() != null;
        });
        assertEquals(ChooseVersionApplicationActivity.class.getName(), versionChoice.get().getComponent().getClassName());
        // The version choice is started with delete_app set, and getNextActivity is stored as 1 (0
        // when absent).
        assertTrue(versionChoice.get().getBooleanExtra("delete_app", false));
        assertEquals(1, ((SharedPreferences) ((App) app).component.moduleTwenty.get()).getInt("getNextActivity", 0));
    }

    @Test
    public void aLightAccountWithoutAPurseGetsItsWalletsWithoutAWalletList() {
        Context app = RuntimeEnvironment.getApplication();
        backend.addAccount("jan.kowalski", "Haslo123", "Jan", "Kowalski");
        Activity versionChoice = next(open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())));
        // Follows the light version, agreement and authorize-by-login buttons to the login screen.
        Activity mka = next(click(next(click(next(click(versionChoice, R.id.btn_imka_light)), R.id.btn_agree)), R.id.btn_authorize_by_mka));
        type(mka, R.id.et_entry_login, "jan.kowalski");
        type(mka, R.id.et_entry_password, "Haslo123");
        Activity pin = open(awaitStarted(click(mka, R.id.bt_active)));
        // Enters the PIN and ticks the statute checkbox before sending.
        type(pin, R.id.et_pin, "1357");
        ((CheckBox) pin.findViewById(R.id.statute_checkbox)).setChecked(true);
        click(pin, R.id.btn_send_authorize);
        AtomicReference<Intent> started = new AtomicReference<>();
        // Waits until the PIN screen starts a screen with a component, which is the main screen.
        await(() -> {
            Intent next = shadowOf(pin).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                started.set(next);
            }
            return started.get() != null;
        });
        MainActivity screen = (MainActivity) open(started.get());
        // The wallets arrive and are stored; the screen has no wallet list to fill.
        await(() -> !screen.getMapViewModel().wallets.isEmpty());
        // With no purse, the purse heading is hidden and the wallet list never gets an adapter,
        // even though wallets reached the view model.
        assertEquals(View.GONE, screen.findViewById(R.id.tv_purses).getVisibility());
        assertNull(((RecyclerView) screen.findViewById(R.id.list_wallets)).getAdapter());
    }

    /** Activates the full version with the code, opens the main screen it starts and waits for its ticket list. */
    private static MainActivity openMainScreen(String code) {
        MainActivity screen = (MainActivity) awaitNext(submitFullVersionCode(RuntimeEnvironment.getApplication(), code));
        RecyclerView tickets = screen.findViewById(R.id.list_tickets);
        await(() -> tickets.getAdapter().getItemCount() > 0);
        return screen;
    }
}
