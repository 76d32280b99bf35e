/*
 * Runs a Robolectric test of the event payment-type chooser. Setup starts a backend, activates the
 * app with a full-version code, then requests the event payment types into the payment-type store
 * and waits until four are there. The test opens the chooser with type EVENT, taps the third row,
 * turns saving on and confirms. It then checks that both the returned payment type and the stored
 * payment method read TPURSE.
 */
package pay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static support.Backends.startBackend;
import static support.Backends.stopBackend;
import static support.Screens.await;
import static support.Screens.click;
import static support.Screens.open;
import static support.Screens.read;
import static support.Screens.submitFullVersionCode;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.ImkaApi;
import app.api.callback.ServiceUtils;
import app.storage.AuthorizeApplicationDao2;
import app.storage.PaymentMethodDaoImpl;
import app.storage.PaymentTypeDao;
import backend.BackendStandIn;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.app.App;
import pl.bralenor.mka.imka.entity.PaymentMethod;
import pl.bralenor.mka.imka.entity.PaymentType;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.ui.ChangePaymentTypeActivity;

/**
 * Choosing how to pay for an event, on the payment-type screen as the event summary opens it (the
 * summary is not built yet), over the payment types the app loaded from the backend stand-in for
 * events as the event purchase loads them, on an app activated by the full version's code.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePaymentTypeTest {
    /**
     * Numeric code of the event payment method; it is the intent's type extra, the request's
     * payment method and the key of both store lookups.
     */
    private static final int EVENT = pl.bralenor.mka.imka.enum_.PaymentMethod.EVENT.getValue();
    private BackendStandIn backend;
    private App app;

    @Before
    public void start() throws Exception {
        backend = startBackend("device-31");
        app = (App) RuntimeEnvironment.getApplication();
        // Submitting the code returns the activation screen; waiting for its next started activity
        // marks activation as done before the component's stores are used.
        Activity full = submitFullVersionCode(app, backend.issueFullVersionCode("marta.full"));
        await(() -> shadowOf(full).getNextStartedActivity() != null);
        PaymentTypeDao types = (PaymentTypeDao) app.component.moduleTen.get();
        // The result reaches the store later, so the next step polls the store instead of reading
        // it once.
        ServiceUtils.requestPaymentTypes((ImkaApi) app.component.boundZero.get(),
                read(() -> ((AuthorizeApplicationDao2) app.component.scopedFive.get()).getApplication(0)), types,
                (SharedPreferences) app.component.moduleTwenty.get(), RequestName.getCustomerPaymentsEvents, EVENT, app);
        // Four is the count of event payment types the backend serves, which the adapter assertion
        // below relies on.
        await(() -> read(() -> types.findByPaymentType(EVENT)).size() == 4);
    }

    @After
    public void stop() {
        // Stopping after each test lets the next setup start a fresh backend for its device.
        stopBackend(backend);
    }

    @Test
    public void theWalletChosenAndSavedIsReturnedAndStoredForEvents() {
        Intent intent = new Intent(app, ChangePaymentTypeActivity.class);
        intent.putExtra("type", EVENT);
        ChangePaymentTypeActivity screen = (ChangePaymentTypeActivity) open(intent);
        RecyclerView list = screen.findViewById(R.id.payment_methods_list);
        // Measuring and laying out the list by hand creates its row views, so the holder at
        // position 2 can be found and clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        assertEquals(4, list.getAdapter().getItemCount());
        // The third of the stand-in's event payment types is the wallet.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        ((Switch) screen.findViewById(R.id.save_payment_method)).setChecked(true);
        // Confirming with the save switch on both sets the result and stores the chosen method for
        // events.
        click(screen, R.id.bt_choice_method);

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        PaymentType chosen = shadowOf(screen).getResultIntent().getParcelableExtra("payment_type");
        assertEquals("TPURSE", chosen.getValue());
        PaymentMethodDaoImpl methods = (PaymentMethodDaoImpl) app.component.moduleNine.get();
        // The method is stored after the result is set, so it is awaited before being read.
        await(() -> read(() -> methods.findPaymentMethodByType(EVENT)) != null);
        PaymentMethod stored = read(() -> methods.findPaymentMethodByType(EVENT));
        assertEquals("TPURSE", stored.getValue());
    }
}
