// The cases of ResultDispatcher.when(kind) that stay out, unchanged, with the imports only they use:
// kind 0 needs a ValueCallback that stands nowhere; kind 15 (PayAndSaveActivity's error reply) needs
// what the payment screen's view model does not have (buyTicketRequest, a buyProduct(activity) call;
// ApiHelpers has no buyEventTicket), and nothing builds the dispatcher with kind 15.
import proto.ApiHelpers
import network.isNetworkAvailable
import pl.bralenor.mka.imka.entity.ErrorMsg
import pl.bralenor.mka.imka.ui.payment.PayAndSaveActivity
import java.util.UUID

            // Kind 0 forwards the raw value, null included, without inspecting it.
            0 -> (target as ValueCallback).accept(value)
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
