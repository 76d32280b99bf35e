/*
 * Checks the line screen of the timetables against a backend started for each test, on an app
 * activated with a full-version code. Each test first fetches a Line through `lineDetails`, which
 * sends the line-details request directly through a view model's HTTP services and waits for the
 * callback. The test then opens `SchedulesLineActivity` with that line in the intent and dismisses
 * the directions hint before touching the list. Started screens are found by draining the shadow's
 * queue of started intents until the wanted class appears. One test stops the backend before the
 * stop tap, then checks for the server error dialog and that no departures screen started.
 */
package sched;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Backends.startBackend;
import static support.Backends.stopBackend;
import static support.Screens.await;
import static support.Screens.awaitStarted;
import static support.Screens.submitFullVersionCode;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import com.google.gson.Gson;
import app.api.callback.ApiCallback;
import app.schedule.ScheduleDetailsViewModel;
import app.work.WorkUtils;
import app.billing.RequestSigner;
import backend.BackendStandIn;
import support.Screens;
import viewmodel.DefaultViewModelProviderFactory;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.app.App;
import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.request.schedule.GetTransportServiceDetailsRequest;
import pl.bralenor.mka.imka.response.schedule.GetTransportServiceDetailsResponseData;
import pl.bralenor.mka.imka.response.schedule.Line;
import pl.bralenor.mka.imka.ui.wizard.SpeedUpTicketPurchaseActivity;
import pl.bralenor.mka.imka.ui.schedules.SchedulesDetailsActivity;
import pl.bralenor.mka.imka.ui.schedules.SchedulesLineActivity;

/**
 * A line's screen, opened as the timetable search opens it (the line its details request
 * brought), through the graph and the network path against the backend stand-in: tram 4 (line 11)
 * lists its stops in route order; the directions hint closes for good with its button; choosing
 * Market Square loads the day's timetable and opens the departures screen with it.
 */
@RunWith(RobolectricTestRunner.class)
public class TimetableLineTest {
    /**
     * Set to null when a test shuts the backend down itself, so `stop()` does not stop it a second
     * time.
     */
    private BackendStandIn backend;
    private App app;

    @Before
    public void start() throws Exception {
        backend = startBackend("device-17l");
        app = (App) RuntimeEnvironment.getApplication();
        Activity full = submitFullVersionCode(app, backend.issueFullVersionCode("tomasz.full"));
        // Waits until the activation screen has started. View models read the stored activation
        // only after that point.
        awaitStarted(full);
    }

    @After
    public void stop() {
        // Null after the unreachable-backend test has already stopped it.
        if (backend != null) {
            stopBackend(backend);
        }
    }

    @Test
    public void aLineItsStopsAndAStopsDepartures() {
        // Route 11 with number "4"; the backend's answer gives the Line that the screen's intent
        // carries.
        Line line = lineDetails(new GetTransportServiceDetailsRequest(11L, "4", "GTFS_LINE"));
        SchedulesLineActivity screen = (SchedulesLineActivity) Screens.open(
                new Intent(app, SchedulesLineActivity.class).putExtra("line", line));
        assertEquals("4", Screens.text(screen, R.id.tv_number));

        // The directions hint shows once; its button closes it and it is not shown again.
        Dialog hint = Screens.awaitDialog();
        Screens.click(hint, R.id.dialog_btn);
        assertFalse(hint.isShowing());
        // This preference is what the hint's button writes; while it is true the hint is not shown
        // again.
        assertTrue(screen.getViewModel().repository.sharedPreferences.getBoolean("isDisplaySchedulesDirections", false));

        RecyclerView stops = (RecyclerView) screen.findViewById(R.id.rv_stages);
        // `findViewHolderForAdapterPosition` returns null until the item is laid out, so the test
        // waits for both the count and the holder. Position 1 is the middle of the three stops,
        // Market Square.
        await(() -> stops.getAdapter().getItemCount() == 3 && stops.findViewHolderForAdapterPosition(1) != null);
        stops.findViewHolderForAdapterPosition(1).itemView.performClick();

        // Screens the activation started before are passed over.
        AtomicReference<Intent> started = new AtomicReference<>();
        // The departures screen starts only after the timetable loads asynchronously, so this
        // keeps polling. Each poll removes one started intent from the queue, so earlier intents
        // are skipped and never checked again.
        await(() -> {
            started.set(shadowOf(screen).getNextStartedActivity());
            return started.get() != null && started.get().getComponent().getClassName().equals(SchedulesDetailsActivity.class.getName());
        });
        Intent opened = started.get();
        assertEquals("Market Square", opened.getStringExtra("stop_name"));
        // Opens the departures screen from the intent the line screen built, so it gets exactly
        // those extras.
        SchedulesDetailsActivity departures = (SchedulesDetailsActivity) Screens.open(opened);
        // The adapter's items fill only after the screen has read the timetable from its extras.
        await(() -> !departures.scheduleAdapter.items.isEmpty());
        assertEquals("Market Square", Screens.text(departures, R.id.tv_stop));
        assertEquals("4", Screens.text(departures, R.id.tv_number));
    }

