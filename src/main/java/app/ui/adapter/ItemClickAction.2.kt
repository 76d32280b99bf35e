// The case of PaymentCardClickAction.invoke()'s when(kind) (ItemClickAction.kt) that stays out, unchanged
// with its imports: kind 1 (the notifications list) needs notificationadapter.NotificationClickListener and
// NotificationsFragment's notificationGroupAdapter, which stand nowhere. It goes back when they come in.
import notificationadapter.NotificationClickListener
import app.notifications2.NotificationsFragment
import pl.bralenor.mka.imka.response.notification.SpecialNotification

            1 -> {
                val listener = target as NotificationClickListener
                val notification = item as SpecialNotification
                val fragment = listener as NotificationsFragment
                val groupAdapter = fragment.notificationGroupAdapter
                // Tapping the selected notification again clears the selection
                groupAdapter.h = if ((groupAdapter.h as SpecialNotification?) == notification) null else notification
                groupAdapter.d()
                fragment.notificationGroupList.smoothScrollToPosition(position)
                return
            }
