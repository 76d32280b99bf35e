// The cases of PaymentCardClickAction.invoke()'s when(kind) (ItemClickAction.kt) for lists not yet built,
// moved here unchanged with their imports; they go back into ItemClickAction.kt as their classes come in.
import android.content.Context
import android.content.Intent
import notificationadapter.NotificationClickListener
import app.notifications2.NotificationsFragment
import adapter.ProfileInteraction
import app.users.ProfileFragment
import pl.bralenor.mka.imka.entity.profile.Profile
import pl.bralenor.mka.imka.response.notification.SpecialNotification
import pl.bralenor.mka.imka.ui.profilling.AddEditExtraProfileActivity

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
            else -> {
                // Any kind other than 0 to 3 is handled as a profile click.
                val listener = target as ProfileInteraction
                val profile = item as Profile
                val fragment = listener as ProfileFragment
                // The editor opens only when the tapped row equals the view model's pending
                // position; other taps do nothing.
                if (position == fragment.profileViewModel.pendingPosition) {
                    val intent = Intent(fragment.g() as Context, AddEditExtraProfileActivity::class.java)
                    // The editor reads the profile from the "profile" extra, so both sides must
                    // use the same key.
                    intent.putExtra("profile", profile)
                    (fragment.g() as Context).startActivity(intent)
                }
                return
            }