    /** The line screen's photo, with the account's profiles off, offers to speed purchases up with them. */
    @Test
    public void thePhotoOpensTheSpeedUpScreen() {
        Line line = lineDetails(new GetTransportServiceDetailsRequest(11L, "4", "GTFS_LINE"));
        SchedulesLineActivity screen = (SchedulesLineActivity) Screens.open(
                new Intent(app, SchedulesLineActivity.class).putExtra("line", line));
        // The hint is closed before the photo is tapped, as in the other tests.
        Screens.click(Screens.awaitDialog(), R.id.dialog_btn);
        Screens.click(screen, R.id.iv_photo);
        // Screens the activation started before are passed over.
        AtomicReference<Intent> speedUp = new AtomicReference<>();
        await(() -> {
            speedUp.set(shadowOf(screen).getNextStartedActivity());
            return speedUp.get() != null && speedUp.get().getComponent().getClassName().equals(SpeedUpTicketPurchaseActivity.class.getName());
        });
        // The speed-up screen is asked, through `go_back`, to return rather than go on.
        assertTrue(speedUp.get().getBooleanExtra("go_back", false));
    }

    @Test
    public void aStopChosenWhileTheBackendIsUnreachableShowsTheCommunicationError() {
        Line line = lineDetails(new GetTransportServiceDetailsRequest(11L, "4", "GTFS_LINE"));
        SchedulesLineActivity screen = (SchedulesLineActivity) Screens.open(
                new Intent(app, SchedulesLineActivity.class).putExtra("line", line));
        Screens.click(Screens.awaitDialog(), R.id.dialog_btn);
        RecyclerView stops = (RecyclerView) screen.findViewById(R.id.rv_stages);
        // Only the holder is awaited here. The backend stops after the list is bound, so only the
        // stop tap's timetable request meets it stopped.
        await(() -> stops.findViewHolderForAdapterPosition(1) != null);

        support.Backends.stopStandIn(backend);
        // Cleared so that `stop()` skips it.
        backend = null;
        stops.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Polls until the latest dialog is showing and has the title view of the app's message
        // dialog.
        await(() -> Screens.latestDialog() != null && Screens.latestDialog().isShowing()
                && Screens.latestDialog().findViewById(R.id.dialog_tittle) != null);
        assertEquals(app.getString(R.string.server_error_msg),
                ((TextView) Screens.latestDialog().findViewById(R.id.dialog_tittle)).getText().toString());
        Intent next;
        // Drains every started intent; none may be the departures screen.
        while ((next = shadowOf(screen).getNextStartedActivity()) != null) {
            assertFalse(next.getComponent().getClassName().equals(SchedulesDetailsActivity.class.getName()));
        }
    }

    /** The details request the search screen sends for the chosen line, as it sends it. */
    private Line lineDetails(GetTransportServiceDetailsRequest request) {
        DefaultViewModelProviderFactory factory = (DefaultViewModelProviderFactory) app.component.mainViewModelProvider.get();
        AtomicReference<ScheduleDetailsViewModel> made = new AtomicReference<>();
        // `create` is retried until the view model has an activation, because the view model reads
        // it only when it is made.
        await(() -> {
            made.set(factory.create(ScheduleDetailsViewModel.class));
            return made.get().authorizeApplication != null;
        });
        ScheduleDetailsViewModel viewModel = made.get();
        AuthorizeApplication authorizeApplication = viewModel.authorizeApplication;
        // The same JSON serves as the call's body and as input to the signed URL.
        String json = new Gson().toJson(request);
        RequestName name = RequestName.getTransportServiceDetails;
        // The URL is built with the activation, the request name, the signer and the activation's
        // comms key. The callback writes the response data to `mutableStatus` or a message to
        // `errorMsg`.
        WorkUtils.createApiCall(authorizeApplication, name, json,
                WorkUtils.buildAuthorizeUrlChecked(authorizeApplication, json, "requestTemp", RequestSigner.INSTANCE,
                        name, json, String.valueOf(authorizeApplication.getKeyComms())),
                viewModel.httpServices)
                .enqueue(new ApiCallback(app, viewModel.mutableStatus, viewModel.errorMsg, 18));
        // Either field being set ends the wait; the next line requires that it was the data.
        await(() -> viewModel.mutableStatus.d() != null || viewModel.errorMsg.d() != null);
        assertNull(viewModel.errorMsg.d());
        // The response data is cast to the details type, and the line is taken from it.
        Line line = ((GetTransportServiceDetailsResponseData) viewModel.mutableStatus.d()).getLine();
        assertNotNull(line);
        return line;
    }
}
