package sched;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Backends.startBackend;
import static support.Backends.stopBackend;
import static support.Screens.opened;
import static support.Screens.await;
import static support.Screens.awaitNext;
import static support.Screens.click;
import static support.Screens.open;
import static support.Screens.submitFullVersionCode;
import static support.Screens.text;
import static support.Screens.type;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import backend.BackendStandIn;
import support.Screens;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.app.App;
import pl.bralenor.mka.imka.ui.MainActivity;
import pl.bralenor.mka.imka.ui.schedules.SchedulesActivity;
import pl.bralenor.mka.imka.ui.schedules.SchedulesDetailsActivity;
import pl.bralenor.mka.imka.ui.schedules.SchedulesLineActivity;

/**
 * Timetables from the main screen's timetable tile, through the real screens, graph and network
 * path against the backend stand-in: "4" typed in the search finds tram 4; its screen lists its
 * stops; Market Square opens the day's departures; the right arrow shows another day's; the star
 * keeps the stop among the favourites, which a newly opened search screen lists; tapping it there
 * opens its departures, whose star removes it. A search with no match shows the no-results text.
 */
@RunWith(RobolectricTestRunner.class)
public class TimetableFromMainTest {
    private BackendStandIn backend;
    private App app;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        backend = startBackend("device-17m");
        app = (App) RuntimeEnvironment.getApplication();
        main = (MainActivity) awaitNext(submitFullVersionCode(app, backend.issueFullVersionCode("tomasz.full")));
    }

    @After
    public void stop() {
        stopBackend(backend);
    }

    @Test
    public void aLineAStopTheDaysDeparturesAnotherDayAndAFavourite() {
        SchedulesActivity search = (SchedulesActivity) opened(click(main, R.id.schedules_view), SchedulesActivity.class);
        type(search, R.id.edit_query, "4");
        RecyclerView results = search.findViewById(R.id.rv_search_result_list);
        await(() -> results.getAdapter().getItemCount() == 1 && results.findViewHolderForAdapterPosition(0) != null);
        results.findViewHolderForAdapterPosition(0).itemView.performClick();

        SchedulesLineActivity line = (SchedulesLineActivity) opened(search, SchedulesLineActivity.class);
        assertEquals("4", text(line, R.id.tv_number));
        click(Screens.awaitDialog(), R.id.dialog_btn);
        RecyclerView stops = line.findViewById(R.id.rv_stages);
        await(() -> stops.getAdapter().getItemCount() == 3 && stops.findViewHolderForAdapterPosition(1) != null);
        stops.findViewHolderForAdapterPosition(1).itemView.performClick();

        SchedulesDetailsActivity departures = (SchedulesDetailsActivity) opened(line, SchedulesDetailsActivity.class);
        await(() -> count(departures) > 0);
        assertEquals("Market Square", text(departures, R.id.tv_stop));
        String today = text(departures, R.id.tv_date);
        click(departures, R.id.right_arrow_layout);
        await(() -> !text(departures, R.id.tv_date).equals(today));
        assertNotEquals(today, text(departures, R.id.tv_date));
        assertTrue(count(departures) > 0);

        click(departures, R.id.layout_star);
        await(() -> departures.getViewModel().favourite != null);

        // A search screen opened again lists the favourite; tapping it opens its departures.
        // (The screens drop a click within half a second of the last one.)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        SchedulesActivity again = (SchedulesActivity) opened(click(main, R.id.schedules_view), SchedulesActivity.class);
        RecyclerView favourites = again.findViewById(R.id.favourite_schedules);
        await(() -> favourites.getAdapter().getItemCount() == 1 && favourites.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Market Square", text(favourites.findViewHolderForAdapterPosition(0).itemView, R.id.tv_start));
        favourites.findViewHolderForAdapterPosition(0).itemView.performClick();
        SchedulesDetailsActivity favourite = (SchedulesDetailsActivity) opened(again, SchedulesDetailsActivity.class);
        await(() -> favourite.getViewModel().favourite != null);
        click(favourite, R.id.layout_star);
        await(() -> favourites.getAdapter().getItemCount() == 0);
    }

    @Test
    public void aSearchWithNoMatchShowsNoResults() {
        SchedulesActivity search = (SchedulesActivity) opened(click(main, R.id.schedules_view), SchedulesActivity.class);
        type(search, R.id.edit_query, "Zzz");
        await(() -> search.findViewById(R.id.tv_no_results_msg).getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.planner_no_results_msg), text(search, R.id.no_data));
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.rv_search_result_list)).getAdapter().getItemCount());
    }

    /**
     * The keyboard's search key on the search field (ImeActionListener mode 7) keeps the keyboard
     * hidden: with no focused view in the window, through the window's soft input mode.
     */
    @Test
    public void theKeyboardsSearchKeyHidesTheKeyboard() {
        SchedulesActivity search = (SchedulesActivity) opened(click(main, R.id.schedules_view), SchedulesActivity.class);
        type(search, R.id.edit_query, "4");
        search.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        ((EditText) search.findViewById(R.id.edit_query)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN,
                search.getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE);
    }


    private static int count(SchedulesDetailsActivity screen) {
        int count = 0;
        for (Object minutes : screen.scheduleAdapter.operators.values()) {
            count += ((List<?>) minutes).size();
        }
        return count;
    }
}
