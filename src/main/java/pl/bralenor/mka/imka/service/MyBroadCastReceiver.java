/*
 * Turns a broadcast into a notification that opens SubscriptionNotificationActivity. It first asks
 * TransportMapMarkers for the activity count and starts the SplashScreenActivity component when
 * that count is zero. It then reads title, message, id, position and an optional action label from
 * the intent extras. Only when context, title and message are all present does it post the
 * notification through NotificationHelper.
 */
package pl.bralenor.mka.imka.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import map.markers.TransportMapMarkers;

import app.ui.NotificationHelper;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.ui.SplashScreenActivity;
import pl.bralenor.mka.imka.ui.tickets.SubscriptionNotificationActivity;

public final class MyBroadCastReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // The shared instance is created on first use so the count check below can run.
        if (TransportMapMarkers.instance == null) {
            TransportMapMarkers.instance = new TransportMapMarkers();
        }
        TransportMapMarkers transportMapMarkers = TransportMapMarkers.instance;
        Notification.Action action = null;
        Integer activityCount = null;
        if (transportMapMarkers != null) {
            activityCount = TransportMapMarkers.getActivityCount();
        }
        // A null count or any non-zero count skips this start.
        if (activityCount != null && activityCount.intValue() == 0) {
            if (context != null) {
                context.startService(new Intent(context, SplashScreenActivity.class));
            }
        }
        String actionName = intent != null ? intent.getStringExtra("action_name") : null;
        Long id = intent != null ? Long.valueOf(intent.getLongExtra("id", 0)) : null;
        // Position is read as a long extra and narrowed to int; a missing extra gives 0.
        Integer position = intent != null ? Integer.valueOf((int) intent.getLongExtra("position", 0)) : null;
        // These extra keys, spelling included, must match the ones the sender puts on the intent.
        String title = intent != null ? intent.getStringExtra("tittle") : null;
        String message = intent != null ? intent.getStringExtra("msg") : null;
        if (!(context == null || title == null || message == null)) {
            // Notification id and request code are built from the id and position digits
            int requestCode;
            try {
                // The digits are joined as text, so id 12 and position 3 give "123", which parses
                // to 123. A value too long for an int, such as id 9999999999, throws and falls
                // back to the text's hash code.
                requestCode = Integer.parseInt("" + id + position);
            } catch (NumberFormatException e) {
                requestCode = ("" + id + position).hashCode();
            }
            // The notification is built and posted while holding this receiver's monitor.
            synchronized (this) {
                Intent intent2 = new Intent(context, SubscriptionNotificationActivity.class);
                intent2.putExtra("id", id);
                intent2.putExtra("pos", position);
                PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, intent2, 134217728 | PendingIntent.FLAG_IMMUTABLE);
                NotificationHelper notificationCreator = new NotificationHelper(context);
                int hasAction = 0;
                // An action button is added only for a non-empty action name; it fires the same
                // PendingIntent as tapping the notification.
                if (!(actionName == null || actionName.length() == 0)) {
                    hasAction = 1;
                }
                Notification.Builder builder = notificationCreator.getNotificationBuilder(title, message, pendingIntent, NotificationHelper.imkaDefaultChannelsId, hasAction != 0 ? new Notification.Action.Builder(R.drawable.imka_icon, actionName, pendingIntent).build() : action);
                builder.setShowWhen(true);
                // The notification id equals the PendingIntent request code, so a later broadcast
                // with the same id and position replaces this notification.
                notificationCreator.notificationManager.notify(requestCode, builder.build());
            }
        }
        if (intent != null) {
            intent.setAction("");
        }
    }
}
