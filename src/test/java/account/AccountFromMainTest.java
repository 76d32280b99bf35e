package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static support.Backends.startBackend;
import static support.Backends.stopBackend;
import static support.Screens.await;
import static support.Screens.awaitStarted;
import static support.Screens.click;
import static support.Screens.next;
import static support.Screens.open;
import static support.Screens.read;
import static support.Screens.type;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import app.storage.AccountDao2;
import app.storage.AuthorizeApplicationDao2;
import backend.BackendStandIn;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.app.App;
import pl.bralenor.mka.imka.ui.MainActivity;
import pl.bralenor.mka.imka.ui.login.ChooseVersionApplicationActivity;
import pl.bralenor.mka.imka.ui.settings.AccountSettingsActivity;
import pl.bralenor.mka.imka.ui.settings.MyDataActivity;

/**
 * Leaving the account from the main screen's settings, through the real screens, graph and
 * network path against the backend stand-in, on an app activated (light version) by login and
 * password (log out is AccountTest's): closing the account (confirmed, then the PIN) returns to the
 * version choice and clears the stored card, and the stand-in refuses the old card afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountFromMainTest {
    private BackendStandIn backend;
    private App app;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        backend = startBackend("device-19m");
        app = (App) RuntimeEnvironment.getApplication();
        // A device with no fingerprint enrolled: the PIN is typed.
        ((org.robolectric.shadows.ShadowBiometricManager) org.robolectric.shadow.api.Shadow.extract(
                app.getSystemService(android.hardware.biometrics.BiometricManager.class))).setCanAuthenticate(false);
        main = activate();
    }

    @After
    public void stop() {
        stopBackend(backend);
    }

    @Test
    public void closingTheAccountReturnsToTheVersionChoiceAndTheCardIsRefused() {
        AuthorizeApplicationDao2 cards = (AuthorizeApplicationDao2) app.component.scopedFive.get();
        String cardId = read(() -> cards.getApplication(0)).getCardId();
        AccountSettingsActivity settings = settings();
        click(settings, R.id.delete_account);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.do_you_want_delete_account), ((TextView) confirm.findViewById(R.id.dialog_tittle)).getText().toString());
        click(confirm, R.id.dialog_btn_no);
        enterPin(settings, "1357");
        Activity versionChoice = opened(settings, ChooseVersionApplicationActivity.class);
        await(() -> read(() -> cards.getApplication(0)) == null);
        assertEquals(ChooseVersionApplicationActivity.class, versionChoice.getClass());
        // The stand-in no longer knows the card: its calls are refused as an unknown card.
        assertNull(backend.card(cardId));
    }

    /** My data, from the main screen's settings: a NIP whose checksum fails cannot be saved, nothing is sent. */
    @Test
    public void anInvalidNipIsRefused() {
        Activity myData = opened(click(settings(), R.id.my_account), MyDataActivity.class);
        click(myData, R.id.edit_nip);
        Dialog nip = ShadowDialog.getLatestDialog();
        ((TextView) nip.findViewById(R.id.et_entry_mail)).setText("1234563219");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(nip.findViewById(R.id.dialog_btn_yes).isEnabled());
        assertNull(backend.account("jan.kowalski").nip);
    }

    /** The account settings, from the main screen's settings tile. */
    private AccountSettingsActivity settings() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return (AccountSettingsActivity) opened(click(main, R.id.settings_view), AccountSettingsActivity.class);
    }

    /** Types the PIN into the PIN sheet's four fields. */
    private static void enterPin(AccountSettingsActivity screen, String pin) {
        await(() -> sheet(screen) != null && sheet(screen).getView() != null);
        android.view.View view = sheet(screen).getView();
        int[] fields = {R.id.et1, R.id.et2, R.id.et3, R.id.et4};
        for (int i = 0; i < 4; i++) {
            ((TextView) view.findViewById(fields[i])).setText(pin.substring(i, i + 1));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static Fragment sheet(AccountSettingsActivity screen) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) {
                return fragment;
            }
        }
        return null;
    }

    private static Activity opened(Activity from, Class<? extends Activity> screen) {
        AtomicReference<Intent> started = new AtomicReference<>();
        await(() -> {
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                started.set(next);
            }
            return started.get() != null;
        });
        return open(started.get());
    }

    /** Activates the light version with an account's login and password, and opens the main screen it starts. */
    private MainActivity activate() {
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
        return (MainActivity) opened(click(pin, R.id.btn_send_authorize), MainActivity.class);
    }
}
