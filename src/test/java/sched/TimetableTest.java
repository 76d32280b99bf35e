package sched;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static support.Backends.startBackend;
import static support.Backends.stopBackend;
import static support.Screens.await;
import static support.Screens.awaitStarted;
import static support.Screens.submitFullVersionCode;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.schedule.ScheduleBaseViewModel;
import backend.BackendStandIn;
import viewmodel.DefaultViewModelProviderFactory;

import pl.bralenor.mka.imka.app.App;
import pl.bralenor.mka.imka.request.schedule.GetTransportTimetableRequest;
import pl.bralenor.mka.imka.response.schedule.CoursesItem;
import pl.bralenor.mka.imka.response.schedule.GetTimeTableData;

/**
 * Timetables through the graph's view model, its repository and the network path, against the
 * backend stand-in, on an app activated by the full version's code. The timetable screens are not
 * built yet (see the report); the view model is the one they read.
 */
@RunWith(RobolectricTestRunner.class)
public class TimetableTest {
    private BackendStandIn backend;
    private App app;

    @Before
    public void start() throws Exception {
        backend = startBackend("device-17");
        app = (App) RuntimeEnvironment.getApplication();
        activate();
    }

    @After
    public void stop() {
        stopBackend(backend);
    }

    @Test
    public void aLinesDeparturesAtAStopDifferOnAWeekdayAndASaturday() {
        // Tram 4 from Central Station (route 111), at its second stop, Market Square (102).
        List<String> wednesday = departures(new GetTransportTimetableRequest(111L, 102L, "GTFS_LINE", "2026-12-16T08:00:00.000Z"));
        assertEquals("05:03", wednesday.get(0));
        assertEquals("05:13", wednesday.get(1));
        assertEquals("23:03", wednesday.get(wednesday.size() - 1));
        assertEquals(109, wednesday.size());

        List<String> saturday = departures(new GetTransportTimetableRequest(111L, 102L, "GTFS_LINE", "2026-12-19T08:00:00.000Z"));
        assertEquals("05:03", saturday.get(0));
        assertEquals("05:23", saturday.get(1));
        assertEquals(55, saturday.size());

        // The way back (route 112) leaves University at the same times and reaches Market Square 3 minutes later.
        assertEquals("05:03", departures(new GetTransportTimetableRequest(112L, 102L, "GTFS_LINE", "2026-12-16T08:00:00.000Z")).get(0));
    }

    private List<String> departures(GetTransportTimetableRequest request) {
        DefaultViewModelProviderFactory factory = (DefaultViewModelProviderFactory) app.component.mainViewModelProvider.get();
        // The view model reads the stored activation when it is made; the activation stores it off the main thread.
        AtomicReference<ScheduleBaseViewModel> made = new AtomicReference<>();
        await(() -> {
            made.set(factory.create(ScheduleBaseViewModel.class));
            return made.get().authorizeApplication != null;
        });
        ScheduleBaseViewModel timetable = made.get();
        timetable.loadTimetable(request, app);
        await(() -> timetable.result.d() != null || timetable.errorMsg.d() != null);
        assertEquals(null, timetable.errorMsg.d());
        List<String> times = new ArrayList<>();
        for (CoursesItem course : ((GetTimeTableData) timetable.result.d()).getCourses()) {
            times.add(course.getDepartureTime());
        }
        return times;
    }

    /** The full version activated with the code from the account page, as a user does. */
    private void activate() {
        Activity full = submitFullVersionCode(app, backend.issueFullVersionCode("tomasz.full"));
        awaitStarted(full);
        assertTrue(backend.card(String.valueOf(((pl.bralenor.mka.imka.ui.login.LoginImkaFullActivity) full)
                .getViewModel().authorizeApplication.getCardId())).keysConfirmed);
    }
}
