package push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Backends.startBackend;
import static support.Backends.stopBackend;
import static support.Screens.awaitNext;
import static support.Screens.click;
import static support.Screens.open;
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

import backend.BackendStandIn;
import com.google.firebase.messaging.RemoteMessage;
import core.ContextHolder;
import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.app.App;
import pl.bralenor.mka.imka.service.MyFirebaseMessagingService;
import pl.bralenor.mka.imka.ui.MainActivity;
import pl.bralenor.mka.imka.ui.notification.NotificationActivity;
import pl.bralenor.mka.imka.ui.notification.NotificationsActivity;
import pl.bralenor.mka.imka.ui.notification.SpecialNotificationsActivity;

/**
 * The notification centre from the main screen: the special notifications the main screen fetched
 * (getSpecialNotificationsQueue, getSpecialNotification) open on their own screen, and the bell
 * opens the centre whose first tab lists them under their start date; its second tab is the
 * operators' messages. With none stored the centre shows its placeholder.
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
