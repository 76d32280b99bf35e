/*
 * Wraps one behaviour of the add/edit user screen in a no-argument function, picked by an integer
 * id through class delegation, so callers build it once and invoke it later. The lambda is chosen
 * at construction and the id is not kept, so an instance always repeats the same action. Every
 * action reads or writes the activity's views and its shared view model, and any id above 4 falls
 * through to the delete confirmation.
 */
package app.profile.listeners

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import app.beacon.BeaconViewModel
import app.dialog.DeleteProfileDialog
import network.NetworkChecker
import app.profile.vm.DiscountViewModel
import app.vision.RequestSender
import kotlinx.android.synthetic.main.activity_add_edit_user.*
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.entity.profile.ProfileUserSocialGroup
import pl.bralenor.mka.imka.entity.profile.User
import pl.bralenor.mka.imka.ui.profilling.AddEditUserActivity

/** Ids 0 and 1 create the screen's view models, ids 2 and up run its user actions. */
class AddEditUserAction(private val activity: AddEditUserActivity, actionId: Int) :
    Function0<Any> by when (actionId) {
        /**
         * ViewModelProvider hands back the same instance for this activity and class, so calling
         * this again does not create a second view model.
         */
        0 -> { { ViewModelProvider(activity, activity.viewModelFactory).get(DiscountViewModel::class.java) } }
        1 -> { { ViewModelProvider(activity, activity.viewModelFactory).get(BeaconViewModel::class.java) } }
        2 -> {
            {
                // Pending discounts are dropped before the exit check runs.
                activity.viewModel.discounts.clear()
                activity.confirmExitIfUnsaved()
            }
        }
        3 -> {
            {
                // With no focused view, currentFocus is null and the keyboard step is skipped.
                activity.currentFocus?.let { view ->
                    val inputMethodManager: InputMethodManager =
                        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
                }
                // When offline, this branch is skipped and nothing else in this action runs.
                if (NetworkChecker.isConnected(activity)) {
                    activity.blockUI(activity.progressbar_user)
                    // The button is not re-enabled here, so a second tap cannot start another add
                    // request.
                    activity.bt_add_user.isEnabled = false
                    activity.viewModel.let { viewModel ->
                        try {
                            val user = User(
                                0L, activity.et_entry_user_name.text.toString(),
                                viewModel.photoBase64, false, ArrayList<ProfileUserSocialGroup>(),
                                viewModel.pageIndex, viewModel.pendingDiscounts
                            )
                            // The empty list passed to the constructor is replaced by the groups
                            // built from the view model.
                            user.discounts = viewModel.buildSocialGroups()
                            RequestSender.addUser(user, viewModel.authorizeApplication,
                                viewModel.httpServices, viewModel.addUserRepository.profileUserDao,
                                activity, viewModel.discountsLiveData, viewModel.resultLiveData)
                        } catch (e: Exception) {
                            // Failures while building or sending the user are only printed.
                            e.printStackTrace()
                        }
                    }
                }
                // The block ends with an if that has no else, so Unit is returned explicitly.
                Unit
            }
        }
        4 -> {
            {
                // A null selected user or a non-master user goes straight to the update with a
                // null argument.
                if (activity.viewModel.selectedUser?.master == true) {
                    activity.showPinDialog(
                        activity.viewModel.authorizeApplication, activity, activity,
                        activity.getString(R.string.pin_tittle_authorize_change),
                        activity.getString(R.string.pin_info_authorize_change)
                    )
                } else {
                    activity.submitUserUpdate(null)
                }
            }
        }
        else -> {
            {
                // The dialog gets click listeners with ids 3 and 4 and is stored in
                // permissionDialog before it is shown.
                DeleteProfileDialog(activity,
                    AddEditUserClickListener(activity, 3),
                    AddEditUserClickListener(activity, 4),
                    activity.getString(R.string.deleting_user),
                    activity.getString(R.string.delete_user_info, activity.viewModel.selectedUser?.name)
                ).also { activity.permissionDialog = it }.show()
            }
        }
    }
