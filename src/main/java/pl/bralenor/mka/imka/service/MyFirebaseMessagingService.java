/*
 * Turns incoming push intents into local notifications. handleIntent copies each intent extra as a
 * string into a bundle, adds a "google.to" entry, wraps the bundle in a RemoteMessage and passes
 * it to onMessageReceived. If there are no extras, or any step of that copy throws, the parent
 * class handles the intent instead. onMessageReceived posts a notification through
 * showNotification only when the message carries both a title and a body. showNotification is
 * synchronized on the service, so concurrent calls on this instance do not interleave their
 * updates of the shared request counter in NotificationHelper.
 */
package pl.bralenor.mka.imka.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;

import fcm.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import proto.PreconditionsUtil;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import androidx.collection.ArrayMap;

import pl.bralenor.mka.imka.ui.notification.NotificationActivity;


import app.error.MessageHolder;

import app.ui.NotificationHelper;

import io.reactivex.subjects.PublishSubject;

public final class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * The incremented counter serves as both the PendingIntent request code and the notification
     * id, so each call posts a separate notification instead of replacing the last one. For
     * example, a counter of 4 becomes 5, and notification 5 is posted with request code 5.
     */
    public final void showNotification(Context context, String str, String str2) {
        synchronized (this) {
            Intent intent = new Intent(context, NotificationActivity.class);
            int requestCode = NotificationHelper.requestCounter + 1;
            NotificationHelper.requestCounter = requestCode;
            // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
            PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, intent, 201326592);
            NotificationHelper notificationHelper = new NotificationHelper(context);
            Notification.Builder builder = notificationHelper.getNotificationBuilder(str, str2, pendingIntent);
            builder.setShowWhen(true);
            notificationHelper.notificationManager.notify(requestCode, builder.build());
        }
    }

    @Override
    public final void handleIntent(Intent intent) {
        PreconditionsUtil.checkNotNullParam(intent, "intent");
        try {
            if (intent.getExtras() != null) {
                Bundle bundle = new Bundle();
                // Values are converted with String.valueOf, so a null extra becomes the text
                // "null" and a non-string extra is flattened to its toString form.
                ArrayMap arrayMap = new ArrayMap();
                String to = "MyFirebaseMessagingService";
                if (TextUtils.isEmpty(to)) {
                    throw new IllegalArgumentException("Invalid to: " + to);
                }
                bundle.putString("google.to", to);
                BaseBundle extras = intent.getExtras();
                PreconditionsUtil.checkNotNull(extras);
                Set<String> keySet = extras.keySet();
                for (String it : keySet) {
                    PreconditionsUtil.checkNotNull(it);
                    BaseBundle extras1 = intent.getExtras();
                    PreconditionsUtil.checkNotNull(extras1);
                    Object obj = extras1.get(it);
                    arrayMap.put(it, String.valueOf(obj));
                }
                Bundle messageBundle = new Bundle();
                Set entrySet = arrayMap.entrySet();
                Iterator iterator = entrySet.iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    messageBundle.putString((String) entry.getKey(), (String) entry.getValue());
                }
                // The "google.to" bundle is merged after the copied extras, so its entry overrides
                // any extra with the same key.
                messageBundle.putAll(bundle);
                bundle.remove("from");
                onMessageReceived(new RemoteMessage(messageBundle));
                return;
            }
            // Only an intent without extras reaches this line on the normal path.
            super.handleIntent(intent);
        } catch (Exception e) {
            super.handleIntent(intent);
        }
    }

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        String str;
        String str2;
        try {
            RemoteMessage.Notification notification = remoteMessage.getNotification();
            if (notification != null) {
                str = notification.getTitle();
            } else {
                str = null;
            }
            RemoteMessage.Notification notification2 = remoteMessage.getNotification();
            if (notification2 != null) {
                str2 = notification2.getBody();
            } else {
                str2 = null;
            }
            if (str != null && str2 != null) {
                Context applicationContext = getApplicationContext();
                PreconditionsUtil.checkNotNullExpressionValue(applicationContext, "applicationContext");
                showNotification(applicationContext, str, str2);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public final void d(String s) {
        PreconditionsUtil.checkNotNullParam(s, "s");
        // The string must be non-null. It is wrapped in a MessageHolder and pushed to a newly
        // created PublishSubject.
        PublishSubject.create().onNext(new MessageHolder(s));
    }
}
