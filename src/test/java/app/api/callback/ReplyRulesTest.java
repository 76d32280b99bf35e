package app.api.callback;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static support.Backends.startBackend;
import static support.Backends.stopBackend;
import static support.Screens.await;
import static support.Screens.awaitStarted;
import static support.Screens.latestDialog;
import static support.Screens.submitFullVersionCode;
import static support.Screens.text;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendStandIn;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.app.App;
import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.entity.ErrorMsg;
import pl.bralenor.mka.imka.ui.spp.ActiveParkingActivity;

/**
 * The rules the shared reply handlers apply, through a built screen: the active-parkings screen's
 * pull-to-refresh sends getSppParkedVehicles with the stored ETag (ParkingNavigator), and its reply
 * goes through the shared ApiResponseCallback, against the backend stand-in on an app activated by
 * the full version's code. A refusal's result code shows the app's own message, a 304 to the stored
 * ETag keeps the stored list on screen, and a server out of reach shows the communication message.
 */
@RunWith(RobolectricTestRunner.class)
public class ReplyRulesTest {
    private static final String LOGIN = "marta.rules";
    /** Zone A of Rivertown at operator 1. */
    private static final long ZONE_A = 11;
    private BackendStandIn backend;
    private App app;
    private ActiveParkingActivity list;

    @Before
    public void start() throws Exception {
        backend = startBackend("device-16");
        app = (App) RuntimeEnvironment.getApplication();
        String code = backend.issueFullVersionCode(LOGIN);
        long car = backend.addVehicle(LOGIN, "KR 12345", "Family car");
        awaitStarted(submitFullVersionCode(app, code));
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        backend.topUpWallet(LOGIN, "1", 1000);
        backend.park(LOGIN, car, ZONE_A, 30);
        list = Robolectric.buildActivity(ActiveParkingActivity.class, new Intent(app, ActiveParkingActivity.class)).setup().visible().get();
        list.onRefresh();
        await(() -> rows().getAdapter().getItemCount() == 1);
        ShadowDialog.reset();
    }

    @After
    public void stop() {
        stopBackend(backend);
    }

    @Test
    public void aRefusalsResultCodeShowsTheAppsMessage() {
        // The screen's card signs with its ticket key instead of its comms key: the backend answers 3.
        AuthorizeApplication card = list.getViewModel().authorizeApplication;
        card.setKeyComms(card.getKeyTicket());
        list.onRefresh();
        assertEquals(3, refreshError().getCode());
        assertEquals(app.getString(R.string.signature_error), dialogText(shownDialog(), R.id.dialog_txt));
    }

    @Test
    public void notModifiedKeepsTheStoredList() {
        // The first load stores the list and its ETag; the refresh sends the ETag and gets a 304.
        await(() -> !list.getViewModel().activeParkingRepository.sharedPreferences.getString("getSppParkedVehicles", "").isEmpty());
        list.onRefresh();
        // Only a 304 posts the app's "OK" to the screen (a fresh list posts no message).
        ErrorMsg notModified = refreshError();
        assertEquals(0, notModified.getCode());
        assertEquals(app.getString(R.string.ok), notModified.getMsg());
        assertEquals(1, rows().getAdapter().getItemCount());
        assertEquals("KR 12345", text(row(), R.id.tv_vehicle_nr));
        assertEquals(null, latestDialog());
    }

    @Test
    public void aServerOutOfReachShowsTheCommunicationMessage() {
        backend.stop();
        list.onRefresh();
        ErrorMsg lost = refreshError();
        assertEquals(-1, lost.getCode());
        assertEquals(app.getString(R.string.server_communication_error), lost.getMsg());
        Dialog shown = shownDialog();
        assertEquals(app.getString(R.string.server_error_msg), dialogText(shown, R.id.dialog_tittle));
        assertEquals(app.getString(R.string.sorry_for_the_inconvenience_try_again), dialogText(shown, R.id.dialog_txt));
        // The stored parking stays listed.
        assertEquals(1, rows().getAdapter().getItemCount());
    }

    /** The message the refresh's reply posted to the screen. */
    private ErrorMsg refreshError() {
        await(() -> list.getViewModel().errorMsg.d() != null);
        return (ErrorMsg) list.getViewModel().errorMsg.d();
    }

    private static Dialog shownDialog() {
        await(() -> latestDialog() != null && latestDialog().isShowing());
        return latestDialog();
    }

    private static String dialogText(Dialog dialog, int id) {
        return ((android.widget.TextView) dialog.findViewById(id)).getText().toString();
    }

    private RecyclerView rows() {
        return list.findViewById(R.id.parked_vehicle_list);
    }

    private View row() {
        RecyclerView rows = rows();
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        return rows.getLayoutManager().findViewByPosition(0);
    }
}
