package push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Backends.startBackend;
import static support.Backends.stopBackend;
import static support.Screens.await;
import static support.Screens.awaitNext;
import static support.Screens.click;
import static support.Screens.open;
import static support.Screens.read;
import static support.Screens.submitFullVersionCode;
import static support.Screens.text;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Looper;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.BackendStandIn;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.app.App;
import pl.bralenor.mka.imka.entity.si.SIPeriodCycleSingleTickets;
import pl.bralenor.mka.imka.entity.wizard.CDMOperatorSteps;
import pl.bralenor.mka.imka.enum_.PurchaseTransactionEnum;
import pl.bralenor.mka.imka.enum_.TransactionType;
import pl.bralenor.mka.imka.request.wizard.CDMWizzardNextStepRequest;
import pl.bralenor.mka.imka.request.wizard.CDMWizzardStepItemRequest;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepItemResponse;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepResponse;
import pl.bralenor.mka.imka.service.MyIntentService;
import pl.bralenor.mka.imka.service.WorkManagerStartReceiver;
import pl.bralenor.mka.imka.ui.MainActivity;
import pl.bralenor.mka.imka.ui.payment.WaitingForPaymentResultActivity;
import pl.bralenor.mka.imka.ui.si.MyWork;
import pl.bralenor.mka.imka.ui.si.SIPeriodCycleTicketActivity;
import storage.SiDao;
import storage.SiPeriodCycleTicketDao;

/**
 * The period-cycle (SI) ticket's reminder. The app records each purchase of a ticket the wizard
 * marked as periodic (the waiting screen's finish-purchase task); bought again on the same weekday
 * around the same time as a week before, it stores an alarm and enqueues the reminder worker
 * (ui.si.MyWork) for a week later, ten minutes before that time. WorkManager runs the worker when
 * its delay is met; the worker hands the ticket's id to MyIntentService, which shows the purchase
 * reminder; the reminder opens SIPeriodCycleTicketActivity, whose Pay asks for the ticket's next
 * step again. The wizard's path to the waiting screen is WizardScreensTest's; here the waiting
 * screen is handed the periodic ticket as the discount screen's SiTicketsBuilder makes it: a
 * 60-minute ticket with the student discount at the first organizer.
 */
@RunWith(RobolectricTestRunner.class)
public class SiReminderTest {
    private BackendStandIn backend;
    private App app;

    @Before
    public void start() throws Exception {
        backend = startBackend("device-si");
        app = (App) RuntimeEnvironment.getApplication();
        // As Android does when the app's process starts: the startup provider the manifest
        // declares initializes WorkManager.
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
    }

