/*
 * Sends the broadcasts Android would deliver to the app's reminder receivers and checks what they
 * produce. The alarm tests build an explicit intent to MyBroadCastReceiver carrying the alarm's
 * extras and send it through the application. They then run the main looper so the broadcast is
 * delivered, and read the posted notification and the intent its tap opens. The boot test calls
 * the boot receiver directly and only checks that its DAO was injected.
 */
package push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.bralenor.mka.imka.service.MyBroadCastReceiver;
import pl.bralenor.mka.imka.service.WorkManagerStartReceiver;
import pl.bralenor.mka.imka.ui.tickets.SubscriptionNotificationActivity;

/** The reminders Android delivers: the periodic-ticket alarm's broadcast and the boot. */
@RunWith(RobolectricTestRunner.class)
public class RemindersTest {

    @Test
    public void theAlarmsBroadcastShowsTheReminderThatOpensTheSubscription() {
        Context app = RuntimeEnvironment.getApplication();
        // The extras use the keys the receiver reads; the position is put as a long.
        Intent alarm = new Intent(app, MyBroadCastReceiver.class)
                .putExtra("id", 7L).putExtra("position", 2L)
                .putExtra("tittle", "Periodic ticket").putExtra("msg", "Your ticket ends tomorrow")
                .putExtra("action_name", "Renew");
        app.sendBroadcast(alarm);
        // Robolectric queues the broadcast on the main looper, so nothing is shown until the
        // looper is idled.
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up by the fixed id 72, so this test pins that id.
        Notification shown = shadowOf(manager).getNotification(72);
        assertEquals("Periodic ticket", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your ticket ends tomorrow", shown.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertEquals("Renew", shown.actions[0].title.toString());
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(SubscriptionNotificationActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals(7L, opens.getLongExtra("id", 0));
        // The position, sent as the long 2, arrives at the ticket screen as the int extra "pos".
        assertEquals(2, opens.getIntExtra("pos", 0));
    }

    @Test
    public void aReminderForATicketWithATenDigitIdIsShownToo() {
        Context app = RuntimeEnvironment.getApplication();
        // 4000000001 is above Integer.MAX_VALUE (2147483647), and no action name is given; the
        // notification is taken as the only one shown rather than looked up by id.
        Intent alarm = new Intent(app, MyBroadCastReceiver.class)
                .putExtra("id", 4000000001L).putExtra("position", 2L)
                .putExtra("tittle", "Periodic ticket").putExtra("msg", "Your ticket ends tomorrow");
        app.sendBroadcast(alarm);
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Periodic ticket", shown.extras.getString(Notification.EXTRA_TITLE));
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(SubscriptionNotificationActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals(4000000001L, opens.getLongExtra("id", 0));
    }

    @Test
    public void afterABootTheReceiverReadsTheStoredAlarmsThroughTheGraph() {
        // The code reads the si_alarm table and schedules nothing for its rows.
        WorkManagerStartReceiver boot = new WorkManagerStartReceiver();
        boot.onReceive(RuntimeEnvironment.getApplication(), new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Only the injected field is checked; no scheduled work is asserted here.
        assertNotNull(boot.siAlarmDao);
    }
}
