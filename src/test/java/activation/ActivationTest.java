/*
 * Drives the app's activation flows end to end under Robolectric. Each test starts a backend on a
 * loopback port, walks the launcher, permission and version screens through the support.Screens
 * helpers, and then checks three things: what the screens did, what the backend recorded and what
 * the app stored. The light version activates by a mailed code or by account login and password,
 * and the full version by a scanned code. Another test reads a fetched ticket back from Room and
 * from a Parcel, and the last checks that refused steps keep the user on the screen with the app's
 * message. assertActivated gathers the checks shared by the three activation paths.
 */
package activation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Backends.startBackend;
import static support.Backends.stopBackend;
import static support.Screens.await;
import static support.Screens.awaitDialog;
import static support.Screens.awaitNext;
import static support.Screens.awaitStarted;
import static support.Screens.click;
import static support.Screens.next;
import static support.Screens.open;
import static support.Screens.read;
import static support.Screens.text;
import static support.Screens.type;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.elvavo.login.LoginViewModel;
import app.sdk.AppSupport;
import app.storage.TicketDao;
import app.storage.AuthorizeApplicationDao2;
import backend.BackendStandIn;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.app.App;
import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.entity.DescriptionsMap;
import pl.bralenor.mka.imka.entity.SocialGroup;
import pl.bralenor.mka.imka.entity.Ticket;
import pl.bralenor.mka.imka.ui.login.LoginImkaFullActivity;
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.ActiveByMailActivity;
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.InsertCodeActivity;

