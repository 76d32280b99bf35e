/*
 * Wraps a context to register the app's notification channel and to make notification builders for
 * it. On Android O and later, construction creates one high-importance channel that shows a badge
 * and plays the default notification sound. getNotificationBuilder uses that channel unless told
 * otherwise. Builders are returned unbuilt, so callers still choose an id and post them through
 * notificationManager.
 */
package app.ui

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import pl.bralenor.mka.imka.R

class NotificationHelper(context: Context) : ContextWrapper(context) {

    @JvmField
    val notificationManager =
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    init {
        // From O on, a notification is only shown if its channel exists, so creating the channel
        // in init means it is in place before any builder from this instance is posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val uri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notificationChannels: MutableList<NotificationChannel> = mutableListOf()

            val defaultChannel = NotificationChannel(
                imkaDefaultChannelsId, "Notification", NotificationManager.IMPORTANCE_HIGH
            )
            defaultChannel.setShowBadge(true)
            defaultChannel.setSound(uri, null)
            notificationChannels.add(defaultChannel)

            notificationManager.createNotificationChannels(notificationChannels)
        }
    }

    @JvmOverloads
    fun getNotificationBuilder(
        title: String?,
        message: String?,
        intent: PendingIntent? = null,
        channelId: String = imkaDefaultChannelsId,
        action: Notification.Action? = null
    ): Notification.Builder {
        // The pre-O constructor takes no channel, so channelId has no effect there.
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder(applicationContext, channelId)
        } else {
            Notification.Builder(applicationContext)
        }
        builder.setSmallIcon(R.drawable.imka_icon)
        builder.setLargeIcon(BitmapFactory.decodeResource(resources, R.drawable.imka_icon))
        builder.setColor(resources.getColor(R.color.transparent))

        if (intent != null)
            builder.setContentIntent(intent)

        // Every notification gets the same group key and the current time. It uses big-text style
        // so the full message shows, and it is dismissed when tapped.
        builder.setContentTitle(title)
            .setWhen(System.currentTimeMillis())
            .setStyle(Notification.BigTextStyle().bigText(message))
            .setAutoCancel(true)
            .setGroup(imkaWorkEmailGroupKey)

        if (action != null) {
            builder.addAction(action)
            builder.setAutoCancel(true)
        }
        return builder
    }

    companion object {
        private const val imkaWorkEmailGroupKey = "GROUP_KEY_WORK_EMAIL"

        @JvmField
        var requestCounter = 0

        /**
         * The id that init registers and that builders use by default. A caller that passes
         * another channelId must create that channel on O and later.
         */
        const val imkaDefaultChannelsId = "imka.default_channel"
    }
}
