/*
 * Reacts to values from the waiting screen's observed data, and the variant fixed at construction
 * decides the type of that value. Variants 0, 2, 3 and 4 treat parked vehicles, payment cards,
 * owned tickets and wallet responses the same way: a 2xx code clears a pending flag on the view
 * model, and loading is then checked. Variant 1 shows a connection error. Any other variant takes
 * a transaction status string and either shows the result, schedules another poll or shows a
 * rejection. Every branch returns Unit.
 */
package payment.ui;

import android.widget.Button;
import android.widget.TextView;

import app.device.UiActionTask;
import kotlinx.coroutines.Dispatchers;
import app.tickets.TicketPurchaseViewModel;
import app.ui.PostJourneyBlock;
import app.ui.UiUtils;
import app.vision.CoroutineLauncher;
import app.vision.GeneralUtils;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.Timer;
import java.util.TimerTask;

import kotlin.jvm.internal.Lambda;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.ErrorMsg;
import pl.bralenor.mka.imka.enum_.TransactionStatusEnum;
import pl.bralenor.mka.imka.response.GetListPaymentCardsResponse;
import pl.bralenor.mka.imka.response.WalletResponse;
import pl.bralenor.mka.imka.response.spp.SppParkedVehiclesResponse;
import pl.bralenor.mka.imka.response.ticket.TicketsOwnedResponse;
import pl.bralenor.mka.imka.ui.payment.WaitingForPaymentResultActivity;

import kotlin.ranges.IntRange;

import kotlin.Unit;

import views.ViewIds;

/**
 * Handles the responses observed by the waiting screen; the variant selects which one.
 */
public final class ResultObserver extends Lambda implements Function1 {
    /**
     * Picks both the branch in invoke and the cast applied to its argument; pairing a variant with
     * the wrong value type fails with ClassCastException.
     */
    public final int variant;
    public final WaitingForPaymentResultActivity activity;

