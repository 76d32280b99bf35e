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
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.discount.sheet.DiscountBottomSheet;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.JsonObject;

import app.storage.AccountDao2;
import pl.bralenor.mka.imka.ui.settings.NotificationsSettingsActivity;
import app.storage.AuthorizeApplicationDao2;
import backend.BackendStandIn;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.app.App;
import pl.bralenor.mka.imka.entity.Account;
import pl.bralenor.mka.imka.ui.cropImage.ChoosePictureActivity;
import pl.bralenor.mka.imka.ui.cropImage.CropImageActivity;
import pl.bralenor.mka.imka.ui.cropImage.CropResultActivity;
import pl.bralenor.mka.imka.ui.login.ChooseVersionApplicationActivity;
import pl.bralenor.mka.imka.ui.profilling.AddEditUserActivity;
import pl.bralenor.mka.imka.ui.settings.AccountSettingsActivity;
import pl.bralenor.mka.imka.ui.settings.MyDataActivity;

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
        Intent versionChoice = shadowOf(settings).getNextStartedActivity();
        assertEquals(ChooseVersionApplicationActivity.class.getName(), versionChoice.getComponent().getClassName());
        assertTrue(versionChoice.getBooleanExtra("log_out", false));
        assertTrue(settings.isFinishing());
        open(versionChoice);
        await(() -> read(() -> cards.getApplication(0)) == null && read(() -> ((AccountDao2) app.component.scopedFour.get()).getAccount()) == null);
        assertEquals(1, preferences().getInt("getNextActivity", 0));
    }

    @Test
    public void notificationSettingsChangeAsksBeforeLeavingUnsaved() {
        NotificationsSettingsActivity notifications = (NotificationsSettingsActivity) next(click(settings(), R.id.notifications));
        Switch allow = notifications.findViewById(R.id.notification_allow_switch);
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

    @Test
    public void profilesTurnOnAndAreReadBack() {
        AccountSettingsActivity settings = settings();
        Switch profiles = settings.findViewById(R.id.switch_profile);
        assertFalse(profiles.isChecked());
        profiles.setChecked(true);
        // Turning profiles on needs no PIN; the reply updates the stored account.
        AccountDao2 accounts = (AccountDao2) app.component.scopedFour.get();
        await(() -> backend.account("jan.kowalski").profilesEnabled && read(accounts::getAccount).getProfilesEnabled());
        assertTrue(Robolectric.buildActivity(AccountSettingsActivity.class).setup().get().<Switch>findViewById(R.id.switch_profile).isChecked());
    }

    /**
     * Users of the profiles: the user editor, opened as the users list opens it (with no user for a
     * new one, with "user_id" for an existing one; the list itself waits for the main screen's
     * handlers), adds a user by addProfileUser, renames it by updateProfileUser and deletes it by
     * deleteProfileUser; each change is what the backend keeps.
     */
    @Test
    public void usersAreAddedRenamedAndDeleted() {
        AddEditUserActivity add = Robolectric.buildActivity(AddEditUserActivity.class).setup().get();
        // Without a name the add button stays off.
        assertFalse(add.findViewById(R.id.bt_add_user).isEnabled());
        type(add, R.id.et_entry_user_name, "Anna");
        click(add, R.id.bt_add_user);
        await(add::isFinishing);
        assertEquals(1, backend.account("jan.kowalski").users.size());
        JsonObject anna = backend.account("jan.kowalski").users.get(0);
        assertEquals("Anna", anna.get("name").getAsString());
        // The new user is stored under the id the backend gave it; the editor opens it from there.
        long id = anna.get("id").getAsLong();
        Intent edit = new Intent(app, AddEditUserActivity.class).putExtra("user_id", id);
        AddEditUserActivity rename = (AddEditUserActivity) open(edit);
        assertEquals("Anna", text(rename, R.id.et_entry_user_name));
        type(rename, R.id.et_entry_user_name, "Anna Maria");
        // Saving opens once the user's discounts are set: an operator's row opens the discount
        // chooser, and saving it (with no discount chosen) turns the save button on.
        assertFalse(rename.findViewById(R.id.bt_edit_user).isEnabled());
        RecyclerView operators = rename.findViewById(R.id.operators_discounts_list);
        operators.measure(0, 0);
        operators.layout(0, 0, 1080, 2000);
        assertTrue(operators.getChildCount() > 0);
        operators.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DiscountBottomSheet chooser = (DiscountBottomSheet) rename.getSupportFragmentManager().findFragmentByTag("discount");
        chooser.requireView().findViewById(R.id.bt_save_discount).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(rename, R.id.bt_edit_user);
        await(rename::isFinishing);
        assertEquals("Anna Maria", backend.account("jan.kowalski").users.get(0).get("name").getAsString());
        AddEditUserActivity delete = (AddEditUserActivity) open(edit);
        click(delete, R.id.bt_delete_user);
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm, R.id.dialog_btn_yes);
        await(() -> backend.account("jan.kowalski").users.isEmpty());
    }

    @Test
    public void refusedInput() {
        MyDataActivity myData = Robolectric.buildActivity(MyDataActivity.class).setup().get();
        // A NIP whose checksum fails: the dialog keeps its save button off, nothing is sent.
        Dialog nip = enterNip(myData, "1234563219");
        assertFalse(nip.findViewById(R.id.dialog_btn_yes).isEnabled());
        assertEquals(null, backend.account("jan.kowalski").nip);
    }

    /**
     * The account settings screen, as the main screen's settings entry opens it (the main screen
     * itself is not in the build yet, so the test opens the screen it starts).
     */
    private AccountSettingsActivity settings() {
        AccountSettingsActivity settings = Robolectric.buildActivity(AccountSettingsActivity.class).setup().get();
        assertEquals("Jan Kowalski", text(settings, R.id.account_name));
        return settings;
    }

    private Dialog enterNip(MyDataActivity myData, String digits) {
        myData.findViewById(R.id.edit_nip).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((TextView) dialog.findViewById(R.id.et_entry_mail)).setText(digits);
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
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
}
