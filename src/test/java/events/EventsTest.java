package events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static support.Backends.startBackend;
import static support.Backends.stopBackend;
import static support.Screens.await;
import static support.Screens.awaitStarted;
import static support.Screens.click;
import static support.Screens.open;
import static support.Screens.submitFullVersionCode;

import android.content.SharedPreferences;

import androidx.lifecycle.c0_2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.schedule.ScheduleDetailsViewModel;
import backend.BackendStandIn;
import proto.ApiHelpers;
import viewmodel.DefaultViewModelProviderFactory;

import pl.bralenor.mka.imka.app.App;
import pl.bralenor.mka.imka.db.AppDatabase;
import pl.bralenor.mka.imka.entity.event.EventCategory;
import android.app.Activity;
import android.content.Intent;
import java.util.ArrayList;
import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.event.Event;
import pl.bralenor.mka.imka.entity.event.TicketEvent;
import pl.bralenor.mka.imka.ui.event.EventActivity;

/**
 * The events list's load (ApiHelpers.fetchEvents, as the events screen sends it) against the
 * backend stand-in: the running events come by category and are stored with the reply's ETag; a
 * second load, which the stand-in answers "not modified", posts the stored categories instead. And
 * buying event tickets, its first step: "buy" on the event screen hands the event's tickets to the
 * ticket choice screen.
 */
@RunWith(RobolectricTestRunner.class)
public class EventsTest {
    private BackendStandIn backend;
    private App app;

    @Before
    public void start() throws Exception {
        backend = startBackend("device-17e");
        app = (App) RuntimeEnvironment.getApplication();
        // Waits until the submitted code has started the app; both tests depend on this activation
        // having finished.
        awaitStarted(submitFullVersionCode(app, backend.issueFullVersionCode("ewa.full")));
    }

    @After
    public void stop() {
        // If startBackend threw, the field is still null, because JUnit makes a new instance per
        // test; skipping it keeps teardown from hiding the setup failure.
        if (backend != null) {
            stopBackend(backend);
        }
    }

    @Test
    public void theRunningEventsByCategoryThenTheStoredOnesWhenUnchanged() {
        DefaultViewModelProviderFactory factory = (DefaultViewModelProviderFactory) app.component.mainViewModelProvider.get();
        AtomicReference<ScheduleDetailsViewModel> made = new AtomicReference<>();
        // Each poll builds a new view model and keeps the latest, retrying until one has
        // authorizeApplication set.
        await(() -> {
            made.set(factory.create(ScheduleDetailsViewModel.class));
            return made.get().authorizeApplication != null;
        });
        ScheduleDetailsViewModel session = made.get();
        AppDatabase database = (AppDatabase) app.component.scopedFourteen.get();
        SharedPreferences preferences = (SharedPreferences) app.component.moduleTwenty.get();

        c0_2 loaded = new c0_2();
        ApiHelpers.fetchEvents(session.httpServices, session.authorizeApplication, app, database.eventCategoriesDao(), preferences, loaded);
        await(() -> loaded.d() != null);
        List<EventCategory> categories = (List<EventCategory>) loaded.d();
        // Last winter's concert has ended, so Music holds only the festival.
        assertEquals(2, categories.size());
        // Music comes at index 0 and Sport at index 1, the order the second load also checks.
        assertEquals("Music", categories.get(0).getName());
        assertEquals("River Festival", categories.get(0).getEventsList().get(0).getTitle());
        assertEquals(1, categories.get(0).getEventsList().size());
        assertEquals("City Derby", categories.get(1).getEventsList().get(0).getTitle());
        // The second load can only be answered "not modified" once the first load's ETag is stored
        // under "getEvents", so this wait must come before it.
        await(() -> !preferences.getString("getEvents", "").isEmpty());

        c0_2 again = new c0_2();
        ApiHelpers.fetchEvents(session.httpServices, session.authorizeApplication, app, database.eventCategoriesDao(), preferences, again);
        await(() -> again.d() != null);
        List<EventCategory> stored = (List<EventCategory>) again.d();
        assertEquals(2, stored.size());
        // Reference inequality shows the second result is a separately built list rather than the
        // first list posted again.
        assertFalse(stored == categories);
        assertEquals("Sport", stored.get(1).getName());
        assertEquals("City Derby", stored.get(1).getEventsList().get(0).getTitle());
    }

    @Test
    public void buyOnTheEventScreenOpensTheTicketChoiceWithTheEventsTickets() {
        DefaultViewModelProviderFactory factory = (DefaultViewModelProviderFactory) app.component.mainViewModelProvider.get();
        AtomicReference<ScheduleDetailsViewModel> made = new AtomicReference<>();
        await(() -> {
            made.set(factory.create(ScheduleDetailsViewModel.class));
            return made.get().authorizeApplication != null;
        });
        ScheduleDetailsViewModel session = made.get();
        c0_2 loaded = new c0_2();
        ApiHelpers.fetchEvents(session.httpServices, session.authorizeApplication, app,
                ((AppDatabase) app.component.scopedFourteen.get()).eventCategoriesDao(), (SharedPreferences) app.component.moduleTwenty.get(), loaded);
        await(() -> loaded.d() != null);
        // Index 0 is Music, whose only event is River Festival.
        EventCategory music = ((List<EventCategory>) loaded.d()).get(0);

        Activity event = open(new Intent(app, EventActivity.class)
                .putExtra("event", music.getEventsList().get(0)));
        click(event, R.id.bt_buy_ticket);
        // Screens the activation opened earlier may still be queued ahead of the ticket choice.
        AtomicReference<Intent> started = new AtomicReference<>();
        // Robolectric keeps one queue of started activities for the app, so each poll takes the
        // next intent and drops any that is not the ticket choice screen, matched by class-name
        // suffix.
        await(() -> {
            Intent next = shadowOf(event).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().endsWith(".ui.event.BuyEventTicketsActivity")) {
                started.set(next);
            }
            return started.get() != null;
        });
        Intent choice = started.get();
        assertEquals("River Festival", ((Event) choice.getParcelableExtra("event")).getTitle());
        ArrayList<TicketEvent> tickets = choice.getParcelableArrayListExtra("tickets_event");
        assertEquals(2, tickets.size());
        assertEquals(5011L, tickets.get(0).getId());
    }
}
