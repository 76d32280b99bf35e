package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Backends.startBackend;
import static support.Backends.stopBackend;
import static support.Screens.opened;
import static support.Screens.await;
import static support.Screens.awaitStarted;
import static support.Screens.click;
import static support.Screens.next;
import static support.Screens.open;
import static support.Screens.read;
import static support.Screens.startedFrom;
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

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.storage.AccountDao2;
import app.storage.AuthorizeApplicationDao2;
import app.ui.UiUtils;
import backend.BackendStandIn;
import com.google.firebase.messaging.FirebaseMessaging;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.app.App;
import pl.bralenor.mka.imka.ui.MainActivity;
import pl.bralenor.mka.imka.ui.cropImage.ChoosePictureActivity;
import pl.bralenor.mka.imka.ui.cropImage.CropImageActivity;
import pl.bralenor.mka.imka.ui.cropImage.CropResultActivity;
import pl.bralenor.mka.imka.ui.login.ChooseVersionApplicationActivity;
import pl.bralenor.mka.imka.ui.purchaseHistory.BillingSettingsActivity;
import pl.bralenor.mka.imka.ui.profilling.ProfileSettingsActivity;
import pl.bralenor.mka.imka.ui.settings.AccountSettingsActivity;
import pl.bralenor.mka.imka.ui.settings.MyDataActivity;
import pl.bralenor.mka.imka.ui.settings.NotificationsSettingsActivity;