    @After
    public void stop() {
        stopBackend(backend);
        // WorkManager keeps its instance in a static and its work in its own database; the next
        // test's process starts without either.
        read(() -> {
            try {
                WorkManager.getInstance(app).cancelAllWork().getResult().get(10, TimeUnit.SECONDS);
                return WorkManager.getInstance(app).pruneWork().getResult().get(10, TimeUnit.SECONDS);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        WorkManagerImpl.setDelegate(null);
    }

    @Test
    public void theReminderWorkShowsTheNotificationThatOpensTheTicket() {
        SIPeriodCycleSingleTickets bought = boughtAgainAfterAWeek();

        // The second purchase stored an alarm and enqueued the reminder work a week ahead, for the
        // purchase of a week ago.
        long id = bought.getDay().getTimeInMillis();
        WorkInfo reminder = enqueuedReminder();
        assertEquals(WorkInfo.State.ENQUEUED, reminder.getState());
        assertEquals(1, alarms());

        // WorkManager runs the work once its delay is met; the worker starts the reminder service.
        WorkManagerImpl.getInstance(app).startWork(reminder.getId().toString());
        Intent started = awaitService();
        assertEquals("ACTION_SI_ID", started.getAction());
        assertEquals(id, started.getLongExtra("id", 0));
        MyIntentService service = Robolectric.buildService(MyIntentService.class, started).create().get();
        service.onHandleIntent(started);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        await(() -> !shadowOf(manager).getAllNotifications().isEmpty());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(app.getString(R.string.ticket_purchase_reminder), shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(0, alarms());
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(SIPeriodCycleTicketActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals(id, opens.getLongExtra("si_id", 0));

        // The screen shows the ticket's day and the steps chosen for it (the ticket kind, a CONTRACT
        // step, is not listed: the discount is).
        Activity screen = open(opens);
        String day = app.getResources().getStringArray(R.array.days_name_array)[bought.getDayName()];
        assertEquals(app.getString(R.string.si_period_cycle_info, day), text(screen, R.id.tv_si_period_cycle_info));
        RecyclerView steps = screen.findViewById(R.id.steps_list);
        assertEquals(1, steps.getAdapter().getItemCount());
    }

    @Test
    public void payOnTheRemindersScreenAsksForTheTicketAgainUpToThePayment() {
        SIPeriodCycleSingleTickets bought = storedAfterActivation();
        // The screen as the reminder opens it.
        Activity screen = open(new Intent(app, SIPeriodCycleTicketActivity.class).putExtra("si_id", bought.getDay().getTimeInMillis()));
        click(screen, R.id.bt_pay);

        // The stored request goes to goNextStep again; the wizard opens the payment step it answers.
        Intent payment = started(screen, "pl.bralenor.mka.imka.ui.wizard.ChosePaymentTypeActivity");
        assertEquals("PAYMENT", payment.getStringExtra("current_level"));
        SIPeriodCycleSingleTickets carried = payment.getParcelableExtra("si_period_cycle_single_tickets");
        assertEquals(bought.getDay().getTimeInMillis(), carried.getDay().getTimeInMillis());
        List<CDMWizzardStepResponse> steps = payment.getParcelableArrayListExtra("items");
        assertEquals("60-minute ticket", steps.get(1).getItems().get(0).getLabel());
        CDMWizzardStepItemResponse discount = steps.get(2).getItems().get(0);
        assertEquals("Student", discount.getLabel());
        assertEquals("3.00", discount.getPrice().toPlainString());
        assertEquals("PAYMENT", steps.get(3).getLevel());
        // The payment screen opens on it (nothing on this path hands the wizard's price on).
        open(payment);
    }

    @Test
    public void notNowDontShowAgainAndABoot() {
        SIPeriodCycleSingleTickets bought = storedAfterActivation();
        long id = bought.getDay().getTimeInMillis();
        Intent reminder = new Intent(app, SIPeriodCycleTicketActivity.class).putExtra("si_id", id);

        // "Not now" closes the screen back to the main screen, which is open.
        Activity screen = open(reminder);
        click(screen, R.id.bt_not_now);
        assertTrue(screen.isFinishing());

        // "Don't show again": the switch turns the recording of periodic purchases off, and closing
        // the screen deletes the stored ones, so the reminder for this ticket shows nothing.
        ActivityController<SIPeriodCycleTicketActivity> again = Robolectric.buildActivity(SIPeriodCycleTicketActivity.class, reminder).setup();
        ((CompoundButton) again.get().findViewById(R.id.no_show_again_switch)).setChecked(true);
        again.pause().stop().destroy();
        SiPeriodCycleTicketDao tickets = (SiPeriodCycleTicketDao) app.component.moduleSeventeen.get();
        await(() -> read(() -> tickets.findTicketByDay(id)) == null);
        assertFalse(((SharedPreferences) app.component.moduleTwenty.get()).getBoolean("si_period_cycle_allow", true));
        Intent service = new Intent(app, MyIntentService.class).setAction("ACTION_SI_ID").putExtra("id", id);
        Robolectric.buildService(MyIntentService.class, service).create().get().onHandleIntent(service);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

        // After a boot the receiver reads the stored alarms and schedules no work (the code's loop
        // over them is empty).
        WorkManagerStartReceiver boot = new WorkManagerStartReceiver();
        boot.onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertTrue(read(this::reminders).stream().noneMatch(work -> work.getState() == WorkInfo.State.ENQUEUED));
    }

    /** After an activation: the 60-minute student ticket bought a week ago, as the app stores it. */
    private SIPeriodCycleSingleTickets storedAfterActivation() {
        awaitNext(submitFullVersionCode(app, backend.issueFullVersionCode("ola.full")));
        Calendar weekAgo = Calendar.getInstance();
        weekAgo.add(Calendar.DAY_OF_YEAR, -7);
        weekAgo.set(Calendar.SECOND, 0);
        weekAgo.set(Calendar.MILLISECOND, 0);
        SIPeriodCycleSingleTickets before = ticket(weekAgo);
        SiPeriodCycleTicketDao tickets = (SiPeriodCycleTicketDao) app.component.moduleSeventeen.get();
        read(() -> {
            tickets.insertAdapter25.insert(before);
            return null;
        });
        return before;
    }

    /**
     * After an activation: a 60-minute student ticket bought a week ago (stored as the
     * finish-purchase task stores it) and again now, through the waiting screen the wizard opens
     * after a wallet payment. Returns the purchase of a week ago, whose day the reminder is for
     * (the first of the matching purchases, by day).
     */
    private SIPeriodCycleSingleTickets boughtAgainAfterAWeek() {
        SIPeriodCycleSingleTickets before = storedAfterActivation();
        SIPeriodCycleSingleTickets today = ticket(Calendar.getInstance());
        Intent waiting = new Intent(app, WaitingForPaymentResultActivity.class)
                .putExtra("price", 3.0)
                .putExtra("purchase_transaction_enum", PurchaseTransactionEnum.TICKET.getType())
                .putExtra("is_pay_by_purse", true)
                .putExtra("si_period_cycle_single_tickets", today);
        open(waiting);
        await(() -> alarms() == 1);
        return before;
    }

    /** The ticket as the wizard hands it to the waiting screen, bought on that day. */
    private static SIPeriodCycleSingleTickets ticket(Calendar day) {
        ArrayList<CDMWizzardStepItemRequest> chosen = new ArrayList<>(Arrays.asList(
                new CDMWizzardStepItemRequest("OPERATOR", "ORG-1", 0L, null, null, null, null),
                new CDMWizzardStepItemRequest("CONTRACT", "CBC-60", 0L, null, null, null, null),
                new CDMWizzardStepItemRequest("PRICE", "2", 0L, null, null, null, null)));
        ArrayList<CDMOperatorSteps> groups = new ArrayList<>();
        groups.add(new CDMOperatorSteps(chosen, null, "ORG-1", null, 0));
        CDMWizzardNextStepRequest request = new CDMWizzardNextStepRequest(TransactionType.SINGLE_TICKET, groups, null, null);
        List<CDMWizzardStepResponse> answered = new ArrayList<>();
        answered.add(step("OPERATOR", "ORG-1", "City Bus Company tickets"));
        answered.add(step("CONTRACT", "CBC-60", "60-minute ticket"));
        return new SIPeriodCycleSingleTickets(day, request, "1", "ORG-1",
                Arrays.asList(value("CONTRACT", "CBC-60", "60-minute ticket"), value("PRICE", "2", "Student")),
                new ArrayList<>(), null, day.get(Calendar.DAY_OF_WEEK) - 1,
                day.get(Calendar.HOUR_OF_DAY) * 60 + day.get(Calendar.MINUTE), day.get(Calendar.DAY_OF_YEAR), answered);
    }

    private static pl.bralenor.mka.imka.entity.StepValue value(String level, String value, String label) {
        return new pl.bralenor.mka.imka.entity.StepValue(level, label, value, null, null, null, null, null, null, null, null);
    }

    private static CDMWizzardStepResponse step(String level, String value, String label) {
        CDMWizzardStepItemResponse item = new CDMWizzardStepItemResponse(value, label, "PLN", null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null);
        return new CDMWizzardStepResponse(level, null, "PLN", 0L, new ArrayList<>(Arrays.asList(item)), null, level, null, null, null,
                null, false, null, null, null, null, null);
    }

    /** The reminder work, once WorkManager has stored it (it enqueues off the caller's thread). */
    private WorkInfo enqueuedReminder() {
        List<List<WorkInfo>> works = new ArrayList<>();
        await(() -> {
            works.clear();
            works.add(read(this::reminders));
            return !works.get(0).isEmpty();
        });
        assertEquals(1, works.get(0).size());
        return works.get(0).get(0);
    }

    private List<WorkInfo> reminders() {
        try {
            return WorkManager.getInstance(app).getWorkInfosByTag(MyWork.class.getName()).get(10, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private int alarms() {
        SiDao dao = (SiDao) app.component.moduleSixteen.get();
        return read(() -> {
            try (Cursor rows = dao.database.query("SELECT * FROM si_alarm", null)) {
                return rows.getCount();
            }
        });
    }

    /** Waits for the screen to start the named one (screens started earlier may be queued ahead of it). */
    private static Intent started(Activity from, String name) {
        Intent[] found = new Intent[1];
        await(() -> {
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(name)) {
                found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private Intent awaitService() {
        Intent[] started = new Intent[1];
        await(() -> {
            Intent next = shadowOf(app).getNextStartedService();
            if (next != null && next.getComponent().getClassName().equals(MyIntentService.class.getName())) {
                started[0] = next;
            }
            return started[0] != null;
        });
        return started[0];
    }
}
