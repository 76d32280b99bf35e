/*
 * Routes each value emitted to an androidx Observer to handling for one particular screen, chosen
 * by the integer kind given at construction. Each branch casts target to that screen's activity
 * type and the value to the type that screen's view model emits, then usually releases the blocked
 * UI before acting. Most error branches share one shape: codes -2 and -1 only pick two strings and
 * fall through to a notice dialog at the end of the branch, while codes 0, 5, 9 and any other code
 * act at once and return. The branches read and write state on the activities and their view
 * models, so the order of unblocking, dialogs, results and finish() in each branch is what the
 * screen sees.
 */
package app.dispatch

import pl.bralenor.mka.imka.ui.spp.ExtendParkingForAmountActivity
import pl.bralenor.mka.imka.ui.spp.ExtendParkingOnTimeActivity
import pl.bralenor.mka.imka.ui.settings.PaymentSettingsForOperatorsActivity
import pl.bralenor.mka.imka.ui.profilling.AddEditExtraProfileActivity
import pl.bralenor.mka.imka.ui.purchaseHistory.BillingSettingsActivity
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import app.parking.ParkedVehicleClickListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.listeners.ClickHandler as DialogCallbacks
import com.bumptech.glide.Glide
import app.dialog.InfoDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.elvavo.login.ErrorHolder
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.entity.ValueAndDiscountRightUtils
import pl.bralenor.mka.imka.ui.BaseBluetoothActivity
import pl.bralenor.mka.imka.ui.WaitingForCardVerificationActivity
import pl.bralenor.mka.imka.entity.PaymentCardsList
import pl.bralenor.mka.imka.ui.MainActivity
import pl.bralenor.mka.imka.ui.event.BuyEventTicketsActivity
import pl.bralenor.mka.imka.ui.event.SummaryEventActivity
import pl.bralenor.mka.imka.ui.login.ChooseVersionApplicationActivity
import pl.bralenor.mka.imka.entity.ActivationState
import pl.bralenor.mka.imka.entity.ErrorMsg
import pl.bralenor.mka.imka.ui.cico.CICODetailsActivity
import pl.bralenor.mka.imka.entity.profile.ProfileDisplay
import android.widget.ImageView
import pl.bralenor.mka.imka.entity.OperatorsItem
import pl.bralenor.mka.imka.ui.cicoHistory.CICOStatisticsActivity
import pl.bralenor.mka.imka.enum_.ActivationStep
import pl.bralenor.mka.imka.enum_.SmartCityRuleEnum
import pl.bralenor.mka.imka.ui.login.LoginImkaFullActivity
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.ActiveByMailActivity
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.InsertCodeActivity
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.LogInByMailActivity
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.LogInByMailFillDataActivity
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.LoginImkaLightActivity
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.SetPinActivity
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.SetPinAndMailActivity
import pl.bralenor.mka.imka.ui.spp.ActiveParkingActivity
import pl.bralenor.mka.imka.ui.spp.AddVehicleActivity
import pl.bralenor.mka.imka.ui.spp.ParkedVehicleInfoActivity
import pl.bralenor.mka.imka.util.KeyboardEditText
import pl.welrilin.p24lib.google_pay.GooglePayActivity
import pl.bralenor.mka.imka.ui.settings.MyDataActivity
import pl.bralenor.mka.imka.ui.planner.PlannerSummarySimpleActivity
import pl.bralenor.mka.imka.ui.cropImage.CropResultActivity
import pl.bralenor.mka.imka.ui.settings.NotificationsSettingsActivity
import pl.bralenor.mka.imka.entity.NotificationSettings
import android.widget.Switch
import views.ViewIds
import androidx.constraintlayout.widget.ConstraintLayout
import pl.bralenor.mka.imka.ui.planner.PlannerResultSimpleActivity
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout
import pl.bralenor.mka.imka.ui.purchaseHistory.PurchaseHistoryDetailsActivity
import pl.bralenor.mka.imka.ui.ralleVex.RalleVexHarvestedActivity
import pl.bralenor.mka.imka.enum_.PurchaseTransactionEnum
import pl.bralenor.mka.imka.ui.spp.EditVehicleActivity
import pl.bralenor.mka.imka.entity.Ticket
import pl.bralenor.mka.imka.ui.event.EventsListActivity
import pl.bralenor.mka.imka.ui.onBoarding.OnBoardingActivity
import proto.ApiHelpers
import network.NetworkChecker.isNetworkAvailable
import pl.bralenor.mka.imka.ui.payment.PayAndSaveActivity
import java.util.UUID

/**
 * Observer shared by several screens; [kind] selects which screen [target] is
 * and how the observed value is handled.
 */