/**
 * A new user activates the app from its launcher through the real screens, the graph and the
 * network path, against the backend stand-in on a free loopback port.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivationTest {
    /**
     * Compared in assertActivated with the class name of the started intent's component.
     */
    private static final String MAIN = "pl.bralenor.mka.imka.ui.MainActivity";
    private BackendStandIn backend;
    private App app;

    @Before
    public void start() throws Exception {
        // A fresh backend for each test, so accounts, codes and tickets added by one test are not
        // seen by another; stop() ends it.
        backend = startBackend("device-7");
        // The cast requires the manifest's application class to be App; the component graph used
        // in assertActivated is reached through it.
        app = (App) RuntimeEnvironment.getApplication();
    }

    @After
    public void stop() {
        // JUnit runs this after a failed test too, so the backend is stopped however the test
        // ended.
        stopBackend(backend);
    }

    @Test
    public void lightVersionActivatesByMail() throws Exception {
        Activity light = lightVersion();
        // next opens the screen the click started; this click needs no backend reply.
        Activity mail = next(click(light, R.id.btn_authorize_by_email));
        type(mail, R.id.et_entry_mail, "ewa@example.org");
        // awaitNext is used where the button's step goes to the backend first, so the next screen
        // starts only once the reply is handled.
        Activity details = awaitNext(click(mail, R.id.bt_active));
        // The address typed on the mail screen is carried into the details screen's field.
        assertEquals("ewa@example.org", text(details, R.id.et_entry_mail));
        type(details, R.id.et_pin, "4321");
        type(details, R.id.et_entry_first_name, "Ewa");
        type(details, R.id.et_entry_last_name, "Nowak");
        type(details, R.id.et_entry_password, "Secret12");
        ((CheckBox) details.findViewById(R.id.statute_checkbox)).setChecked(true);
        // The awaited dialog appears once the details are accepted, and the PIN typed here is the
        // one the backend is then checked to hold.
        click(details, R.id.bt_active);
        Dialog codeSent = awaitDialog();
        assertEquals("4321", backend.account("ewa@example.org").pin);
        // Tapping the dialog's button is what leads on to the code screen, which is opened from
        // the details screen.
        codeSent.findViewById(R.id.dialog_btn).performClick();
        InsertCodeActivity insertCode = (InsertCodeActivity) next(details);
        // The code typed is the one the backend recorded as mailed to this account, so the test
        // needs no inbox.
        type(insertCode, R.id.et_entry_code, backend.account("ewa@example.org").mailedCode);
        // The insert-code screen keeps its login state in mailViewModel; assertActivated reads the
        // stored activation row through that model's repository.
        assertActivated(insertCode, awaitStarted(click(insertCode, R.id.bt_authorization_code)),
                (LoginViewModel) insertCode.mailViewModel.getValue(), "ewa@example.org");
    }

    @Test
    public void lightVersionActivatesByAccountLoginAndPassword() throws Exception {
        // The account must exist on the backend before the login screen can accept its login and
        // password.
        backend.addAccount("jan.kowalski", "Haslo123", "Jan", "Kowalski");
        Activity mka = next(click(lightVersion(), R.id.btn_authorize_by_mka));
        type(mka, R.id.et_entry_login, "jan.kowalski");
        type(mka, R.id.et_entry_password, "Haslo123");
        Activity pin = awaitNext(click(mka, R.id.bt_active));
        type(pin, R.id.et_pin, "1357");
        ((CheckBox) pin.findViewById(R.id.statute_checkbox)).setChecked(true);
        // On this path the PIN screen's send button starts the main screen itself; awaitStarted
        // returns that intent.
        Intent main = awaitStarted(click(pin, R.id.btn_send_authorize));
        assertEquals("1357", backend.account("jan.kowalski").pin);
        // SetPinActivity holds its login state in otherViewModel, cast here to LoginViewModel.
        assertActivated(pin, main, (LoginViewModel) ((pl.bralenor.mka.imka.ui.login.imkaLightActivation.SetPinActivity) pin)
                .otherViewModel.getValue(), "jan.kowalski");
    }

    @Test
    public void fullVersionActivatesWithTheCodeScannedFromTheAccountPage() throws Exception {
        // The code is issued to the login "anna.full", and assertActivated later checks that the
        // card belongs to that login.
        String code = backend.issueFullVersionCode("anna.full");
        LoginImkaFullActivity full = (LoginImkaFullActivity) agreeToPermissions(click(launch(), R.id.btn_imka));
        // The scanner is a camera: its result comes back as Android returns it to the launcher.
        Intent scan = shadowOf(click(full, R.id.rel_start_scanning)).getNextStartedActivity();
        // The scanner is started for a result, and the started intent must be that same launch.
        assertEquals(scan, shadowOf(full).getNextStartedActivityForResult().intent);
        // The result goes back to the screen with RESULT_OK and a SCAN_RESULT extra; the screen
        // copies it into its code field, as the next line checks.
        shadowOf(full).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));
        assertEquals(code, text(full, R.id.et_qr_code));
        assertActivated(full, awaitStarted(click(full, R.id.bt_authorization)), full.getViewModel(), "anna.full");
    }

    @Test
    public void aTicketReadBackFromGetTicketsKeepsItsFieldsThroughRoomAndParcel() throws Exception {
        String code = backend.issueFullVersionCode("piotr.full");
        // The ticket is built with id 0 and gets its id from Room on insert; sold takes id 1 just
        // before the comparison.
        Ticket sold = new Ticket(0, "Wrona", "2024-05-01T09:58:00", "MPK", "C-1", "60 min", 3, 30, "MPK Krakow", "Piotr", "I-2",
                new DescriptionsMap("TIME", null, "I", "CT-9", "Normal", "52", null, null, null, null, null, null, null),
                "6,00", "CT-9", "2024-05-01 10:00:00", "OP-1", "2024-05-01 11:00:00", "SIG-77", "OBJ-5", null, null, "1234", false,
                new ArrayList<>(Arrays.asList(new SocialGroup("SG-1", "Student", "2024-01-01", "2024-12-31"))),
                "T-88", false, "PAID", null, 41L, "TIME");
        // Registered on the account before activation, so the tickets request made after login
        // finds it.
        backend.addTicket("piotr.full", sold);
        LoginImkaFullActivity full = (LoginImkaFullActivity) agreeToPermissions(click(launch(), R.id.btn_imka));
        // Typing the code skips the camera result path used in the full-version test.
        type(full, R.id.et_qr_code, code);
        awaitStarted(click(full, R.id.bt_authorization));

        // After the account, the app asks for the card's tickets and stores them.
        TicketDao tickets = ((LoginViewModel) full.getViewModel()).loginRepository.ticketDao;
        // The reference carries the last list read out of the lambda passed to await.
        AtomicReference<List<Ticket>> rows = new AtomicReference<>();
        // await repeats the read until the table has a row, since the tickets arrive after the
        // main screen starts.
        await(() -> {
            rows.set(read(tickets::getAllTickets));
            return !rows.get().isEmpty();
        });
        Ticket stored = rows.get().get(0);
        // Numbered from 1; the validity and the signature are kept encrypted, as the ticket screens read them.
        assertEquals(1, stored.getId());
        assertEquals("SIG-77", AppSupport.tokenInstance.decryptString(stored.getServerSignature()));
        // The three encrypted fields are decrypted in place so that stored can be compared with
        // sold through Ticket's equals.
        stored.setValidFromDate(AppSupport.tokenInstance.decryptString(stored.getValidFromDate()));
        stored.setValidToDate(AppSupport.tokenInstance.decryptString(stored.getValidToDate()));
        stored.setServerSignature(AppSupport.tokenInstance.decryptString(stored.getServerSignature()));
        sold.setId(1);
        assertEquals(sold, stored);

        // A round trip through a Parcel: write, rewind to position 0 so createFromParcel reads
        // from the start, then recycle the parcel.
        Parcel parcel = Parcel.obtain();
        stored.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals(stored, Ticket.CREATOR.createFromParcel(parcel));
        parcel.recycle();
    }

    @Test
    public void refusedStepsShowTheAppsMessageAndStayOnTheScreen() throws Exception {
        // The application serves as the Context for string resources and for the insert-code
        // intent.
        Context context = app;
        // An empty address (typed, then cleared) goes to the backend, which refuses it.
        ActiveByMailActivity mail = (ActiveByMailActivity) next(click(lightVersion(), R.id.btn_authorize_by_email));
        type(mail, R.id.et_entry_mail, "x");
        // Typing and then clearing leaves the field empty after it has held a value.
        type(mail, R.id.et_entry_mail, "");
        click(mail, R.id.bt_active);
        // Staying on the screen is checked in two ways: the screen is not finishing and it started
        // no activity.
        assertMessage(awaitDialog(), context.getString(R.string.business_error));
        assertFalse(mail.isFinishing());
        assertNull(shadowOf(mail).getNextStartedActivity());

        // A code the backend never issued.
        ShadowDialog.reset();
        // The address has an account, so what is refused in this step is the code and not the
        // address.
        backend.addAccount("ola@example.org", "Secret12", "Ola", "Lis");
        // The code screen is built directly with the "mail" extra it reads, skipping the mail
        // steps.
        InsertCodeActivity insertCode = Robolectric.buildActivity(InsertCodeActivity.class,
                new Intent(context, InsertCodeActivity.class).putExtra("mail", "ola@example.org")).setup().get();
        type(insertCode, R.id.et_entry_code, "NOTACODE");
        click(insertCode, R.id.bt_authorization_code);
        assertMessage(awaitDialog(), context.getString(R.string.business_error));
        assertFalse(insertCode.isFinishing());
        assertNull(shadowOf(insertCode).getNextStartedActivity());
    }

    /** The launcher's screen: with on-boarding done, the version choice. */
    private Activity launch() {
        // The launch intent comes from the package manager, as the launcher would use it.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return next(open(launcher));
    }

    private Activity lightVersion() {
        return agreeToPermissions(click(launch(), R.id.btn_imka_light));
    }

    /** A fresh install explains the permissions first; agreeing opens the chosen version's screen. */
    private Activity agreeToPermissions(Activity versionChoice) {
        // next(versionChoice) opens the permissions screen that the version button started, and
        // its agree button then starts the version's own screen.
        return next(click(next(versionChoice), R.id.btn_agree));
    }

    private void assertActivated(Activity last, Intent main, LoginViewModel login, String account) throws Exception {
        assertEquals(MAIN, main.getComponent().getClassName());
        assertTrue(last.isFinishing());
        // The app's preferences, provided by the component's moduleTwenty, must hold 2 under
        // "getNextActivity"; 0 is the default, so a missing key fails.
        assertEquals(2, ((SharedPreferences) ((App) last.getApplication()).component.moduleTwenty.get()).getInt("getNextActivity", 0));
        // The DAO is cast to AuthorizeApplicationDao2 to reach getApplication.
        AuthorizeApplication stored = stored((AuthorizeApplicationDao2) login.loginRepository.authorizeApplicationDao);
        assertNotNull(stored);
        // The card id held by the view model must match the row saved in the database.
        assertEquals(login.authorizeApplication.getCardId(), stored.getCardId());
        assertNotNull(stored.getKeyComms());
        assertNotNull(stored.getKeyTicket());
        // The card is the one the backend issued to this account, and the device confirmed its keys.
        assertEquals(account, backend.card(stored.getCardId()).account.login);
        assertTrue(backend.card(stored.getCardId()).keysConfirmed);
    }

    /** The stored activation row, read off the main thread as Room requires. */
    private static AuthorizeApplication stored(AuthorizeApplicationDao2 dao) throws Exception {
        // await polls until getApplication(0) returns a row, and the reference carries that row
        // out of the lambda.
        AtomicReference<AuthorizeApplication> row = new AtomicReference<>();
        await(() -> {
            row.set(read(() -> dao.getApplication(0)));
            return row.get() != null;
        });
        return row.get();
    }

    private static void assertMessage(Dialog dialog, String message) {
        // The message is read from the dialog's dialog_txt view.
        assertEquals(message, ((TextView) dialog.findViewById(R.id.dialog_txt)).getText().toString());
    }
}
