// The cases of ResultDispatcher.when(kind) for screens not yet built, moved here unchanged, with
// the imports only they use; they go back into ResultDispatcher.kt as their screens come in.
import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout
import proto.ApiHelpers
import network.isNetworkAvailable
import pl.bralenor.mka.imka.entity.ErrorMsg
import pl.bralenor.mka.imka.entity.OperatorsItem
import pl.bralenor.mka.imka.entity.PaymentCardsList
import pl.bralenor.mka.imka.entity.Ticket
import pl.bralenor.mka.imka.entity.ValueAndDiscountRightUtils
import pl.bralenor.mka.imka.entity.profile.ProfileDisplay
import pl.bralenor.mka.imka.enum_.PurchaseTransactionEnum
import pl.bralenor.mka.imka.ui.WaitingForCardVerificationActivity
import pl.bralenor.mka.imka.ui.cico.CICODetailsActivity
import pl.bralenor.mka.imka.ui.cicoHistory.CICOStatisticsActivity
import pl.bralenor.mka.imka.ui.event.BuyEventTicketsActivity
import pl.bralenor.mka.imka.ui.event.EventsListActivity
import pl.bralenor.mka.imka.ui.event.SummaryEventActivity
import pl.bralenor.mka.imka.ui.ralleVex.RalleVexHarvestedActivity
import pl.bralenor.mka.imka.ui.login.ChooseVersionApplicationActivity
import pl.bralenor.mka.imka.ui.onBoarding.OnBoardingActivity
import pl.bralenor.mka.imka.ui.payment.PayAndSaveActivity
import pl.bralenor.mka.imka.ui.planner.PlannerResultSimpleActivity
import pl.bralenor.mka.imka.ui.purchaseHistory.BillingSettingsActivity
import pl.bralenor.mka.imka.ui.spp.AddVehicleActivity
import pl.bralenor.mka.imka.ui.spp.EditVehicleActivity
import pl.bralenor.mka.imka.ui.spp.ExtendParkingForAmountActivity
import pl.bralenor.mka.imka.ui.spp.ExtendParkingOnTimeActivity
import pl.welrilin.p24lib.google_pay.GooglePayActivity
import java.util.UUID

            // Kind 0 forwards the raw value, null included, without inspecting it.
            0 -> (target as ValueCallback).accept(value)
            3 -> {
                val activity = target as WaitingForCardVerificationActivity
                val paymentCardsList = value as PaymentCardsList
                val vm = activity.viewModel
                val resultIntent = Intent()
                // The list is copied into a new ArrayList because putParcelableArrayListExtra
                // accepts only ArrayList.
                resultIntent.putParcelableArrayListExtra(
                    "cardList",
                    ArrayList(paymentCardsList.paymentCards),
                )
                // setResult has to run before finish(), or the caller receives the previous
                // result.
                activity.setResult(Activity.RESULT_OK, resultIntent)
                // The subscription is disposed once a card list has arrived, before the screen
                // closes.
                vm.subscription?.dispose()
                activity.finish()
            }
            4 -> {
                val activity = target as CICODetailsActivity
                val profileDisplay = value as ProfileDisplay?
                if (profileDisplay != activity.viewModel.profileDisplay) {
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
                val activity = target as CICOStatisticsActivity
                val operators = value as List<OperatorsItem>?
                activity.viewModel.operatorList =
                    arrayListOf(activity.viewModel.operator)
                activity.viewModel.operatorList.addAll(operators as ArrayList<OperatorsItem>)
            }
            7 -> {
                val activity = target as BuyEventTicketsActivity
                val errorMsg = value as ErrorMsg
                activity.unBlockUI(activity.findViewById<RelativeLayout>(ViewIds.progressbar))
                var server = ""
                var msg = ""
                // Shared scheme: -2 and -1 fall through to the server error dialog, 0 is success,
                // 5 goes to handleAuthorizationError, 9 to handleApplicationDeleted, and any other
                // code shows the server's own message.
                when (errorMsg.code) {
                    -2 -> {
                        // The Google Pay screen is finished on -2, -1, 9 and unknown codes. Codes
                        // 0 and 5 leave it as it is.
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
                        // This screen is not finished here, so Back from the summary returns to
                        // ticket selection.
                        val intent = Intent(activity, SummaryEventActivity::class.java)
                        intent.putExtra("event", activity.viewModel.event)
                        intent.putExtra("tickets_event", activity.ticketForEventAdapter.ticketsWithCount)
                        activity.startActivity(intent)
                        return
                    }
                    5 -> {
                        activity.handleAuthorizationError()
                        return
                    }
                    9 -> {
                        activity.googlePayCallback?.let {
                            (it as GooglePayActivity).finish()
                        }
                        activity.handleApplicationDeleted()
                        return
                    }
                    else -> {
                        activity.googlePayCallback?.let {
                            (it as GooglePayActivity).finish()
                        }
                        activity.showErrorDialog(errorMsg.msg, code = errorMsg.code)
                        return
                    }
                }
                // Reached only for -2 and -1. All other codes return earlier, so server and msg
                // are never empty here.
                activity.showServerErrorDialog(msg, null, server, activity.getString(R.string.close), errorMsg.code)
            }
            8 -> {
                val activity = target as EventsListActivity
                val eventList = value as List<Ticket>?
                activity.viewModel.ticketList = eventList as ArrayList<Ticket>
            }
            14 -> {
                val activity = target as OnBoardingActivity
                val holder = value as ErrorHolder?
                activity.unBlockUI(null)
                if (holder != null) {
                    if (holder.errorMsg.code == 0) {
                        val intent = Intent(activity, MainActivity::class.java)
                        intent.putExtra("DISPLAY_START_ANIMATION", true)
                        // MainActivity is started before the next activity is marked and the cache
                        // is deleted.
                        activity.startActivity(intent)
                        activity.appDataViewModel.markNextActivity()
                        // The cache file is deleted on success and on code 9. Any other code keeps
                        // it and calls importDataAndFinish(false).
                        val cache = activity.appDataViewModel.cacheFile!!
                        cache.delete()
                        activity.finish()
                    } else if (holder.errorMsg.code == 9) {
                        val cache = activity.appDataViewModel.cacheFile!!
                        cache.delete()
                        activity.openChooseVersion()
                    } else {
                        activity.importDataAndFinish(false)
                    }
                }
            }
            15 -> {
                val activity = target as PayAndSaveActivity
                val errorMsg = value as ErrorMsg?
                activity.unBlockUI(activity.findViewById<RelativeLayout>(ViewIds.progressbar))
                // The email dialog is dismissed on every emission, including null and success.
                activity.dismissEmailDialog()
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
                        // Success needs no action in this observer.
                        0 -> {
                            return
                        }
                        5 -> {
                            activity.handleAuthorizationError()
                            return
                        }
                        9 -> {
                            activity.handleApplicationDeleted()
                            return
                        }
                        409 -> {
                            // A 409 with errorCode 1 is retried automatically only while a
                            // purchase request is still pending. nextStepRequest2 takes priority
                            // over buyTicketRequest. Any other 409 shows the incorrect-card dialog
                            // instead.
                            if (errorMsg.errorCode == 1 &&
                                (
                                    activity.viewModel.nextStepRequest2 != null ||
                                        activity.viewModel.buyTicketRequest != null
                                )
                            ) {
                                val isConnected = isNetworkAvailable(activity)
                                // Without a network connection this branch returns without showing
                                // anything, and the overlay removed above stays hidden.
                                if (isConnected) {
                                    // The overlay is shown again for the duration of the retry,
                                    // because it was removed when this emission arrived.
                                    activity.blockUI(activity.findViewById<RelativeLayout>(ViewIds.progressbar))
                                    if (activity.viewModel.nextStepRequest2 != null) {
                                        val viewModel = activity.viewModel
                                        val nextStep2request = viewModel.nextStepRequest2!!
                                        // Each automatic retry gets a new purchaseAttemptId, so
                                        // the retried request never reuses the id of the attempt
                                        // that returned 409.
                                        nextStep2request.purchaseAttemptId =
                                            UUID.randomUUID().toString()
                                        // This CoroutineScope is not bound to the activity's
                                        // lifecycle, so buyProduct keeps running even if the
                                        // screen is finished before it completes.
                                        CoroutineScope(Dispatchers.IO).launch {
                                            viewModel.buyProduct(activity)
                                        }
                                    } else if (activity.viewModel.buyTicketRequest != null) {
                                        ApiHelpers.buyEventTicket(
                                            activity.viewModel.httpServices2,
                                            activity.viewModel.authorizeApplication,
                                            activity.viewModel.buyTicketRequest!!,
                                            activity.viewModel.payResponse,
                                            activity.viewModel.errorMsgBacking,
                                            activity,
                                        )
                                    }
                                    return
                                }
                                return
                            }

                            val incorrectCardMsg = activity.getString(
                                R.string.incorrect_data_for_payment_card,
                            )
                            val incorrectDataTitle = activity.getString(R.string.incorrect_data)
                            activity.showErrorDialog(
                                incorrectCardMsg,
                                title = incorrectDataTitle,
                                code = errorMsg.code,
                            )
                            return
                        }
                        else -> {
                            activity.showErrorDialog(errorMsg.msg, code = errorMsg.code)
                            return
                        }
                    }
                    val closeMsg = activity.getString(R.string.close)
                    activity.showServerErrorDialog(msg, null, server, closeMsg, errorMsg.code)
                }
            }
            16 -> {
                val activity = target as PlannerResultSimpleActivity
                val errorMsg = value as ErrorMsg?
                val vm = activity.plannerResultViewModel
                // Loading state and both refresh indicators are reset for every emission,
                // including null.
                vm.isLoading = false
                activity.unBlockUI(activity.findViewById<RelativeLayout>(ViewIds.progressbar))
                activity.findViewById<SwipyRefreshLayout>(ViewIds.swipyrefreshlayout)
                    .setRefreshing(false)
                // After a refresh, swapLocations(false) runs before any error handling.
                if (vm.isRefreshing) {
                    activity.swapLocations(false)
                }

                if (errorMsg != null) {
                    // The rule is kept on the view model even when the error is only shown.
                    vm.lastRuleEnum = errorMsg.ruleEnum
                    if (vm.lastRuleEnum == SmartCityRuleEnum.ERR_TRIPPLANNER_PATH_NOT_FOUND) {
                        // Polling is stopped and the reference cleared, so the null check below
                        // can start it again after a later error.
                        vm.pollSubscription?.dispose()
                        vm.pollSubscription = null

                        activity.findViewById<ConstraintLayout>(ViewIds.place_holder)
                            .visibility = View.VISIBLE
                        // An empty list is shown together with the placeholder, so no results from
                        // an earlier search remain visible.
                        activity.journeysSimpleAdapter.updateItems(ArrayList())
                    } else {
                        activity.findViewById<ConstraintLayout>(ViewIds.place_holder)
                            .visibility = View.GONE
                        // Auto-refresh starts only when no poll is running, so repeated errors
                        // never start a second poll.
                        if (vm.pollSubscription == null) {
                            activity.startAutoRefresh()
                        }

                        activity.handleError(errorMsg, null)
                    }
                }
            }
            19 -> {
                val activity = target as BillingSettingsActivity
                val errorMsg = value as ErrorMsg?
                activity.unBlockUI(activity.findViewById<RelativeLayout>(ViewIds.progressbar))
                if (errorMsg != null) {
                    when (errorMsg.code) {
                        0 -> {
                            val resultIntent = Intent()
                            // The caller receives RESULT_OK with an intent that has no extras.
                            activity.setResult(Activity.RESULT_OK, resultIntent)
                            activity.finish()
                        }
                        else -> activity.handleError(errorMsg, null)
                    }
                }
            }
            26 -> {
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
                            activity.finish()
                            return
                        }
                        5 -> {
                            activity.handleAuthorizationError()
                            return
                        }
                        9 -> {
                            activity.handleApplicationDeleted()
                            return
                        }
                        else -> {
                            activity.showErrorDialog(errorMsg.msg, code = errorMsg.code)
                            return
                        }
                    }
                    val closeMsg = activity.getString(R.string.close)
                    activity.showServerErrorDialog(msg, null, server, closeMsg, errorMsg.code)
                }
            }
            27 -> {
                val activity = target as ExtendParkingForAmountActivity
                val errorMsg = value as ErrorMsg?
                activity.unBlockUI(activity.findViewById<RelativeLayout>(ViewIds.progressbar))
                if (errorMsg != null) {
                    activity.handleError(errorMsg, null)
                }
            }
            28 -> {
                val activity = target as ExtendParkingOnTimeActivity
                val errorMsg = value as ErrorMsg?
                activity.unBlockUI(activity.findViewById<RelativeLayout>(ViewIds.progressbar))
                if (errorMsg != null) {
                    activity.handleError(errorMsg, null)
                }
            }
