// The cases of PaymentCardClickAction.invoke()'s when(kind) (ItemClickAction.kt) for lists not yet built,
// moved here unchanged with their imports; they go back into ItemClickAction.kt as their classes come in.
import android.content.Context
import android.content.Intent
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatRadioButton
import ids.ViewIds
import notificationadapter.NotificationClickListener
import app.notifications2.NotificationsFragment
import adapter.ProfileInteraction
import app.users.ProfileFragment
import pl.bralenor.mka.imka.entity.PaymentCard
import pl.bralenor.mka.imka.entity.profile.Profile
import pl.bralenor.mka.imka.response.notification.SpecialNotification
import pl.bralenor.mka.imka.ui.profilling.AddEditExtraProfileActivity
import pl.bralenor.mka.imka.ui.wallet.SourceOfCashSupplyForWalletActivity

            0 -> {
                // Picking a card unchecks the Google Pay and P24 options and clears their
                // view-model flags, so only one payment source stays selected.
                val listener = (target as PaymentCardAdapter).listener
                if (listener != null) {
                    val paymentCard = item as PaymentCard
                    val activity = listener as SourceOfCashSupplyForWalletActivity
                    (activity.findCachedViewById(ViewIds.g_pay_switch) as RadioButton).isChecked = false
                    (activity.findCachedViewById(ViewIds.p24_switch) as AppCompatRadioButton).isChecked = false
                    activity.viewModel.googlePaySelected = false
                    activity.viewModel.p24Selected = false
                }
                // The selected position is updated even when no listener is attached.
                val adapter = target as PaymentCardAdapter
                adapter.selectedPosition = position
                adapter.d()
                return
            }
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
