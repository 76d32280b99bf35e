/*
 * Drives the app's Firebase messaging service with hand-built intents shaped like the ones
 * Firebase delivers, then inspects what the Robolectric notification manager recorded. The message
 * helper builds the intent with a title and, when one is given, a body. One test checks the single
 * notification's title, its expanded text and the activity its tap opens; the other checks that a
 * message without a body posts nothing. Each test creates its own service through Robolectric, so
 * the service's onCreate runs before handleIntent.
 */
package push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.bralenor.mka.imka.service.MyFirebaseMessagingService;
import pl.bralenor.mka.imka.ui.notification.NotificationActivity;

/** A push message handed to the messaging service as Firebase hands it (the push server is not rebuilt). */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    @Test
    public void aPushMessageShowsANotificationThatOpensTheNotificationScreen() {
        Context app = RuntimeEnvironment.getApplication();
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // handleIntent is the library's entry point for a raw delivered intent, so the library's
        // own handling runs before the app's message handler.
        service.handleIntent(message("Tram 4 diverted", "Until Sunday trams run via Main Street"));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Tram 4 diverted", shown.extras.getString(Notification.EXTRA_TITLE));
        // The body is read from the big-text extra, so the notification is expected to use an
        // expanded text style.
        assertEquals("Until Sunday trams run via Main Street", shown.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(NotificationActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void aMessageWithoutItsBodyShowsNothing() {
        Context app = RuntimeEnvironment.getApplication();
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.handleIntent(message("Tram 4 diverted", null));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }

    /** The intent Firebase delivers for a notification message. */
    private static Intent message(String title, String body) {
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("from", "sender").putExtra("gcm.n.e", "1").putExtra("gcm.n.title", title);
        // With no body, the extra is left out rather than put as null, so the message carries no
        // body key at all.
        return body == null ? intent : intent.putExtra("gcm.n.body", body);
    }
}
