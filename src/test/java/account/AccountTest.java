package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Backends.startBackend;
import static support.Backends.stopBackend;
import static support.Screens.await;
import static support.Screens.awaitStarted;
import static support.Screens.click;
import static support.Screens.next;
import static support.Screens.open;
import static support.Screens.read;
import static support.Screens.text;
import static support.Screens.type;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.storage.AccountDao2;
import pl.bralenor.mka.imka.ui.settings.NotificationsSettingsActivity;
import app.storage.AuthorizeApplicationDao2;
import backend.BackendStandIn;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.app.App;
import pl.bralenor.mka.imka.ui.login.ChooseVersionApplicationActivity;
import pl.bralenor.mka.imka.ui.settings.AccountSettingsActivity;

/**
 * The account's screens on an app activated through the real screens against the backend
 * stand-in: each job goes through the screen, the graph and the network path.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private BackendStandIn backend;
    private App app;

    @Before
    public void start() throws Exception {
        backend = startBackend("device-7");
        app = (App) RuntimeEnvironment.getApplication();
        // Activation runs before each test, so each test starts with a card and an account already
        // stored.
        activate();
    }

    @After
    public void stop() {
        stopBackend(backend);
    }

    @Test
    public void logOutReturnsToTheVersionChoiceAndClearsTheCard() {
        AuthorizeApplicationDao2 cards = (AuthorizeApplicationDao2) app.component.scopedFive.get();
        String cardId = read(() -> cards.getApplication(0)).getCardId();
        assertNotNull(backend.card(cardId));
        AccountSettingsActivity settings = settings();
        click(settings, R.id.log_out);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.do_you_want_log_out), ((TextView) confirm.findViewById(R.id.dialog_tittle)).getText().toString());
        // The dialog's second button logs out.
        click(confirm, R.id.dialog_btn_no);
        // Logging out starts the version choice with the "log_out" extra set to true and finishes
        // the settings screen, which the next three asserts check.
        Intent versionChoice = shadowOf(settings).getNextStartedActivity();
        assertEquals(ChooseVersionApplicationActivity.class.getName(), versionChoice.getComponent().getClassName());
        assertTrue(versionChoice.getBooleanExtra("log_out", false));
        assertTrue(settings.isFinishing());
        // The stored card and account are only cleared once the version choice screen runs, so it
        // must be opened before the await, which polls until both the card at index 0 and the
        // account read back as null.
        open(versionChoice);
        await(() -> read(() -> cards.getApplication(0)) == null && read(() -> ((AccountDao2) app.component.scopedFour.get()).getAccount()) == null);
        // The default of 0 makes a missing key fail this assert as well as a different stored
        // value.
        assertEquals(1, preferences().getInt("getNextActivity", 0));
    }

    @Test
    public void notificationSettingsChangeAsksBeforeLeavingUnsaved() {
        NotificationsSettingsActivity notifications = (NotificationsSettingsActivity) next(click(settings(), R.id.notifications));
        Switch allow = notifications.findViewById(R.id.notification_allow_switch);
        // The switch starts on and saving stays disabled until it differs from the stored setting.
        assertTrue(allow.isChecked());
        assertFalse(notifications.findViewById(R.id.save_notification_settings).isEnabled());
        allow.setChecked(false);
        assertTrue(notifications.findViewById(R.id.save_notification_settings).isEnabled());
        // Leaving unsaved asks first, and staying keeps the change on screen (saving is
        // AccountFromMainTest's).
        click(notifications, R.id.iv_back);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.do_you_want_to_go_back), ((TextView) ask.findViewById(R.id.dialog_tittle)).getText().toString());
        click(ask, R.id.dialog_btn_no);
        assertFalse(ask.isShowing());
        assertFalse(notifications.isFinishing());
        assertFalse(allow.isChecked());
    }

    /**
     * The account settings screen, as the main screen's settings entry opens it (the main screen
     * itself is not in the build yet, so the test opens the screen it starts).
     */
    private AccountSettingsActivity settings() {
        // setup() runs the create, start and resume steps, and the name shown confirms the screen
        // read the stored account.
        AccountSettingsActivity settings = Robolectric.buildActivity(AccountSettingsActivity.class).setup().get();
        assertEquals("Jan Kowalski", text(settings, R.id.account_name));
        return settings;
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
        // The PIN screen is only started after the activation request is answered, so its intent
        // is awaited before it is opened.
        Activity pin = open(awaitStarted(click(mka, R.id.bt_active)));
        type(pin, R.id.et_pin, "1357");
        ((CheckBox) pin.findViewById(R.id.statute_checkbox)).setChecked(true);
        // The main screen's intent is only awaited, never opened.
        awaitStarted(click(pin, R.id.btn_send_authorize));
        AccountDao2 accounts = (AccountDao2) app.component.scopedFour.get();
        // The account is written in the background after activation, so the wait keeps tests from
        // reading a null account.
        await(() -> read(accounts::getAccount) != null);
    }

    private SharedPreferences preferences() {
        return (SharedPreferences) app.component.moduleTwenty.get();
    }
}
