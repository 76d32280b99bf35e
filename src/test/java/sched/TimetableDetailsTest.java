package sched;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static support.Backends.startBackend;
import static support.Backends.stopBackend;
import static support.Screens.await;
import static support.Screens.awaitStarted;
import static support.Screens.submitFullVersionCode;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.schedule.ScheduleBaseViewModel;
import backend.BackendStandIn;
import support.Screens;
import viewmodel.DefaultViewModelProviderFactory;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.app.App;
import pl.bralenor.mka.imka.request.schedule.GetTransportTimetableRequest;
import pl.bralenor.mka.imka.response.schedule.GetTimeTableData;
import pl.bralenor.mka.imka.ui.schedules.SchedulesDetailsActivity;

/**
 * The day's departures screen, opened as the line screen opens it (the timetable it loaded and the
 * request in the intent), through the graph and the network path against the backend stand-in:
 * tram 4 (route 111) at Market Square (stop 102). The right arrow steps a day on until the day
 * changes between weekday and weekend, and that day's departures replace the first; the star saves
 * the stop as a favourite, a reopened screen finds it, and the star removes it.
 */
@RunWith(RobolectricTestRunner.class)
public class TimetableDetailsTest {
    private BackendStandIn backend;
    private App app;

    @Before
    public void start() throws Exception {
        backend = startBackend("device-17d");
        app = (App) RuntimeEnvironment.getApplication();
        Activity full = submitFullVersionCode(app, backend.issueFullVersionCode("tomasz.full"));
        awaitStarted(full);
    }

    @After
    public void stop() {
        stopBackend(backend);
    }

    @Test
    public void theDaysDeparturesAnotherDayAndTheStopAsAFavourite() {
        String now = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(new Date());
        GetTransportTimetableRequest request = new GetTransportTimetableRequest(111L, 102L, "GTFS_LINE", now);
        GetTimeTableData today = load(request);
        Intent intent = new Intent(app, SchedulesDetailsActivity.class)
                .putExtra("time_table", today)
                .putExtra("line_name", "4")
                .putExtra("direction_name", "University")
                .putExtra("stop_name", "Market Square")
                .putExtra("icon_type", "TRAM")
                .putExtra("request", request);

        SchedulesDetailsActivity screen = (SchedulesDetailsActivity) Screens.open(intent);
        await(() -> departures(screen) > 0);
        assertEquals(today.getCourses().size(), departures(screen));
        assertEquals("Market Square", Screens.text(screen, R.id.tv_stop));
        String firstDate = Screens.text(screen, R.id.tv_date);
        int firstCount = departures(screen);
        boolean firstWeekend = weekend(screen);

        // Another day: step on until the day kind (weekday, weekend) changes.
        for (int i = 0; i < 6 && weekend(screen) == firstWeekend; i++) {
            String before = Screens.text(screen, R.id.tv_date);
            Screens.click(screen, R.id.right_arrow_layout);
            await(() -> !Screens.text(screen, R.id.tv_date).equals(before));
        }
        assertNotEquals(firstDate, Screens.text(screen, R.id.tv_date));
        assertNotEquals(firstCount, departures(screen));
        assertTrue(departures(screen) > 0);

        // The star keeps the stop among the favourites; a reopened screen finds it there.
        assertNull(screen.getViewModel().favourite);
        Screens.click(screen, R.id.layout_star);
        await(() -> favourites(screen) == 1);
        assertEquals("Market Square", screen.getViewModel().favourite.getStopName());

        SchedulesDetailsActivity again = (SchedulesDetailsActivity) Screens.open(intent);
        await(() -> again.getViewModel().favourite != null);
        assertEquals(Long.valueOf(102L), again.getViewModel().favourite.getRequest().getStopId());
        Screens.click(again, R.id.layout_star);
        await(() -> favourites(again) == 0);
    }

    private static int departures(SchedulesDetailsActivity screen) {
        int count = 0;
        for (Object minutes : screen.scheduleAdapter.operators.values()) {
            count += ((List<?>) minutes).size();
        }
        return count;
    }

    private static int favourites(SchedulesDetailsActivity screen) {
        List<?> stored = (List<?>) screen.getViewModel().dao.d();
        return stored == null ? -1 : stored.size();
    }

    /** Whether the day the screen last asked the timetable for (the request's date) is a weekend day. */
    private static boolean weekend(SchedulesDetailsActivity screen) {
        java.time.DayOfWeek d = java.time.LocalDate.parse(
                screen.getViewModel().timetableRequest.getScheduleDate().substring(0, 10)).getDayOfWeek();
        return d == java.time.DayOfWeek.SATURDAY || d == java.time.DayOfWeek.SUNDAY;
    }

    /** What the line screen loads before it opens the departures screen. */
    private GetTimeTableData load(GetTransportTimetableRequest request) {
        DefaultViewModelProviderFactory factory = (DefaultViewModelProviderFactory) app.component.mainViewModelProvider.get();
        AtomicReference<ScheduleBaseViewModel> made = new AtomicReference<>();
        await(() -> {
            made.set(factory.create(ScheduleBaseViewModel.class));
            return made.get().authorizeApplication != null;
        });
        ScheduleBaseViewModel timetable = made.get();
        timetable.loadTimetable(request, app);
        await(() -> timetable.result.d() != null || timetable.errorMsg.d() != null);
        assertNull(timetable.errorMsg.d());
        GetTimeTableData data = (GetTimeTableData) timetable.result.d();
        assertNotNull(data);
        return data;
    }
}