class ResultDispatcher(
    val target: Any,
    val kind: Int,
) : Observer<Any?> {
    /**
     * Called with each emitted value. Nothing is checked at construction, so a kind paired with
     * the wrong target type, or a value of the wrong type, throws ClassCastException on the first
     * emission rather than when the dispatcher is created.
     */
    override fun onChanged(value: Any?) {
        // Branches match by value, so their order in the source does not matter. Any kind with no
        // branch of its own, such as 0, a negative number or anything above 28, lands in the final
        // else and is treated as a ParkedVehicleInfoActivity.
        when (kind) {
            3 -> {
                // This branch, unlike most others, has no null check: the value must be a non-null
                // PaymentCardsList, because the cast on the next line does not accept null.
                val activity = target as WaitingForCardVerificationActivity
                val paymentCardsList = value as PaymentCardsList
                val vm = activity.viewModel
                val resultIntent = Intent()
                // putParcelableArrayListExtra takes an ArrayList, so the card list is copied into
                // a new ArrayList before it is stored under "cardList".
                resultIntent.putParcelableArrayListExtra(
                    "cardList",
                    ArrayList(paymentCardsList.paymentCards),
                )
                // The result must be set before finish() so that the calling activity receives
                // RESULT_OK together with the card list.
                activity.setResult(Activity.RESULT_OK, resultIntent)
                // Disposing the verification subscription before finishing stops further emissions
                // from reaching this screen. The safe call means a missing subscription is
                // skipped.
                vm.cardVerificationState?.dispose()
                activity.finish()
            }
            4 -> {
                // The value may be null. It is compared with the stored profile using equals, so
                // repeated emissions of an equal profile do nothing. A change from a profile to
                // null still counts as a change.
                val activity = target as CICODetailsActivity
                val profileDisplay = value as ProfileDisplay?
                if (profileDisplay != activity.viewModel.profileDisplay) {
                    // The new profile is stored before loadProfilePicture runs, which keeps the
                    // stored value and the picture shown on screen in step. The slide-to-start
                    // text is shown again only when the profile has changed.
                    activity.viewModel.profileDisplay = profileDisplay
                    val ivProfilePictureDefault =
                        activity.findViewById<ImageView>(ViewIds.iv_photo)
                    activity.loadProfilePicture(
                        ivProfilePictureDefault,
                        activity.viewModel,
                        activity,
                        true,
                    )
                    activity.showSlideToStartText()
                }
            }
            5 -> {
                // The operator list is rebuilt on every emission, starting with the view model's
                // own operator, so entries from earlier emissions do not pile up. Example:
                // operator A and an emission of [B, C] give [A, B, C].
                val activity = target as CICOStatisticsActivity
                val operators = value as List<OperatorsItem>?
                activity.viewModel.operatorList =
                    arrayListOf(activity.viewModel.operator)
                // The emitted list must be a non-null ArrayList, because this cast accepts neither
                // null nor any other List type.
                activity.viewModel.operatorList.addAll(operators as ArrayList<OperatorsItem>)
            }
            6 -> {
                // The progress overlay is released for every emission, including null. A null
                // value does nothing else. Code 0 confirms and finishes the screen, and any other
                // code goes to handleError.
                val activity = target as CropResultActivity
                val errorMsg = value as ErrorMsg?
                activity.unBlockUI(activity.findViewById<RelativeLayout>(ViewIds.progressbar))
                if (errorMsg != null) {
                    if (errorMsg.code == 0) {
                        activity.confirmAndFinish()
                    } else {
                        activity.handleError(errorMsg, null)
                    }
                }
            }
            1 -> {
                // The emitted value is ignored here. Every emission clears the ticket selection
                // held in the view model's discounts.
                val activity = target as BaseBluetoothActivity
                ValueAndDiscountRightUtils.unSelectTickets(activity.viewModel.discounts)
                // Discounts are recomputed only when selectedDiscounts already holds a value.
                // While it is still null, clearing the selection is the only effect.
                if (activity.viewModel.selectedDiscounts.value != null) {
                    activity.viewModel.updateDiscounts()
                }
            }
            2 -> {
                val activity = target as MainActivity
                // Either an ErrorMsg, which is wrapped in a new ErrorHolder, or an ErrorHolder is
                // accepted, so one observer can watch both kinds of source.
                val activationState = if (value is ErrorMsg) ErrorHolder(value) else value as ErrorHolder?
                if (activationState != null && activationState.errorMsg.code == 9) {
                    val vm = activity.viewModel
                    vm.mainRepository.startClearingCache(activity)
                    // apply() updates the in-memory preferences at once and writes them to disk in
                    // the background. The value 1 is what the next start reads back under
                    // "getNextActivity".
                    vm.mainRepository.sharedPreferences.edit().putInt("getNextActivity", 1).apply()
                    val i = Intent(activity, ChooseVersionApplicationActivity::class.java)
                    i.putExtra("delete_app", true)
                    activity.startActivity(i)
                    // finishAffinity() closes this activity and the activities below it in the
                    // task that share its affinity, so the back stack is gone when
                    // ChooseVersionApplicationActivity opens with delete_app set.
                    activity.finishAffinity()
                }
            }
            8 -> {
                val activity = target as EventsListActivity
                val eventList = value as List<Ticket>?
                activity.viewModel.ticketList = eventList as ArrayList<Ticket>
            }
            9 -> {
                val activity = target as RalleVexHarvestedActivity
                val errorMsg = value as ErrorMsg?
                activity.unBlockUI(activity.findViewById<RelativeLayout>(ViewIds.progressbar))
                if (errorMsg != null) {
                    activity.handleError(errorMsg, null)
                    if (errorMsg.code == 0) {
                        activity.openWaitingForPayment(
                            purchaseTransactionEnum = PurchaseTransactionEnum.FREE_TICKET,
                        )
                        activity.finish()
                    }
                }
            }
            10 -> {
                // The authorization button is enabled again and the progress view released before
                // the code is checked, so a failed attempt can be retried at once.
                val activity = target as LoginImkaFullActivity
                val holder = value as ErrorHolder?
                activity.findViewById<Button>(ViewIds.bt_authorization).isEnabled =
                    true
                activity.unBlockUI(activity.findViewById<RelativeLayout>(ViewIds.progressbar_view))
                if (holder != null) {
                    if (holder.errorMsg.code == 0) {
                        // Glide requires clearMemory() on the main thread and clearDiskCache() off
                        // it, which is why the memory clear runs inline and the disk clear is
                        // launched on Dispatchers.IO.
                        Glide.get(activity).clearMemory()
                        // The scope is created on the spot and belongs to no lifecycle, so the
                        // disk clear keeps running after this activity finishes.
                        CoroutineScope(Dispatchers.IO).launch {
                            Glide.get(activity).clearDiskCache()
                        }
                        val intent = Intent(activity, MainActivity::class.java)
                        // NEW_TASK combined with CLEAR_TASK starts MainActivity as the root of a
                        // fresh task and clears the old activities, so Back does not return to the
                        // login screens.
                        intent.flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        // markNextActivity() runs before MainActivity is started.
                        // DISPLAY_START_ANIMATION tells the new screen to run its opening
                        // animation.
                        activity.viewModel.markNextActivity()
                        intent.putExtra("DISPLAY_START_ANIMATION", true)
                        activity.startActivity(intent)
                        activity.finish()
                    } else {
                        activity.handleError(holder.errorMsg, null)
                    }
                }
            }
            11 -> {
                // The activation progress bar is released for every emission. The Activate button
                // is enabled again only after a non-null value, once the branch below has run.
                val activity = target as ActiveByMailActivity
                val activationState = value as ActivationState?
                activity.unBlockUI(activity.findViewById<RelativeLayout>(ViewIds.progressbar_activate_by_mail))
                if (activationState != null) {
                    // Code 0 is enough only when all three password rules are present. Example:
                    // code 0 with minPassNum null skips this branch and goes on to the rule check,
                    // and then to handleError unless the rule matches.
                    if (activationState.errorMsg.code == 0 &&
                        activationState.activation?.minPassLen != null &&
                        activationState.activation?.minPassNum != null &&
                        activationState.activation?.minPassUppercase != null
                    ) {
                        // The activation with its password rules is forwarded to
                        // LogInByMailFillDataActivity. The address is read from the entry field at
                        // the moment the emission arrives, not when the request was made.
                        val activation = activationState.activation
                        val i = Intent(activity, LogInByMailFillDataActivity::class.java)
                        i.putExtra("activation", activation)
                        i.putExtra(
                            "mail",
                            activity.findViewById<KeyboardEditText>(ViewIds.et_entry_mail).text.toString(),
                        )
                        activity.startActivity(i)
                    } else if (activationState.errorMsg.ruleEnum ==
                        SmartCityRuleEnum.ERR_ACCOUNT_WITH_REQUEST_EMAIL_ALREADY_EXISTS
                    ) {
                        // An address that already has an account goes to LogInByMailActivity with
                        // the address typed in, instead of showing an error.
                        val i = Intent(activity, LogInByMailActivity::class.java)
                        i.putExtra(
                            "mail",
                            activity.findViewById<KeyboardEditText>(ViewIds.et_entry_mail).text.toString(),
                        )
                        activity.startActivity(i)
                    } else {
                        // Every case that matches neither the full code-0 case nor the
                        // existing-account rule reaches handleError.
                        activity.handleError(activationState.errorMsg, null)
                    }
                    activity.findViewById<Button>(ViewIds.bt_active).isEnabled = true
                }
            }
            12 -> {
                // Outcome table: social token already used opens SetPinActivity. Bad customer
                // state opens SetPinAndMailActivity with SEND_CODE. Code 0 with a pending
                // SEND_CODE request opens InsertCodeActivity. Any other code 0 opens
                // SetPinAndMailActivity with no step. Everything else goes to handleError.
                val activity = target as LoginImkaLightActivity
                val activationState = value as ActivationState?
                activity.unBlockUI(activity.findViewById<RelativeLayout>(ViewIds.progressbar_facebook))
                if (activationState != null) {
                    // clazz is assigned only on the two paths that reach the shared
                    // openNextActivity call at the end. Every other path returns before that call.
                    var clazz: Class<*>
                    // The rule checks come before the code check, so a matching ruleEnum decides
                    // the outcome whatever the code is.
                    if (activationState.errorMsg.ruleEnum ==
                        SmartCityRuleEnum.ERR_ACCOUNT_WITH_REQUEST_SOCIAL_TOKEN_ALREADY_EXISTS
                    ) {
                        clazz = SetPinActivity::class.java
                    } else if (activationState.errorMsg.ruleEnum ==
                        SmartCityRuleEnum.ERR_CUSTOMER_BAD_STATE
                    ) {
                        activity.openNextActivity(
                            SetPinAndMailActivity::class.java,
                            ActivationStep.SEND_CODE,
                        )
                        return
                    } else if (activationState.errorMsg.code == 0) {
                        // The step is read from the view model's current activation request. A
                        // missing request compares unequal to SEND_CODE and takes the
                        // SetPinAndMail path.
                        if (activity.getViewModel().activationRequest?.activationStep ==
                            ActivationStep.SEND_CODE
                        ) {
                            clazz = InsertCodeActivity::class.java
                        } else {
                            activity.openNextActivity(SetPinAndMailActivity::class.java, null)
                            return
                        }
                    } else {
                        activity.handleError(activationState.errorMsg, null)
                        return
                    }
                    activity.openNextActivity(clazz, null)
                }
            }
            13 -> {
                // Only code 0 shows the code-was-sent dialog. Every other non-null value goes to
                // handleError, and null only releases the PIN progress bar.
                val activity = target as SetPinAndMailActivity
                val activationState = value as ActivationState?
                activity.unBlockUI(activity.findViewById<RelativeLayout>(ViewIds.progressbar_pin))
                if (activationState != null) {
                    if (activationState.errorMsg.code == 0) {
                        val title = activity.getString(R.string.code_was_send)
                        val desc = activity.getString(R.string.code_was_send_info)
                        // The dialog is stored on the activity, not only shown, so the activity
                        // keeps a reference it can show and dismiss later.
                        activity.dialog = InfoDialog(
                            activity,
                            title,
                            desc,
                            DialogCallbacks(activity, 27),
                        )
                        activity.dialog?.show()
                    } else {
                        activity.handleError(activationState.errorMsg, null)
                    }
                }
            }
            14 -> {
                // unBlockUI receives null here instead of a progress view.
                val activity = target as OnBoardingActivity
                val holder = value as ErrorHolder?
                activity.unBlockUI(null)
                if (holder != null) {
                    if (holder.errorMsg.code == 0) {
                        val intent = Intent(activity, MainActivity::class.java)
                        intent.putExtra("DISPLAY_START_ANIMATION", true)
                        activity.startActivity(intent)
                        // Here MainActivity is started before markNextActivity(), the reverse of
                        // the login branch. After that the cached file is deleted and the screen
                        // finishes.
                        activity.appDataViewModel.markNextActivity()
                        // cacheFile must be set whenever code 0 or code 9 arrives, because the !!
                        // throws if it is null.
                        val cache = activity.appDataViewModel.cacheFile!!
                        cache.delete()
                        activity.finish()
                    } else if (holder.errorMsg.code == 9) {
                        val cache = activity.appDataViewModel.cacheFile!!
                        cache.delete()
                        activity.openChooseVersion()
                    } else {
                        // Any code other than 0 or 9 calls importDataAndFinish(false), leaving the
                        // cache file in place.
                        activity.importDataAndFinish(false)
                    }
                }
            }
            15 -> {
                // Code table for this screen: -2 and -1 fall through to the notice dialog, 0
                // returns silently, 5 shows the old-version dialog, 9 resets the app, 409 may
                // retry the purchase, and every other code shows its own message.
                val activity = target as PayAndSaveActivity
                val errorMsg = value as ErrorMsg?
                activity.unBlockUI(activity.findViewById<RelativeLayout>(ViewIds.progressbar))
                // The email dialog is dismissed for every emission, including null, before the
                // code is looked at.
                activity.dismissEmailDialog()
                if (errorMsg != null) {
                    // These strings stay empty unless the -2 or -1 case fills them. Only those two
                    // cases reach the notice dialog after the when.
                    var server = ""
                    var msg = ""
                    when (errorMsg.code) {
                        -2 -> {
                            server =
                                activity.getString(R.string.server_response_time_has_expired)
                            msg = activity.getString(R.string.try_again)
                        }
                        -1 -> {
                            server = activity.getString(R.string.server_error_msg)
                            msg = activity.getString(
                                R.string.sorry_for_the_inconvenience_try_again,
                            )
                        }
                        0 -> {
                            return
                        }
                        5 -> {
                            activity.showOldVersionDialog()
                            return
                        }
                        9 -> {
                            activity.resetAppAndRestart()
                            return
                        }
                        409 -> {
                            // A 409 with errorCode 1 is retried automatically only while a
                            // purchase request is still pending. nextStepRequest2 takes priority
                            // over buyTicketEventRequest. Any other 409 shows the incorrect-card dialog
                            // instead.
                            if (errorMsg.errorCode == 1 &&
                                (
                                    activity.viewModel.nextStepRequest2 != null ||
                                        activity.viewModel.buyTicketEventRequest != null
                                )
                            ) {
                                // When there is no network the retry is skipped and the handler
                                // returns with the UI unblocked and no dialog.
                                val isConnected = isNetworkAvailable(activity)
                                if (isConnected) {
                                    // The UI is blocked again because the retry starts another
                                    // request whose result arrives later through the view model.
                                    activity.blockUI(activity.findViewById<RelativeLayout>(ViewIds.progressbar))
                                    if (activity.viewModel.nextStepRequest2 != null) {
                                        val viewModel = activity.viewModel
                                        val nextStep2request = viewModel.nextStepRequest2!!
                                        // Each automatic retry gets a fresh random UUID as its
                                        // purchaseAttemptId, written into the pending request
                                        // before buyProduct reads it.
                                        nextStep2request.purchaseAttemptId =
                                            UUID.randomUUID().toString()
                                        // buyProduct runs on Dispatchers.IO in a scope that
                                        // belongs to no lifecycle, so this handler returns before
                                        // the retry finishes.
                                        CoroutineScope(Dispatchers.IO).launch {
                                            viewModel.buyProduct(activity)
                                        }
                                    } else if (activity.viewModel.buyTicketEventRequest != null) {
                                        // The event-ticket purchase is queued again with the same
                                        // request object and the view model's payResponse and
                                        // errorMsgBacking holders.
                                        ApiHelpers.enqueueBuyTicketEvent(
                                            activity.viewModel.httpServices2,
                                            activity.viewModel.authorizeApplication,
                                            activity.viewModel.buyTicketEventRequest!!,
                                            activity.viewModel.payResponse,
                                            activity.viewModel.errorMsgBacking,
                                            activity,
                                        )
                                    }
                                    return
                                }
                                // A 409 that is being retried returns here whether or not the
                                // network was available, so it never reaches the incorrect-card
                                // dialog.
                                return
                            }

                            // Every 409 that is not retried shows the incorrect-card text under
                            // the incorrect-data title, not the server's message.
                            val incorrectCardMsg = activity.getString(
                                R.string.incorrect_data_for_payment_card,
                            )
                            val incorrectDataTitle = activity.getString(R.string.incorrect_data)
                            activity.showErrorDialog(
                                incorrectCardMsg,
                                errorTitle = incorrectDataTitle,
                                errorCode = errorMsg.code,
                            )
                            return
                        }
                        else -> {
                            activity.showErrorDialog(errorMsg.msg, errorCode = errorMsg.code)
                            return
                        }
                    }
                    // Example: code -2 gives the timeout text as server and try_again as msg,
                    // shown in a notice dialog with a Close button that also carries the code.
                    val closeMsg = activity.getString(R.string.close)
                    activity.showNoticeDialog(msg, null, server, closeMsg, errorMsg.code)
                }
            }
            16 -> {
                val activity = target as PlannerResultSimpleActivity
                val errorMsg = value as ErrorMsg?
                val vm = activity.plannerResultViewModel
                // The pending request (startSearch's flag, as JourneysResultHandler clears it on a
                // reply) and both refresh indicators are reset for every emission, including null.
                vm.requestPending = false
                // Both the progress overlay and the swipe-refresh spinner are cleared first, so
                // neither stays visible whatever follows.
                activity.unBlockUI(activity.findViewById<RelativeLayout>(ViewIds.progressbar))
                activity.findViewById<SwipyRefreshLayout>(ViewIds.swipyrefreshlayout)
                    .setRefreshing(false)
                // Locations are swapped back without a further request (false) only when this
                // emission ends a refresh.
                if (vm.isRefreshing) {
                    activity.swapLocations(false)
                }

                if (errorMsg != null) {
                    // lastRuleEnum is overwritten by every non-null emission, including those
                    // whose ruleEnum is not path-not-found.
                    vm.lastRuleEnum = errorMsg.ruleEnum
                    if (vm.lastRuleEnum == SmartCityRuleEnum.ERR_TRIPPLANNER_PATH_NOT_FOUND) {
                        // When no path exists, polling stops. Clearing the reference as well as
                        // disposing it is what allows startAutoRefresh to run again after a later
                        // different error.
                        vm.pollSubscription?.dispose()
                        vm.pollSubscription = null

                        activity.findViewById<ConstraintLayout>(ViewIds.place_holder)
                            .visibility = View.VISIBLE
                        // An empty list replaces any journeys shown earlier, so the placeholder is
                        // the only content left.
                        activity.journeysSimpleAdapter.updateItems(ArrayList())
                    } else {
                        activity.findViewById<ConstraintLayout>(ViewIds.place_holder)
                            .visibility = View.GONE
                        // Auto-refresh is started only when no poll is active, so repeated errors
                        // do not stack subscriptions.
                        if (vm.pollSubscription == null) {
                            activity.startAutoRefresh()
                        }

                        // Every other non-null emission, whatever its code, reaches handleError
                        // after the placeholder is hidden.
                        activity.handleError(errorMsg, null)
                    }
                }
            }
            17 -> {
                // Only releases the progress overlay and passes any non-null error to handleError.
                val activity = target as PlannerSummarySimpleActivity
                val errorMsg = value as ErrorMsg?
                activity.unBlockUI(activity.findViewById<RelativeLayout>(ViewIds.progressbar))
                if (errorMsg != null) {
                    activity.handleError(errorMsg, null)
                }
            }
            18 -> {
                // Same code table as the payment screen, except that code 0 returns RESULT_OK with
                // create_profile set to true and finishes, and there is no 409 case.
                val activity = target as AddEditExtraProfileActivity
                val errorMsg = value as ErrorMsg?
                activity.unBlockUI(activity.findViewById<RelativeLayout>(ViewIds.progressbar_profile))
                if (errorMsg != null) {
                    var server = ""
                    var msg = ""
                    when (errorMsg.code) {
                        -2 -> {
                            server =
                                activity.getString(R.string.server_response_time_has_expired)
                            msg = activity.getString(R.string.try_again)
                        }
                        -1 -> {
                            server = activity.getString(R.string.server_error_msg)
                            msg = activity.getString(
                                R.string.sorry_for_the_inconvenience_try_again,
                            )
                        }
                        0 -> {
                            val resultIntent = Intent()
                            resultIntent.putExtra("create_profile", true)
                            activity.setResult(Activity.RESULT_OK, resultIntent)
                            activity.finish()
                            return
                        }
                        5 -> {
                            activity.showOldVersionDialog()
                            return
                        }
                        9 -> {
                            activity.resetAppAndRestart()
                            return
                        }
                        else -> {
                            activity.showErrorDialog(errorMsg.msg, errorCode = errorMsg.code)
                            return
                        }
                    }
                    val closeMsg = activity.getString(R.string.close)
                    activity.showNoticeDialog(msg, null, server, closeMsg, errorMsg.code)
                }
            }
            7 -> {
                // This cast has no null check, so this source must never emit null.
                val activity = target as BuyEventTicketsActivity
                val errorMsg = value as ErrorMsg
                activity.unBlockUI(activity.findViewById<RelativeLayout>(ViewIds.progressbar))
                var server = ""
                var msg = ""
                when (errorMsg.code) {
                    -2 -> {
                        // A Google Pay activity that is still open is finished on every code
                        // except 0 and 5, so it does not stay over the error or reset.
                        activity.googlePayCallback?.let {
                            (it as GooglePayActivity).finish()
                        }
                        server = activity.getString(R.string.server_response_time_has_expired)
                        msg = activity.getString(R.string.try_again)
                    }
                    -1 -> {
                        activity.googlePayCallback?.let {
                            (it as GooglePayActivity).finish()
                        }
                        server = activity.getString(R.string.server_error_msg)
                        msg = activity.getString(R.string.sorry_for_the_inconvenience_try_again)
                    }
                    0 -> {
                        // Code 0 opens the event summary with the current event and the counted
                        // tickets, and leaves this activity open under it.
                        val intent = Intent(activity, SummaryEventActivity::class.java)
                        intent.putExtra("event", activity.viewModel.currentEvent)
                        intent.putExtra("tickets_event", activity.ticketForEventAdapter.ticketsWithCount)
                        activity.startActivity(intent)
                        return
                    }
                    5 -> {
                        activity.showOldVersionDialog()
                        return
                    }
                    9 -> {
                        activity.googlePayCallback?.let {
                            (it as GooglePayActivity).finish()
                        }
                        activity.resetAppAndRestart()
                        return
                    }
                    else -> {
                        activity.googlePayCallback?.let {
                            (it as GooglePayActivity).finish()
                        }
                        activity.showErrorDialog(errorMsg.msg, errorCode = errorMsg.code)
                        return
                    }
                }
                // Reached only from -2 and -1, which are the only cases here that do not return.
                activity.showNoticeDialog(msg, null, server, activity.getString(R.string.close), errorMsg.code)
            }
            19 -> {
                // Code 0 returns RESULT_OK with an empty intent and finishes. Every other code
                // goes to handleError, and null only unblocks the UI.
                val activity = target as BillingSettingsActivity
                val errorMsg = value as ErrorMsg?
                activity.unBlockUI(activity.findViewById<RelativeLayout>(ViewIds.progressbar))
                if (errorMsg != null) {
                    when (errorMsg.code) {
                        0 -> {
                            val resultIntent = Intent()
                            activity.setResult(Activity.RESULT_OK, resultIntent)
                            activity.finish()
                        }
                        else -> activity.handleError(errorMsg, null)
                    }
                }
            }
            20 -> {
                // Only releases the progress overlay and passes any non-null error to handleError.
                val activity = target as PurchaseHistoryDetailsActivity
                val errorMsg = value as ErrorMsg?
                activity.unBlockUI(activity.findViewById<RelativeLayout>(ViewIds.progressbar))
                if (errorMsg != null) {
                    activity.handleError(errorMsg, null)
                }
            }
            21 -> {
                val activity = target as MyDataActivity
                val errorMsg = value as ErrorMsg?
                activity.unBlockUI(activity.findViewById<RelativeLayout>(ViewIds.progressbar))
                // Both the email dialog and the NIP edit dialog are dismissed for every emission,
                // null included, before any error is shown.
                activity.dismissEmailDialog()
                activity.dismissEditDialog(activity.nipEditDialog)
                if (errorMsg != null) {
                    activity.handleError(errorMsg, null)
                }
            }
            22 -> {
                val activity = target as NotificationsSettingsActivity
                val errorMsg = value as ErrorMsg?
                activity.findViewById<Button>(ViewIds.save_notification_settings).isEnabled =
                    true
                activity.unBlockUI(activity.findViewById<RelativeLayout>(ViewIds.progressbar_notification))
                if (errorMsg != null) {
                    var server = ""
                    var msg = ""
                    when (errorMsg.code) {
                        -2 -> {
                            // On failure codes the switch is inverted from its current state.
                            // Example: saving with the switch on and getting -1 turns it off and
                            // shows the notice dialog. Codes 5 and 9 leave the switch as it is.
                            activity.findViewById<Switch>(ViewIds.notification_allow_switch)
                                .isChecked = !activity.findViewById<Switch>(
                                ViewIds.notification_allow_switch,
                            ).isChecked
                            server =
                                activity.getString(R.string.server_response_time_has_expired)
                            msg = activity.getString(R.string.try_again)
                        }
                        -1 -> {
                            activity.findViewById<Switch>(ViewIds.notification_allow_switch)
                                .isChecked = !activity.findViewById<Switch>(
                                ViewIds.notification_allow_switch,
                            ).isChecked
                            server = activity.getString(R.string.server_error_msg)
                            msg = activity.getString(
                                R.string.sorry_for_the_inconvenience_try_again,
                            )
                        }
                        0 -> {
                            val vm = activity.viewModel
                            // On code 0 the switch state at the moment of the reply is stored
                            // locally through the DAO, and then the screen finishes.
                            val checked = activity.findViewById<Switch>(ViewIds.notification_allow_switch)
                                .isChecked
                            val settings = NotificationSettings(enableNotifications = checked)
                            vm.notificationsSettingsRepository.notificationSettingsDao.insert(settings)
                            activity.finish()
                            return
                        }
                        5 -> {
                            activity.showOldVersionDialog()
                            return
                        }
                        9 -> {
                            activity.resetAppAndRestart()
                            return
                        }
                        else -> {
                            activity.findViewById<Switch>(ViewIds.notification_allow_switch)
                                .isChecked = !activity.findViewById<Switch>(
                                ViewIds.notification_allow_switch,
                            ).isChecked
                            activity.showErrorDialog(errorMsg.msg, errorCode = errorMsg.code)
                            return
                        }
                    }
                    val closeMsg = activity.getString(R.string.close)
                    activity.showNoticeDialog(msg, null, server, closeMsg, errorMsg.code)
                }
            }
            23 -> {
                // Code 0 sets the view model's isLoading flag before finishing. Otherwise the same
                // code table as the other settings screens applies.
                val activity = target as PaymentSettingsForOperatorsActivity
                val errorMsg = value as ErrorMsg?
                activity.unBlockUI(activity.findViewById<RelativeLayout>(ViewIds.progressbar))
                if (errorMsg != null) {
                    var server = ""
                    var msg = ""
                    when (errorMsg.code) {
                        -2 -> {
                            server =
                                activity.getString(R.string.server_response_time_has_expired)
                            msg = activity.getString(R.string.try_again)
                        }
                        -1 -> {
                            server = activity.getString(R.string.server_error_msg)
                            msg = activity.getString(
                                R.string.sorry_for_the_inconvenience_try_again,
                            )
                        }
                        0 -> {
                            activity.viewModel.isLoading = true
                            activity.finish()
                            return
                        }
                        5 -> {
                            activity.showOldVersionDialog()
                            return
                        }
                        9 -> {
                            activity.resetAppAndRestart()
                            return
                        }
                        else -> {
                            activity.showErrorDialog(errorMsg.msg, errorCode = errorMsg.code)
                            return
                        }
                    }
                    val closeMsg = activity.getString(R.string.close)
                    activity.showNoticeDialog(msg, null, server, closeMsg, errorMsg.code)
                }
            }
            24 -> {
                // unBlockUI receives null and the pull-to-refresh spinner is stopped for every
                // emission. Non-null errors go to handleError.
                val activity = target as ActiveParkingActivity
                val errorMsg = value as ErrorMsg?
                activity.unBlockUI(null)
                activity.findViewById<SwipeRefreshLayout>(ViewIds.swipe_refresh_layout)
                    .setRefreshing(false)
                if (errorMsg != null) {
                    activity.handleError(errorMsg, null)
                }
            }
            25 -> {
                val activity = target as AddVehicleActivity
                val errorMsg = value as ErrorMsg?
                activity.findViewById<RelativeLayout>(ViewIds.progressbar).visibility = View.GONE
                activity.findViewById<Button>(ViewIds.bt_add_car).isEnabled = true
                if (errorMsg != null) {
                    var server = ""
                    var msg = ""
                    when (errorMsg.code) {
                        -2 -> {
                            server =
                                activity.getString(R.string.server_response_time_has_expired)
                            msg = activity.getString(R.string.try_again)
                        }
                        -1 -> {
                            server = activity.getString(R.string.server_error_msg)
                            msg = activity.getString(
                                R.string.sorry_for_the_inconvenience_try_again,
                            )
                        }
                        0 -> {
                            val resultIntent = Intent()
                            // Code 0 returns the vehicle held by the view model's current value
                            // under "vehicle_add" with RESULT_OK, then finishes.
                            resultIntent.putExtra(
                                "vehicle_add",
                                activity.viewModel.value.vehicle,
                            )
                            activity.setResult(Activity.RESULT_OK, resultIntent)
                            activity.finish()
                            return
                        }
                        5 -> {
                            activity.showOldVersionDialog()
                            return
                        }
                        9 -> {
                            activity.resetAppAndRestart()
                            return
                        }
                        else -> {
                            activity.showErrorDialog(errorMsg.msg, errorCode = errorMsg.code)
                            return
                        }
                    }
                    val closeMsg = activity.getString(R.string.close)
                    activity.showNoticeDialog(msg, null, server, closeMsg, errorMsg.code)
                }
            }
            27 -> {
                // Only releases the progress overlay and passes any non-null error to handleError.
                val activity = target as ExtendParkingForAmountActivity
                val errorMsg = value as ErrorMsg?
                activity.unBlockUI(activity.findViewById<RelativeLayout>(ViewIds.progressbar))
                if (errorMsg != null) {
                    activity.handleError(errorMsg, null)
                }
            }
            28 -> {
                // Same handling as the extend-by-amount screen: the progress overlay is released
                // and any non-null error goes to handleError.
                val activity = target as ExtendParkingOnTimeActivity
                val errorMsg = value as ErrorMsg?
                activity.unBlockUI(activity.findViewById<RelativeLayout>(ViewIds.progressbar))
                if (errorMsg != null) {
                    activity.handleError(errorMsg, null)
                }
            }
            26 -> {
                // Both the edit and the delete buttons are enabled again, since either action can
                // produce this emission.
                val activity = target as EditVehicleActivity
                val errorMsg = value as ErrorMsg?
                activity.findViewById<RelativeLayout>(ViewIds.progressbar).visibility = View.GONE
                activity.findViewById<Button>(ViewIds.bt_edit_vehicle).isEnabled = true
                activity.findViewById<Button>(ViewIds.bt_delete_vehicle).isEnabled = true
                if (errorMsg != null) {
                    var server = ""
                    var msg = ""
                    when (errorMsg.code) {
                        -2 -> {
                            server =
                                activity.getString(R.string.server_response_time_has_expired)
                            msg = activity.getString(R.string.try_again)
                        }
                        -1 -> {
                            server = activity.getString(R.string.server_error_msg)
                            msg = activity.getString(
                                R.string.sorry_for_the_inconvenience_try_again,
                            )
                        }
                        0 -> {
                            // Code 0 finishes without setting a result, unlike the add-vehicle
                            // screen.
                            activity.finish()
                            return
                        }
                        5 -> {
                            activity.showOldVersionDialog()
                            return
                        }
                        9 -> {
                            activity.resetAppAndRestart()
                            return
                        }
                        else -> {
                            activity.showErrorDialog(errorMsg.msg, errorCode = errorMsg.code)
                            return
                        }
                    }
                    val closeMsg = activity.getString(R.string.close)
                    activity.showNoticeDialog(msg, null, server, closeMsg, errorMsg.code)
                }
            }
            else -> {
                // Also reached by every kind that has no branch of its own, so such a kind needs a
                // ParkedVehicleInfoActivity target.
                val activity = target as ParkedVehicleInfoActivity
                val errorMsg = value as ErrorMsg?
                activity.unBlockUI(activity.findViewById<RelativeLayout>(ViewIds.progress_bar))
                if (errorMsg != null) {
                    // The no-active-parking rule is checked before the code. It shows the server's
                    // message with a click listener attached, and skips the code table entirely.
                    if (errorMsg.ruleEnum == SmartCityRuleEnum.ERR_SPP_NO_ACTIVE_PARKING_TO_STOP) {
                        activity.showErrorDialog(
                            errorMsg.msg,
                            onClickListener = ParkedVehicleClickListener(activity, 2),
                            errorCode = errorMsg.code,
                        )
                    } else {
                        var server = ""
                        var msg = ""
                        when (errorMsg.code) {
                            -2 -> {
                                server = activity.getString(
                                    R.string.server_response_time_has_expired,
                                )
                                msg = activity.getString(R.string.try_again)
                            }
                            -1 -> {
                                server = activity.getString(R.string.server_error_msg)
                                msg = activity.getString(
                                    R.string.sorry_for_the_inconvenience_try_again,
                                )
                            }
                            5 -> {
                                activity.showOldVersionDialog()
                                return
                            }
                            9 -> {
                                activity.resetAppAndRestart()
                                return
                            }
                            // Code 0 returns silently. Codes -2 and -1 fall through to the notice
                            // dialog below, and every other code shows its own message.
                            0 -> {
                                return
                            }
                            else -> {
                                activity.showErrorDialog(
                                    errorMsg.msg,
                                    errorCode = errorMsg.code,
                                )
                                return
                            }
                        }
                        // Reached only from -2 and -1, with server and msg set by whichever of
                        // those two cases ran.
                        val closeMsg = activity.getString(R.string.close)
                        activity.showNoticeDialog(
                            msg,
                            null,
                            server,
                            closeMsg,
                            errorMsg.code,
                        )
                    }
                }
            }
        }
    }
}