/**
 * Leaving the account from the main screen's settings, through the real screens, graph and
 * network path against the backend stand-in, on an app activated (light version) by login and
 * password (log out is AccountTest's): closing the account (confirmed, then the PIN) returns to the
 * version choice (once the app's next request is refused) and clears the stored card, and the
 * stand-in refuses the old card afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountFromMainTest {
    private BackendStandIn backend;
    private App app;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        backend = startBackend("device-19m");
        // The main screen's special notification, not tested here, would start over any screen
        // (the crop screens are taken as the next started).
        backend.withdrawSpecialNotifications();
        app = (App) RuntimeEnvironment.getApplication();
        // A device with no fingerprint enrolled: the PIN is typed.
        ((org.robolectric.shadows.ShadowBiometricManager) org.robolectric.shadow.api.Shadow.extract(
                app.getSystemService(android.hardware.biometrics.BiometricManager.class))).setCanAuthenticate(false);
        main = activate();
    }

    @After
    public void stop() {
        FirebaseMessaging.getInstance().giveToken(null);
        stopBackend(backend);
    }

    @Test
    public void closingTheAccountReturnsToTheVersionChoiceAndTheCardIsRefused() {
        AuthorizeApplicationDao2 cards = (AuthorizeApplicationDao2) app.component.scopedFive.get();
        String cardId = read(() -> cards.getApplication(0)).getCardId();
        AccountSettingsActivity settings = settings();
        closeWithPin(settings, "1357");
        assertNull(sheet(settings));
        // Closed: the app says so, and the stand-in no longer knows the card (its calls are
        // refused as an unknown card).
        awaitDialogTitled(R.string.close_account);
        assertNull(backend.card(cardId));
        click(ShadowDialog.getLatestDialog(), R.id.dialog_btn);
        // The app's next request (here profiles turned on) is refused: it resets and returns to
        // the version choice, which clears the stored card.
        ((Switch) settings.findViewById(R.id.switch_profile)).setChecked(true);
        Activity versionChoice = opened(settings, ChooseVersionApplicationActivity.class);
        await(() -> read(() -> cards.getApplication(0)) == null);
        assertEquals(ChooseVersionApplicationActivity.class, versionChoice.getClass());
    }

    /**
     * Close account with a wrong PIN: the PIN sheet closes, the stand-in refuses it (the app's
     * notice) and the account stays; asked again, the right PIN closes it.
     */
    @Test
    public void aWrongPinLeavesTheAccountAndTheNextAttemptClosesIt() {
        AuthorizeApplicationDao2 cards = (AuthorizeApplicationDao2) app.component.scopedFive.get();
        String cardId = read(() -> cards.getApplication(0)).getCardId();
        AccountSettingsActivity settings = settings();
        closeWithPin(settings, "2468");
        assertNull(sheet(settings));
        awaitDialogTitled(R.string.notice);
        assertNotNull(backend.card(cardId));
        click(ShadowDialog.getLatestDialog(), R.id.dialog_btn);
        closeWithPin(settings, "1357");
        assertNull(sheet(settings));
        awaitDialogTitled(R.string.close_account);
        assertNull(backend.card(cardId));
    }

    /**
     * Close account, confirmed: two digits typed, then a touch on the PIN fields starts the entry
     * again, and the whole PIN typed from the first field closes the account.
     */
    @Test
    public void aTouchRestartsThePinEntryAndTheWholePinThenClosesTheAccount() {
        AuthorizeApplicationDao2 cards = (AuthorizeApplicationDao2) app.component.scopedFive.get();
        String cardId = read(() -> cards.getApplication(0)).getCardId();
        AccountSettingsActivity settings = settings();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(settings, R.id.delete_account);
        click(ShadowDialog.getLatestDialog(), R.id.dialog_btn_no);
        await(() -> sheet(settings) != null && sheet(settings).getView() != null);
        android.view.View view = sheet(settings).getView();
        ((TextView) view.findViewById(R.id.et1)).setText("2");
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) view.findViewById(R.id.et2)).setText("4");
        shadowOf(Looper.getMainLooper()).idle();
        view.findViewById(R.id.et3).dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        enterPin(settings, "1357");
        awaitDialogTitled(R.string.close_account);
        assertNull(backend.card(cardId));
    }

    /**
     * My data, from the main screen's settings, for an account with a photo (the file its saving
     * stores): the screen shows the account and its photo.
     */
    @Test
    public void myDataShowsTheAccountsPhoto() {
        AccountDao2 accounts = (AccountDao2) app.component.scopedFour.get();
        pl.bralenor.mka.imka.entity.Account account = read(accounts::getAccount);
        account.setPhoto(UiUtils.saveImageToFile(app, Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888), "account_photo"));
        read(() -> accounts.insertAccount(account));
        Activity myData = opened(click(settings(), R.id.my_account), MyDataActivity.class);
        assertEquals("Jan Kowalski", text(myData, R.id.name_account));
        android.widget.ImageView photo = myData.findViewById(R.id.iv_photo_account);
        await(() -> photo.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
    }

    /**
     * My data, from the main screen's settings: the account's name shows (the screen does not edit
     * it), a NIP is saved (setAccountNip) and, with the app started again from the launcher, its
     * main screen's settings show it again.
     */
    @Test
    public void myDataNipIsSavedAndReadBackAfterARestart() {
        Activity myData = opened(click(settings(), R.id.my_account), MyDataActivity.class);
        assertEquals("Jan Kowalski", text(myData, R.id.name_account));
        click(myData, R.id.edit_nip);
        Dialog nip = ShadowDialog.getLatestDialog();
        ((TextView) nip.findViewById(R.id.et_entry_mail)).setText("1234563218");
        shadowOf(Looper.getMainLooper()).idle();
        click(nip, R.id.dialog_btn_yes);
        await(() -> "123-456-32-18".equals(text(myData, R.id.edit_nip)));
        assertEquals("1234563218", backend.account("jan.kowalski").nip);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        main = (MainActivity) opened(open(launcher), MainActivity.class);
        Activity again = opened(click(settings(), R.id.my_account), MyDataActivity.class);
        assertEquals("123-456-32-18", text(again, R.id.edit_nip));
    }

    /**
     * The invoice data, from the main screen's settings: on the company tab a NIP typed and "get
     * company details" asks the register (getInvoiceDataGUS), and the company found fills the form.
     */
    @Test
    public void theCompanyIsFoundByItsNip() {
        Activity billing = opened(click(settings(), R.id.billing), BillingSettingsActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        type(billing, R.id.entry_nip, "1234563218");
        click(billing, R.id.bt_get_company_details);
        await(() -> "Transit Sp. z o.o.".equals(text(billing, R.id.entry_company_name)));
        assertEquals("123-456-32-18", text(billing, R.id.entry_nip));
        assertEquals("Gdansk", text(billing, R.id.entry_city));
        assertEquals("Dluga", text(billing, R.id.entry_street_company));
        assertEquals("5", text(billing, R.id.entry_building_company));
    }

    /**
     * The invoice data's private-person tab, from the main screen's settings: the save button
     * turns on with the last required field typed, and off again when a required field is emptied.
     */
    @Test
    public void thePrivatePersonsDataCanBeSavedOnceComplete() {
        Activity billing = opened(click(settings(), R.id.billing), BillingSettingsActivity.class);
        ((ViewPager) billing.findViewById(R.id.viewpager_billing)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        type(billing, R.id.entry_name_user, "Jan");
        type(billing, R.id.entry_surname_user, "Kowalski");
        type(billing, R.id.entry_code_user, "12345");
        type(billing, R.id.entry_city_user, "Gdansk");
        type(billing, R.id.entry_street, "Dluga");
        assertFalse(billing.findViewById(R.id.save_data_person).isEnabled());
        type(billing, R.id.entry_building, "5");
        assertTrue(billing.findViewById(R.id.save_data_person).isEnabled());
        type(billing, R.id.entry_city_user, "");
        assertFalse(billing.findViewById(R.id.save_data_person).isEnabled());
    }

    /**
     * NIPs refused, from the main screen's settings: in my data a NIP whose checksum fails cannot
     * be saved, nothing is sent; in the invoice data a NIP the register does not know is answered
     * with an error, shown, and the form stays empty.
     */
    @Test
    public void anInvalidNipIsRefused() {
        Activity myData = opened(click(settings(), R.id.my_account), MyDataActivity.class);
        click(myData, R.id.edit_nip);
        Dialog nip = ShadowDialog.getLatestDialog();
        ((TextView) nip.findViewById(R.id.et_entry_mail)).setText("1234563219");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(nip.findViewById(R.id.dialog_btn_yes).isEnabled());
        assertNull(backend.account("jan.kowalski").nip);
        Activity billing = opened(click(settings(), R.id.billing), BillingSettingsActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        type(billing, R.id.entry_nip, "1111111111");
        click(billing, R.id.bt_get_company_details);
        await(() -> ShadowDialog.getLatestDialog() != nip && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", text(billing, R.id.entry_company_name));
    }

    /**
     * Notification settings, from the main screen's settings: turned off and saved, then on again;
     * each save sends the device's push token with SendRegistrationId (off withdraws it), and the
     * screen opened again reads the stored setting back.
     */
    @Test
    public void notificationSettingsAreSentAndReadBack() {
        FirebaseMessaging.getInstance().giveToken("push-token-19");
        String cardId = read(() -> ((AuthorizeApplicationDao2) app.component.scopedFive.get()).getApplication(0)).getCardId();
        for (boolean allowed : new boolean[] {false, true}) {
            Activity notifications = opened(click(settings(), R.id.notifications), NotificationsSettingsActivity.class);
            Switch allow = notifications.findViewById(R.id.notification_allow_switch);
            assertEquals(!allowed, allow.isChecked());
            allow.setChecked(allowed);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            click(notifications, R.id.save_notification_settings);
            await(notifications::isFinishing);
            assertEquals(allowed ? "push-token-19" : null, backend.card(cardId).registrationId);
        }
    }

    /**
     * The account photo, from the main screen's settings (the camera allowed before): its edit icon
     * opens the picture chooser, which gets a picture back from the gallery, the crop screen cuts
     * its default window (100..500 x 300..1200) out of it, and saving sends the crop by
     * setUserImage; the backend keeps that picture (GetUserImage answers it) and the stored
     * account gets the photo file.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void accountPhotoIsCroppedAndStored() throws Exception {
        shadowOf(app).grantPermissions("android.permission.CAMERA");
        ChoosePictureActivity chooser = (ChoosePictureActivity) opened(click(settings(), R.id.iv_edit_profile), ChoosePictureActivity.class);
        ShadowActivity.IntentForResult pick = forResult(chooser, Intent.ACTION_CHOOSER);
        assertEquals(Intent.ACTION_CHOOSER, pick.intent.getAction());
        // The gallery hands back an 800 x 1400 picture, red on the left half and blue on the right.
        Bitmap picture = Bitmap.createBitmap(800, 1400, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(Color.RED);
        canvas.clipRect(400, 0, 800, 1400);
        canvas.drawColor(Color.BLUE);
        File file = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(chooser).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Intent toCrop = shadowOf(chooser).getNextStartedActivity();
        assertTrue(toCrop.getBooleanExtra("isAccount", false));
        CropImageActivity crop = (CropImageActivity) open(toCrop);
        shadowOf(Looper.getMainLooper()).idle();
        CropResultActivity result = (CropResultActivity) next(click(crop, R.id.bt_crop));
        click(result, R.id.bt_confirm);
        await(result::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(result).getResultCode());
        // What the backend keeps is the crop: 400 x 900, red up to x = 300, blue after.
        Bitmap stored = BitmapFactory.decodeByteArray(backend.account("jan.kowalski").image, 0,
                backend.account("jan.kowalski").image.length);
        assertEquals(400, stored.getWidth());
        assertEquals(900, stored.getHeight());
        assertTrue(Color.red(stored.getPixel(150, 450)) > 200 && Color.blue(stored.getPixel(150, 450)) < 60);
        assertTrue(Color.blue(stored.getPixel(350, 450)) > 200 && Color.red(stored.getPixel(350, 450)) < 60);
        AccountDao2 accounts = (AccountDao2) app.component.scopedFour.get();
        await(() -> read(accounts::getAccount).getPhoto() != null);
        assertTrue(new File(read(accounts::getAccount).getPhoto()).exists());
        // The confirmation closes the crop screen and the chooser with RESULT_OK.
        shadowOf(crop).receiveResult(forResult(crop, CropResultActivity.class.getName()).intent, Activity.RESULT_OK, new Intent());
        assertTrue(crop.isFinishing());
        shadowOf(chooser).receiveResult(toCrop, Activity.RESULT_OK, new Intent());
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        assertTrue(chooser.isFinishing());
    }

    /**
     * A picked file that is no picture: the crop gives no image, and saving it sends nothing and
     * leaves the result screen usable (not blocked behind its progress overlay).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void savingACropOfAFileThatIsNoPictureLeavesTheScreenUsable() throws Exception {
        shadowOf(app).grantPermissions("android.permission.CAMERA");
        ChoosePictureActivity chooser = (ChoosePictureActivity) opened(click(settings(), R.id.iv_edit_profile), ChoosePictureActivity.class);
        File file = new File(app.getCacheDir(), "notes.txt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("not a picture".getBytes());
        }
        shadowOf(chooser).receiveResult(forResult(chooser, Intent.ACTION_CHOOSER).intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        CropImageActivity crop = (CropImageActivity) open(shadowOf(chooser).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        CropResultActivity result = (CropResultActivity) next(click(crop, R.id.bt_crop));
        click(result, R.id.bt_confirm);
        assertEquals(0, result.getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        assertNull(backend.account("jan.kowalski").image);
    }

    /**
     * Profiles turned on from the main screen's settings (no PIN needed), and read back by the
     * settings opened again; the account's profile kept by the stand-in (made on another device)
     * is fetched and the profile screen (the photo of a main screen opened again) shows it.
     */
    @Test
    public void profilesTurnOnAndAreReadBack() {
        // The profile is made on another device once this one's main screen has fetched the
        // (then empty) profiles at its start.
        await(() -> !main.getMapViewModel().mainRepository.sharedPreferences.getString("getProfiles", "").isEmpty());
        com.google.gson.JsonObject weekend = new com.google.gson.JsonObject();
        weekend.addProperty("id", 41);
        weekend.addProperty("name", "Weekend");
        weekend.addProperty("master", false);
        weekend.addProperty("dogs", 0);
        weekend.addProperty("bicycles", 0);
        weekend.add("profileUsers", new com.google.gson.JsonArray());
        weekend.addProperty("pictureType", 1);
        backend.account("jan.kowalski").profiles.add(weekend);
        Switch profiles = settings().findViewById(R.id.switch_profile);
        assertFalse(profiles.isChecked());
        profiles.setChecked(true);
        // The reply updates the stored account.
        AccountDao2 accounts = (AccountDao2) app.component.scopedFour.get();
        await(() -> backend.account("jan.kowalski").profilesEnabled && read(accounts::getAccount).getProfilesEnabled());
        assertTrue(settings().<Switch>findViewById(R.id.switch_profile).isChecked());
        // The main screen reads the account when it is made: opened again, its photo lists the profiles.
        MainActivity again = (MainActivity) open(new Intent(app, MainActivity.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(again, R.id.iv_photo_main);
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog(), R.id.profile_name);
        Activity profileScreen = opened(again, ProfileSettingsActivity.class);
        await(() -> support.Screens.shows(profileScreen.getWindow().getDecorView(), "Weekend"));
    }

    /**
     * The next screen started for a result with the action or screen class wanted. The list is the
     * whole app's, so others started meanwhile (the main screen's own) are passed over.
     */
    private static ShadowActivity.IntentForResult forResult(Activity from, String wanted) {
        ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
        while (!wanted.equals(next.intent.getAction())
                && (next.intent.getComponent() == null || !wanted.equals(next.intent.getComponent().getClassName()))) {
            next = shadowOf(from).getNextStartedActivityForResult();
        }
        return next;
    }

    /** The account settings, from the main screen's settings tile. */
    private AccountSettingsActivity settings() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return (AccountSettingsActivity) opened(click(main, R.id.settings_view), AccountSettingsActivity.class);
    }

    /** Close account, confirmed, and the PIN typed into its sheet. */
    private void closeWithPin(AccountSettingsActivity settings, String pin) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(settings, R.id.delete_account);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.do_you_want_delete_account), ((TextView) confirm.findViewById(R.id.dialog_tittle)).getText().toString());
        click(confirm, R.id.dialog_btn_no);
        enterPin(settings, pin);
    }

    private void awaitDialogTitled(int title) {
        await(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tittle) != null
                && app.getString(title).contentEquals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tittle)).getText()));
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
        Intent started = startedFrom(click(pin, R.id.btn_send_authorize), MainActivity.class);
        // The app stores the account in the background while the main screen starts (see
        // Screens.submitFullVersionCode); here the screen is built at once, so the write is awaited.
        AccountDao2 accounts = (AccountDao2) app.component.scopedFour.get();
        await(() -> read(accounts::getAccount) != null);
        return (MainActivity) open(started);
    }
}
