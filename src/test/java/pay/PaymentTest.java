package pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.CompletableFuture;
import java.util.function.BooleanSupplier;

import api.BackendHost;
import app.storage.WalletDao;
import backend.BackendStandIn;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.app.App;
import pl.bralenor.mka.imka.entity.WalletData;
import pl.bralenor.mka.imka.enum_.PurchaseTransactionEnum;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.payment.WaitingForPaymentResultActivity;

/**
 * A wallet top-up paid by card, on the waiting screen that BasedActivity.openWaitingForPayment
 * opens after the purchase (the top-up screen that calls it is not built yet: the top-up starts
 * at the stand-in as its purchase does), through the graph and the network path against the
 * backend stand-in, on an app activated by the full version's code. The payment gateway is the
 * stand-in's: a payment stays WAITING until the test reports it.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    private static final String LOGIN = "marta.full";
    private BackendStandIn backend;
    private App app;
    /** The activation screen; the app's screens open the waiting screen through BasedActivity. */
    private BasedActivity opener;

    @Before
    public void start() throws Exception {
        backend = new BackendStandIn().start(0);
        System.setProperty(BackendHost.PROPERTY, "http://127.0.0.1:" + backend.port() + "/");
        app = (App) RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-14");
        ((SharedPreferences) app.component.moduleTwenty.get()).edit().putInt("getNextActivity", 1).commit();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        String code = backend.issueFullVersionCode(LOGIN);
        activate(code);
        backend.topUpWallet(LOGIN, "1", 1000);
    }

    @After
    public void stop() {
        backend.stop();
        System.clearProperty(BackendHost.PROPERTY);
    }

    @Test
    public void aCardTopUpWaitsUntilTheGatewayReportsItPaidThenTheWalletHasRisen() {
        String token = backend.startCardTopUp(LOGIN, "1", 2000);
        WaitingForPaymentResultActivity waiting = waitingScreen(token);

        // Polled while pending: after a few WAITING answers the app says it takes longer.
        await(() -> text(waiting, R.id.tv_title).equals(app.getString(R.string.it_takes_longer_than_usual)));
        assertEquals(Long.valueOf(1000), backend.account(LOGIN).wallets.get("1"));

        backend.gatewayReports(token, true);
        await(() -> text(waiting, R.id.tv_title).equals(app.getString(R.string.ready)));
        assertEquals(app.getString(R.string.successful_payment), text(waiting, R.id.tv_info));

        // Leaving reloads the wallets the main screen shows, then returns the status.
        waiting.findViewById(R.id.bt_exit).performClick();
        await(waiting::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(waiting).getResultCode());
        assertEquals("OK", shadowOf(waiting).getResultIntent().getStringExtra("status"));
        assertEquals("30.00", storedWallet("1").getWalletCash());
    }

    @Test
    public void aTopUpTheGatewayRefusesShowsTheAppsMessageAndTheBalanceStays() {
        String token = backend.startCardTopUp(LOGIN, "1", 2000);
        WaitingForPaymentResultActivity waiting = waitingScreen(token);
        await(() -> waiting.getViewModel().retryCount >= 1);

        backend.gatewayReports(token, false);
        await(() -> text(waiting, R.id.tv_title).equals(app.getString(R.string.rejected)));
        assertEquals(app.getString(R.string.payment_not_successful), text(waiting, R.id.tv_info));
        assertEquals(View.VISIBLE, waiting.findViewById(R.id.bt_exit).getVisibility());

        waiting.findViewById(R.id.bt_exit).performClick();
        await(waiting::isFinishing);
        assertEquals("ERROR", shadowOf(waiting).getResultIntent().getStringExtra("status"));
        assertEquals(Long.valueOf(1000), backend.account(LOGIN).wallets.get("1"));
        assertEquals("10.00", storedWallet("1").getWalletCash());
    }

    /** The waiting screen as openWaitingForPayment opens it for a card top-up's transaction. */
    private WaitingForPaymentResultActivity waitingScreen(String token) {
        opener.openWaitingForPayment(token, 20.0, null, PurchaseTransactionEnum.T_PURSE, false, false, null, null);
        Intent intent = shadowOf(opener).getNextStartedActivity();
        assertEquals(WaitingForPaymentResultActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WaitingForPaymentResultActivity.class, intent).setup().visible().get();
    }

    /** The wallet as the app stored it (what the main screen shows), read off the main thread as Room wants. */
    private WalletData storedWallet(String id) {
        WalletDao dao = (WalletDao) app.component.linkedFour.get();
        return CompletableFuture.supplyAsync(() -> dao.getWallet(id)).join();
    }

    /** The full version activated with the code from the account page, as a user does. */
    private void activate(String code) {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity versionChoice = next(openIntent(launcher));
        Activity full = next(click(next(click(versionChoice, R.id.btn_imka)), R.id.btn_agree));
        ((TextView) full.findViewById(R.id.et_qr_code)).setText(code);
        click(full, R.id.bt_authorization);
        await(() -> shadowOf(full).getNextStartedActivity() != null);
        // The main screen it opens is the other helper's part; its launch is not followed here.
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        opener = (BasedActivity) full;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Activity openIntent(Intent intent) {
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
        return openIntent(intent);
    }

    private static Activity click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Lets replies from the stand-in (and the screen's poll timer) reach the main looper until the condition holds. */
    private static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15_000;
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
}
