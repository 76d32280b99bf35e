package push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Backends.awaitRequests;
import static support.Backends.startBackend;
import static support.Backends.stopBackend;
import static support.Screens.await;
import static support.Screens.awaitNext;
import static support.Screens.click;
import static support.Screens.open;
import static support.Screens.read;
import static support.Screens.shows;
import static support.Screens.submitFullVersionCode;
import static support.Screens.text;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.concurrent.TimeUnit;

import app.storage.AuthorizeApplicationDao2;
import backend.BackendStandIn;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import core.ContextHolder;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.app.App;
import pl.bralenor.mka.imka.response.notification.SpecialNotification;
import pl.bralenor.mka.imka.response.notification.SpecialNotificationCta;
import pl.bralenor.mka.imka.service.MyFirebaseMessagingService;
import pl.bralenor.mka.imka.ui.LoyaltyProgramActivity;
import pl.bralenor.mka.imka.ui.MainActivity;
import pl.bralenor.mka.imka.ui.notification.NotificationActivity;
import pl.bralenor.mka.imka.ui.notification.NotificationsActivity;
import pl.bralenor.mka.imka.ui.notification.SpecialNotificationsActivity;
import pl.bralenor.mka.imka.ui.settings.MyDataActivity;

/**
 * The notification centre from the main screen: the special notifications the main screen fetched
 * (getSpecialNotificationsQueue, getSpecialNotification) open on their own screen, and the bell
 * opens the centre whose first tab lists them under their start date; its second tab is the
 * operators' messages. With none stored the centre shows its placeholder. A notification's call to
 * action opens the module it names. Once the main screen has loaded the account, the push token
 * Firebase gives the device reaches the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationCentreTest {
    private BackendStandIn backend;
    private App app;

    @Before
    public void start() throws Exception {
        backend = startBackend("device-20");
        app = (App) RuntimeEnvironment.getApplication();
    }

    @After
    public void stop() {
        // The main screen's background work (the push token asked of Firebase) ends within the test.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try { Thread.sleep(50); } catch (InterruptedException e) { }
        }
        stopBackend(backend);
        FirebaseMessaging.getInstance().giveToken(null);
        RxJavaPlugins.reset();
    }

    @Test
    public void theSpecialNotificationsShowAndAreListedInTheCentre() {
        Activity main = awaitNext(submitFullVersionCode(app, backend.issueFullVersionCode("ewa.full")));
        Intent shown = awaitScreen(main, SpecialNotificationsActivity.class);
        SpecialNotificationsActivity special = (SpecialNotificationsActivity) open(shown);
        androidx.viewpager2.widget.ViewPager2 pager = special.findViewById(R.id.view_pager_notifications);
        View page = row((RecyclerView) pager.getChildAt(0), 0);
        assertEquals("Winter timetable", text(page, R.id.tv_name));
        assertEquals("The winter timetable starts on Monday.", text(page, R.id.tv_description));

        NotificationsActivity centre = openCentre(main);
        RecyclerView list = centre.findViewById(R.id.notification_group_list);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Winter timetable", text(row(list, 1), R.id.tv_name));
        assertEquals(View.GONE, centre.findViewById(R.id.placeholder).getVisibility());
    }

    @Test
    public void anEmptyListShowsThePlaceholder() {
        backend.withdrawSpecialNotifications();
        Activity main = awaitNext(submitFullVersionCode(app, backend.issueFullVersionCode("ewa.full")));
        NotificationsActivity centre = openCentre(main);
        assertEquals(0, ((RecyclerView) centre.findViewById(R.id.notification_group_list)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, centre.findViewById(R.id.placeholder).getVisibility());
    }

    /**
     * A push message handed to the app's messaging service as Firebase hands it shows a
     * notification; tapped once the app's screens are gone, its screen opens the main screen
     * (the app is activated); tapped while the app is open, it just closes.
     */
    @Test
    public void aPushMessagesNotificationOpensTheApp() {
        Activity main = awaitNext(submitFullVersionCode(app, backend.issueFullVersionCode("ewa.full")));
        Bundle message = new Bundle();
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", "Tram 4 diverted");
        message.putString("gcm.n.body", "Until Sunday trams run via Main Street");
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(message));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Tram 4 diverted", shown.extras.getString(Notification.EXTRA_TITLE));
        Intent tapped = shadowOf(shown.contentIntent).getSavedIntent();
        // The app's screens are gone (its process ended) when the user taps the notification.
        ContextHolder.activityStack.clear();
        Activity opened = open(tapped);
        assertEquals(NotificationActivity.class, opened.getClass());
        assertEquals(MainActivity.class, open(awaitScreen(opened, MainActivity.class)).getClass());
        // With the app's screens open, the notification's screen just closes.
        assertTrue(open(tapped).isFinishing());
    }

    /**
     * A special notification whose call to action names the loyalty programme: its page shows the
     * button, which opens LoyaltyProgramActivity; in the centre, another's call to action (my
     * data) opens that module's screen.
     */
    @Test
    public void aCallToActionOpensTheModuleItNames() {
        backend.withdrawSpecialNotifications();
        backend.addSpecialNotification(withCta(7L, "Collect points", new SpecialNotificationCta("Join", null, "LOYALTY_PROGRAM")));
        backend.addSpecialNotification(withCta(8L, "Check your data", new SpecialNotificationCta("My data", null, "MY_DATA")));
        Activity main = awaitNext(submitFullVersionCode(app, backend.issueFullVersionCode("ewa.full")));
        SpecialNotificationsActivity special = (SpecialNotificationsActivity) open(awaitScreen(main, SpecialNotificationsActivity.class));
        View page = row((RecyclerView) ((androidx.viewpager2.widget.ViewPager2) special.findViewById(R.id.view_pager_notifications)).getChildAt(0), 0);
        assertEquals("Collect points", text(page, R.id.tv_name));
        assertEquals("Join", text(page, R.id.bt_cta1));
        assertEquals(View.GONE, page.findViewById(R.id.bt_cta2).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page.findViewById(R.id.bt_cta1).performClick();
        assertEquals(LoyaltyProgramActivity.class, open(awaitScreen(special, LoyaltyProgramActivity.class)).getClass());

        NotificationsActivity centre = openCentre(main);
        RecyclerView list = centre.findViewById(R.id.notification_group_list);
        View other = null;
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            View shown = row(list, position);
            other = shows(shown, "Check your data") ? shown : other;
        }
        assertEquals("My data", text(other, R.id.bt_cta1));
        other.findViewById(R.id.bt_cta1).performClick();
        assertEquals(MyDataActivity.class, open(awaitScreen(centre, MyDataActivity.class)).getClass());
    }

    /** With a push token from Firebase, the main screen's view model sends it to the backend on its timer (a minute). */
    @Test
    public void thePushTokenReachesTheBackend() {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        FirebaseMessaging.getInstance().giveToken("push-token-20");
        awaitNext(submitFullVersionCode(app, backend.issueFullVersionCode("ewa.full")));
        String cardId = read(() -> ((AuthorizeApplicationDao2) app.component.scopedFive.get()).getApplication(0)).getCardId();
        await(() -> {
            clock.advanceTimeBy(1, TimeUnit.MINUTES);
            return "push-token-20".equals(backend.card(cardId).registrationId);
        });
    }

    /**
     * Without a token from Firebase (no Play services) the backend is sent none; a call to action
     * naming no module the app knows leaves the notification's page as it is.
     */
    @Test
    public void noTokenIsSentWithoutOneAndAnUnknownModuleOpensNothing() {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        backend.withdrawSpecialNotifications();
        backend.addSpecialNotification(withCta(9L, "New feature", new SpecialNotificationCta("Try it", null, "TELEPORT")));
        Activity main = awaitNext(submitFullVersionCode(app, backend.issueFullVersionCode("ewa.full")));
        SpecialNotificationsActivity special = (SpecialNotificationsActivity) open(awaitScreen(main, SpecialNotificationsActivity.class));
        View page = row((RecyclerView) ((androidx.viewpager2.widget.ViewPager2) special.findViewById(R.id.view_pager_notifications)).getChildAt(0), 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page.findViewById(R.id.bt_cta1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(special).getNextStartedActivity() == null && !special.isFinishing());
        clock.advanceTimeBy(5, TimeUnit.MINUTES);
        awaitRequests();
        String cardId = read(() -> ((AuthorizeApplicationDao2) app.component.scopedFive.get()).getApplication(0)).getCardId();
        assertNull(backend.card(cardId).registrationId);
    }

    /** A special notification shown from yesterday for a year, with one call to action. */
    private static SpecialNotification withCta(long id, String name, SpecialNotificationCta cta) {
        DateTimeFormatter iso = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
        Instant now = Instant.now();
        return new SpecialNotification(null, name, name + ".", id, "ONCE", iso.format(now.minus(1, ChronoUnit.DAYS)),
                iso.format(now.plus(365, ChronoUnit.DAYS)), false, cta, null);
    }

    /** The main screen's bell opens the notification centre. */
    private static NotificationsActivity openCentre(Activity main) {
        // The main screen's first loads (the operators' messages last) have come back.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        click(main, R.id.notification);
        NotificationsActivity centre = (NotificationsActivity) open(awaitScreen(main, NotificationsActivity.class));
        shadowOf(Looper.getMainLooper()).idle();
        return centre;
    }

    /** Waits until the named screen is started; others started meanwhile are passed over. */
    private static Intent awaitScreen(Activity from, Class<?> screen) {
        for (int i = 0; i < 300; i++) {
            for (Intent started = shadowOf(from).getNextStartedActivity(); started != null; started = shadowOf(from).getNextStartedActivity()) {
                if (started.getComponent() != null && screen.getName().equals(started.getComponent().getClassName())) {
                    return started;
                }
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try { Thread.sleep(20); } catch (InterruptedException e) { }
        }
        throw new AssertionError(screen.getSimpleName() + " not started");
    }

    private static View row(RecyclerView rows, int position) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        return rows.getLayoutManager().findViewByPosition(position);
    }
}