    public ResultObserver(WaitingForPaymentResultActivity waitingForPaymentResultActivity, int variant) {
        super(1);
        this.variant = variant;
        this.activity = waitingForPaymentResultActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Delay before the next status poll in the default branch; it is raised to 3 once the
        // long-wait message has been launched.
        int delaySeconds = 1;
        switch (this.variant) {
            case 0: {
                SppParkedVehiclesResponse sppParkedVehiclesResponse = (SppParkedVehiclesResponse) obj;
                Integer code = sppParkedVehiclesResponse.getCode();
                // A null code or one outside 200..299 inclusive counts as a failure; for example,
                // 304 or 500 go to the else branch.
                if (code != null && new IntRange(200, 299).contains(code.intValue())) {
                    TicketPurchaseViewModel viewModel = this.activity.getViewModel();
                    viewModel.isFinished = false;
                    // On success, finishLoading runs only when isLoading reports false; the
                    // failure branch calls it unconditionally.
                    if (!WaitingForPaymentResultActivity.isLoading(this.activity)) {
                        WaitingForPaymentResultActivity.finishLoading(this.activity);
                    }
                } else {
                    WaitingForPaymentResultActivity.finishLoading(this.activity);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ErrorMsg errorMsg = (ErrorMsg) obj;
                // A code of 0 is ignored, so no error screen is drawn for it.
                if (errorMsg.getCode() != 0) {
                    ((Button) this.activity.findCachedView(ViewIds.bt_exit)).setVisibility(0);
                    TextView textView = (TextView) this.activity.findCachedView(ViewIds.tv_title);
                    String estimatedInterArrivalTime = errorMsg.getMsg();
                    // An empty message falls back to the connection_problem string, so the title
                    // is never left blank.
                    if (estimatedInterArrivalTime.length() == 0) {
                        estimatedInterArrivalTime = this.activity.getString(R.string.connection_problem);
                    }
                    textView.setText(estimatedInterArrivalTime);
                    UiUtils.setTextColorFromResource(textView, R.color.pink);
                    TextView textView2 = (TextView) this.activity.findCachedView(ViewIds.tv_info);
                    String string = this.activity.getString(R.string.check_again_later);
                    textView2.setText(string);
                    UiUtils.setTextColorFromResource(textView2, R.color.blue_color);
                    ((LottieAnimationView) this.activity.findCachedView(ViewIds.anim)).setAnimation(R.raw.no_connection);
                    ((LottieAnimationView) this.activity.findCachedView(ViewIds.anim)).setRepeatCount(0);
                    ((LottieAnimationView) this.activity.findCachedView(ViewIds.anim)).playAnimation();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                GetListPaymentCardsResponse getListPaymentCardsResponse = (GetListPaymentCardsResponse) obj;
                Integer code = getListPaymentCardsResponse.getCode();
                if (code != null && new IntRange(200, 299).contains(code.intValue())) {
                    TicketPurchaseViewModel viewModel = this.activity.getViewModel();
                    // Same pattern as variant 0, with isActivityLaunched as the flag.
                    viewModel.isActivityLaunched = false;
                    if (!WaitingForPaymentResultActivity.isLoading(this.activity)) {
                        WaitingForPaymentResultActivity.finishLoading(this.activity);
                    }
                } else {
                    WaitingForPaymentResultActivity.finishLoading(this.activity);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                TicketsOwnedResponse ticketsOwnedResponse = (TicketsOwnedResponse) obj;
                Integer code = ticketsOwnedResponse.getCode();
                if (code != null && new IntRange(200, 299).contains(code.intValue())) {
                    TicketPurchaseViewModel viewModel = this.activity.getViewModel();
                    viewModel.isCancelled = false;
                    if (!WaitingForPaymentResultActivity.isLoading(this.activity)) {
                        WaitingForPaymentResultActivity.finishLoading(this.activity);
                    }
                } else {
                    WaitingForPaymentResultActivity.finishLoading(this.activity);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                WalletResponse walletResponse = (WalletResponse) obj;
                Integer code = walletResponse.getCode();
                if (code != null && new IntRange(200, 299).contains(code.intValue())) {
                    TicketPurchaseViewModel viewModel = this.activity.getViewModel();
                    // Clears the isProcessing flag that WaitingForPaymentAction sets before each
                    // fetchWallet call.
                    viewModel.isProcessing = false;
                    if (!WaitingForPaymentResultActivity.isLoading(this.activity)) {
                        WaitingForPaymentResultActivity.finishLoading(this.activity);
                    }
                } else {
                    WaitingForPaymentResultActivity.finishLoading(this.activity);
                }
                return Unit.INSTANCE;
            }
            default: {
                final String str = (String) obj;
                final WaitingForPaymentResultActivity waitingActivity = this.activity;
                // The status is stored before branching; LongWaitHandler reads it later and skips
                // its message unless the status is still WAITING.
                waitingActivity.getViewModel().errorMessage = str;
                // Three outcomes: OK shows the result, WAITING polls again, and any other string,
                // including null, is treated as a rejection.
                if (Intrinsics.areEqual(str, TransactionStatusEnum.OK.getValue())) {
                    waitingActivity.showPaymentResult();
                } else if (Intrinsics.areEqual(str, TransactionStatusEnum.WAITING.getValue())) {
                    // After several polls, show the "takes longer" message and poll less often
                    if (waitingActivity.getViewModel().retryCount > 2) {
                        // The continuation is null here; the coroutine is started by
                        // CoroutineLauncher.launch on the main dispatcher, not by this
                        // constructor.
                        LongWaitHandler longWaitHandler = new LongWaitHandler(waitingActivity, null);
                        CoroutineLauncher.launch(GeneralUtils.wrapWithDispatcher(Dispatchers.getMain()), null, new PostJourneyBlock(longWaitHandler, null), 3);
                        delaySeconds = 3;
                    }
                    // Each status creates a new one-shot Timer whose task runs UiActionTask
                    // variant 3 once after delaySeconds * 1000 ms. That is 1000 ms while
                    // retryCount is 0 to 2, and 3000 ms once it is 3 or more. The finally block
                    // cancels the timer so its thread ends even if the task throws.
                    final Timer pollTimer = new Timer();
                    final UiActionTask pollTask = new UiActionTask(waitingActivity, 3);
                    pollTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            try {
                                pollTask.run();
                            } finally {
                                pollTimer.cancel();
                            }
                        }
                    }, delaySeconds * 1000L);
                } else {
                    ((Button) waitingActivity.findCachedView(ViewIds.bt_exit)).setVisibility(0);
                    // The rejection screen uses the same layout as the connection error in variant
                    // 1, but with fixed texts and the payment_rejection animation played once.
                    TextView textView3 = (TextView) waitingActivity.findCachedView(ViewIds.tv_title);
                    String string2 = waitingActivity.getString(R.string.rejected);
                    textView3.setText(string2);
                    UiUtils.setTextColorFromResource(textView3, R.color.pink);
                    TextView textView4 = (TextView) waitingActivity.findCachedView(ViewIds.tv_info);
                    String string3 = waitingActivity.getString(R.string.payment_not_successful);
                    textView4.setText(string3);
                    UiUtils.setTextColorFromResource(textView4, R.color.blue_color);
                    ((LottieAnimationView) waitingActivity.findCachedView(ViewIds.anim)).setAnimation(R.raw.payment_rejection);
                    ((LottieAnimationView) waitingActivity.findCachedView(ViewIds.anim)).setRepeatCount(0);
                    ((LottieAnimationView) waitingActivity.findCachedView(ViewIds.anim)).playAnimation();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
