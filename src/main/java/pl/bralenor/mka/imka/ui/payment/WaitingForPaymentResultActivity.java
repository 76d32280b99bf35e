/*
 * Runs the screen shown after a payment or card operation. It copies the launching intent's extras
 * into a lazily created TicketPurchaseViewModel and looks up a stored ticket matching the
 * purchased request. It then either waits for processing or shows the result at once.
 * showPaymentResult picks the animation and texts from the purchase transaction type, then either
 * offers a three-button dialog or saves the ticket, and it schedules a period-cycle alarm in
 * background coroutines. View model LiveData streams drive later updates through ResultObserver
 * instances, and finishLoading returns the error message to the caller.
 */
package pl.bralenor.mka.imka.ui.payment;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.planner.ObserverWrapper;
import androidx.lifecycle.LiveData;

import proto.PreconditionsUtil;

import com.airbnb.lottie.LottieAnimationView;

import app.vision.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScopeKt;

import storage.SiSingleTicketDao;

import androidx.room.util.CursorUtil;
import app.storage.DbUtil;

import app.ui.actions.RoomStatement;

import app.dialog.ThreeButtonDialog;

import app.dispatch2.AppDispatchers;

import ids.ViewIds;

import com.google.gson.Gson;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.wizard.JourneyUtils;
import app.wizard.WizardUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Timer;

import payment.ui.DialogCallback;
import payment.ui.ResultObserver;
import payment.ui.WaitingForPaymentAction;

import app.tickets.SaveSingleTicketContinuation;
import app.tickets.TicketPurchaseViewModel;
import app.tickets.SchedulePeriodCycleAlarmContinuation;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.si.SIPeriodCycleSingleTickets;
import pl.bralenor.mka.imka.entity.si.SISingleTickets;
import pl.bralenor.mka.imka.enum_.PurchaseTransactionEnum;
import pl.bralenor.mka.imka.request.wizard.CDMWizzardNextStepRequest;
import pl.bralenor.mka.imka.ui.BasedActivity;

import app.ticketing.SiTicketStorage;

import app.billing.RequestSigner;

import app.device.UiActionTask;

import app.ui.PostJourneyBlock;
import app.ui.UiUtils;

/**
 * Extends BasedActivity, which supplies unBlockUI and the dialogHelper field used below.
 */
public final class WaitingForPaymentResultActivity extends BasedActivity {

    public static final int defaultCode;

    /**
     * Maps view ids to views already found and is filled only by findCachedView, so each id is
     * searched in the layout until it is first found and then read from here.
     */
    public LinkedHashMap viewCache;

    /**
     * Holds the view model provider. The first getViewModel call runs it, and later calls return
     * the same instance, so every method of this activity shares one TicketPurchaseViewModel.
     */
    public final Lazy lazy;

    static {
        defaultCode = 0;
    }

    /**
     * Only builds the cache and the lazy holder. No view model exists until getViewModel is first
     * called, which onCreate does after setContentView.
     */
    public WaitingForPaymentResultActivity() {
        super();
        viewCache = new LinkedHashMap();
        WaitingForPaymentAction viewModelProvider = new WaitingForPaymentAction(this, 1);
        lazy = LazyKt.lazy(viewModelProvider);
    }

    /**
     * Returns true when any of the four view model flags (processing, cancelled, activity
     * launched, finished) is set, and false only when all four are clear.
     */
    public static final boolean isLoading(WaitingForPaymentResultActivity activity) {
        return activity.getViewModel().isProcessing || activity.getViewModel().isCancelled
                || activity.getViewModel().isActivityLaunched || activity.getViewModel().isFinished;
    }

    /**
     * Unblocks the UI held by the progress bar layout, then returns to the caller with result code
     * -1 (Activity.RESULT_OK) and the view model's error message under "status", and closes the
     * screen.
     */
    public static final void finishLoading(WaitingForPaymentResultActivity activity) {
        activity.unBlockUI((RelativeLayout) activity.findCachedView(ViewIds.progressbar));
        Intent intent = new Intent();
        intent.putExtra("status", activity.getViewModel().errorMessage);
        activity.setResult(-1, intent);
        activity.finish();
    }

    /**
     * Expects onCreate to have already filled the view model's purchase transaction, total price
     * and saved ticket, since the branches below read them.
     */
    public final void showPaymentResult() {
        int btExit = ViewIds.bt_exit;
        ((Button) findCachedView(btExit)).setVisibility(View.VISIBLE);

        LottieAnimationView animationView;
        int animationRes;
        // Ticket-like types (TICKET, EVENT, FREE_TICKET, HARVESTED_TICKET) get the ticket
        // animation, and every other type, such as ADD_CARD, gets the payment confirmation one.
        if (getViewModel().getPurchaseTransactionEnum() != PurchaseTransactionEnum.TICKET
                && getViewModel().getPurchaseTransactionEnum() != PurchaseTransactionEnum.EVENT
                && getViewModel().getPurchaseTransactionEnum() != PurchaseTransactionEnum.FREE_TICKET
                && getViewModel().getPurchaseTransactionEnum() != PurchaseTransactionEnum.HARVESTED_TICKET) {
            animationView = (LottieAnimationView) findCachedView(ViewIds.anim);
            animationRes = R.raw.payment_confirmation;
        } else {
            animationView = (LottieAnimationView) findCachedView(ViewIds.anim);
            animationRes = R.raw.ticket;
        }
        animationView.setAnimation(animationRes);

        // A repeat count of 0 makes the chosen animation play once rather than loop.
        int anim = ViewIds.anim;
        ((LottieAnimationView) findCachedView(anim)).setRepeatCount(0);

        PurchaseTransactionEnum purchaseTransactionEnum = getViewModel().getPurchaseTransactionEnum();
        PurchaseTransactionEnum harvestedTicket = PurchaseTransactionEnum.HARVESTED_TICKET;
        // Harvested tickets show a static image in place of the animation. INVISIBLE keeps the
        // animation's space in the layout, while GONE removes the image's space for other types.
        if (purchaseTransactionEnum == harvestedTicket) {
            ((ImageView) findCachedView(ViewIds.iv_ticket_harvested)).setVisibility(View.VISIBLE);
            ((LottieAnimationView) findCachedView(anim)).setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) findCachedView(ViewIds.iv_ticket_harvested)).setVisibility(View.GONE);
            ((LottieAnimationView) findCachedView(anim)).setVisibility(View.VISIBLE);
        }

        ((LottieAnimationView) findCachedView(anim)).playAnimation();

        // Sets the green "ready" title for every type; the harvested branch below overwrites it.
        int tvTitle = ViewIds.tv_title;
        TextView titleView = (TextView) findCachedView(tvTitle);
        String ready = getString(R.string.ready);
        titleView.setText(ready);
        UiUtils.setTextColorFromResource(titleView, R.color.green_color);

        TextView infoView;
        String infoText;
        // Only one branch runs, and it picks which view receives infoText. The checks run in
        // order, so ADD_CARD, FREE_TICKET and harvested win over the zero-price check even when
        // the price is zero.
        if (getViewModel().getPurchaseTransactionEnum() == PurchaseTransactionEnum.ADD_CARD) {
            infoView = (TextView) findCachedView(ViewIds.tv_info);
            infoText = getString(R.string.card_added_successfully);
        } else if (getViewModel().getPurchaseTransactionEnum() == PurchaseTransactionEnum.FREE_TICKET) {
            infoView = (TextView) findCachedView(ViewIds.tv_info);
            infoText = getString(R.string.ticket_has_been_validate);
        } else if (getViewModel().getPurchaseTransactionEnum() == harvestedTicket) {
            ((RelativeLayout) findCachedView(ViewIds.whole_view_app_bar)).setVisibility(View.VISIBLE);
            TextView harvestedTitleView = (TextView) findCachedView(tvTitle);
            String bravo = getString(R.string.bravo);
            harvestedTitleView.setText(bravo);
            UiUtils.setTextColorFromResource(harvestedTitleView, R.color.green_color);
            TextView harvestedInfoView = (TextView) findCachedView(ViewIds.tv_info);
            String youGetTicket = getString(R.string.you_get_ticket);
            harvestedInfoView.setText(youGetTicket);
            UiUtils.setTextColorFromResource(harvestedInfoView, R.color.blue_color);
            // For harvested tickets the exit button leads to the harvested tickets list
            infoView = (Button) findCachedView(btExit);
            // Here infoView is the exit button, not tv_info, so the shared setText after this
            // chain labels the button and colours it blue, while tv_info keeps the you_get_ticket
            // text set above.
            infoText = getString(R.string.go_to_harvested_tickets);
        } else if (PreconditionsUtil.isZeroValue(getViewModel().totalPrice)) {
            // Reached for any remaining type whose total price passes isZeroValue; onCreate stores
            // -1.0 when the intent carries no price.
            infoView = (TextView) findCachedView(ViewIds.tv_info);
            infoText = getString(R.string.pick_up_free_tickets);
        } else {
            infoView = (TextView) findCachedView(ViewIds.tv_info);
            infoText = getString(R.string.successful_payment);
        }
        infoView.setText(infoText);
        UiUtils.setTextColorFromResource(infoView, R.color.blue_color);

        // savedTicket is set in onCreate only when the request is not among the favourites, and it
        // is null there when no stored row matched.
        SISingleTickets savedTicket = getViewModel().savedTicket;
        // A stored ticket with count 2 shows the three-button dialog with a do-not-show-again
        // option. Any other case, including a null saved ticket, starts saving the ticket in the
        // background instead.
        if (savedTicket != null && savedTicket.getCount() == 2) {
            DialogCallback firstCallback = new DialogCallback(this, 0);
            DialogCallback secondCallback = new DialogCallback(this, 1);
            DialogCallback thirdCallback = new DialogCallback(this, 2);
            String title = getString(R.string.another_ticket_purchase);
            String info = getString(R.string.another_ticket_purchase_info);
            String doNotShowAgain = getString(R.string.do_not_show_this_again);
            (dialogHelper = new ThreeButtonDialog(this, firstCallback, secondCallback, thirdCallback, title, info,
                    null, null, doNotShowAgain, 704)).setCancelable(false);
            // The dialog is kept in dialogHelper, and setCancelable(false) means back presses
            // cannot dismiss it, so it closes only through its buttons.
            Dialog dialog = dialogHelper;
            if (dialog != null) {
                dialog.show();
            }
        } else {
            TicketPurchaseViewModel viewModel = getViewModel();
            SaveSingleTicketContinuation saveTicket = new SaveSingleTicketContinuation(viewModel, null);
            // Each launch builds a new scope on the background dispatcher that this activity does
            // not keep, so nothing here cancels the work when the activity finishes.
            CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(AppDispatchers.background), null, new PostJourneyBlock(saveTicket, null), 3);
        }

        TicketPurchaseViewModel viewModel = getViewModel();
        SchedulePeriodCycleAlarmContinuation finishPurchase = new SchedulePeriodCycleAlarmContinuation(viewModel, this, null);
        // Runs for every type and after either branch above, handing the view model and this
        // activity to the period-cycle alarm work on another fresh background scope.
        CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(AppDispatchers.background), null, new PostJourneyBlock(finishPurchase, null), 3);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before any findCachedView call. A lookup before this returns
        // null, and the cache does not store it.
        setContentView(R.layout.activity_waiting_for_payment_result);

        LiveData paymentStatusView = getViewModel().paymentStatusView;
        ResultObserver paymentStatusObserver = new ResultObserver(this, 1);
        // Observing with this activity as owner ties the subscription to its lifecycle, so updates
        // stop after destruction without manual removal.
        paymentStatusView.observe(this, new ObserverWrapper(paymentStatusObserver, 28));

        // The ticket extra is optional; without it no draft or saved ticket is set here.
        SISingleTickets siSingleTickets = (SISingleTickets) getIntent().getParcelableExtra("si_single_tickets");
        if (siSingleTickets != null) {
            TicketPurchaseViewModel viewModel = getViewModel();
            viewModel.draftTicket = siSingleTickets;
            CDMWizzardNextStepRequest request = siSingleTickets.getRequest().copy();
            SISingleTickets tickets = null;
            // The lookup key is the request with its planner operator groups cleared, serialized
            // by Gson. Favourites and stored tickets match only when their stored request text
            // equals this JSON exactly.
            request.setPlannerOperatorGroups(null);
            String requestJson = new Gson().toJson(request);
            SiTicketStorage repository = viewModel.ticketRepository;
            // A request already saved as a favourite clears the draft ticket and skips the
            // stored-ticket lookup below.
            if (repository.favouriteTicketDao.findByRequest(requestJson) == null) {
                // Look up a previously stored ticket with a response for the same request
                SiTicketStorage storedRepository = viewModel.ticketRepository;
                SiSingleTicketDao dao = storedRepository.siSingleTicketsDao;
                // Has one bind argument. Only rows with the same request text and a non-null,
                // non-empty response qualify.
                RoomStatement statement = RoomStatement.acquire(1,
                        "SELECT * from si_single_tickets where request =? and response is not null and response != ''");
                statement.bindString(1, requestJson);
                // Room throws here if called inside a suspending transaction. The query itself
                // then runs on the calling thread, which is the main thread during onCreate.
                dao.database.assertNotSuspendingTransaction();
                Cursor cursor = DbUtil.query(dao.database, statement, false);
                try {
                    // Each index lookup throws if its column is missing, so a schema lacking any
                    // of these eight columns fails before any row is read.
                    int requestIndex = CursorUtil.getColumnIndexOrThrow(cursor, "request");
                    int operatorIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "operatorId");
                    int favouriteOperatorIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "favouriteTicketOperatorId");
                    int valueStepsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "valueSteps");
                    int missesStepsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "missesSteps");
                    int walletIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "walletId");
                    int countIndex = CursorUtil.getColumnIndexOrThrow(cursor, "count");
                    int responseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "response");
                    // Only the first matching row is read. With no rows, tickets stays null and
                    // savedTicket becomes null.
                    if (cursor.moveToFirst()) {
                        // Text columns map SQL NULL to Java null before parsing, and the request,
                        // both step lists and the response are rebuilt by their parsers into the
                        // constructor's arguments.
                        String requestValue = cursor.isNull(requestIndex) ? null : cursor.getString(requestIndex);
                        CDMWizzardNextStepRequest storedRequest = RequestSigner.parseNextStepRequest(requestValue);
                        String operatorId = cursor.isNull(operatorIdIndex) ? null : cursor.getString(operatorIdIndex);
                        String favouriteOperatorId = cursor.isNull(favouriteOperatorIdIndex)
                                ? null : cursor.getString(favouriteOperatorIdIndex);
                        String valueStepsValue = cursor.isNull(valueStepsIndex) ? null : cursor.getString(valueStepsIndex);
                        List valueSteps = WizardUtils.parseStepValues(valueStepsValue);
                        String missesStepsValue = cursor.isNull(missesStepsIndex) ? null : cursor.getString(missesStepsIndex);
                        List missesSteps = WizardUtils.parseStepValues(missesStepsValue);
                        String walletId = cursor.isNull(walletIdIndex) ? null : cursor.getString(walletIdIndex);
                        int count = cursor.getInt(countIndex);
                        String responseValue = !cursor.isNull(responseIndex) ? cursor.getString(responseIndex) : null;
                        List response = JourneyUtils.parseWizardSteps(responseValue);
                        tickets = new SISingleTickets(storedRequest, operatorId, favouriteOperatorId, valueSteps,
                                missesSteps, walletId, count, response);
                    }
                } finally {
                    // The finally block closes the cursor and releases the statement even when a
                    // column lookup or parser throws.
                    cursor.close();
                    statement.release();
                }
                viewModel.savedTicket = tickets;
            } else {
                viewModel.draftTicket = null;
            }
        }

        // These extras are copied whether or not the ticket extra exists. Missing ones fall back
        // to null, false, -1.0 for the price and -1 for the transaction type, which fromInt
        // converts.
        getViewModel().periodCycleTicket =
                (SIPeriodCycleSingleTickets) getIntent().getParcelableExtra("si_period_cycle_single_tickets");
        getViewModel().paymentUrl = getIntent().getStringExtra("token");
        getViewModel().isRedirected = getIntent().getBooleanExtra("is_pay_by_purse", false);
        getViewModel().transactionId = getIntent().getStringExtra("payment_type");
        getViewModel().totalPrice = getIntent().getDoubleExtra("price", -1.0);

        int purchaseTransactionEnumInt = getIntent().getIntExtra("purchase_transaction_enum", -1);
        TicketPurchaseViewModel purchaseViewModel = getViewModel();
        PurchaseTransactionEnum purchaseTransactionEnum = PurchaseTransactionEnum.Companion.fromInt(purchaseTransactionEnumInt);
        purchaseViewModel.purchaseTransaction = purchaseTransactionEnum;

        // Confetti plays only when the caller asks for it, on top of whichever result path
        // follows.
        if (getIntent().getBooleanExtra("display_confetti", false)) {
            int animConfetti = ViewIds.anim_confetti;
            ((LottieAnimationView) findCachedView(animConfetti)).setVisibility(View.VISIBLE);
            ((LottieAnimationView) findCachedView(animConfetti)).playAnimation();
        }

        // ADD_CARD shows a pending-verification message while waiting, and showPaymentResult later
        // replaces it with the success text.
        if (getViewModel().getPurchaseTransactionEnum() == PurchaseTransactionEnum.ADD_CARD) {
            ((TextView) findCachedView(ViewIds.tv_info)).setText(getString(R.string.card_verification_pending));
        }

        // With a payment URL and no purse redirect, the screen waits. The animation plays, a Timer
        // thread runs a UiActionTask after 1000 ms, and processingFinishedView is observed.
        // Otherwise the result is shown at once.
        if (!getViewModel().isRedirected && getViewModel().paymentUrl != null) {
            ((LottieAnimationView) findCachedView(ViewIds.anim)).playAnimation();
            new Timer().schedule(new UiActionTask(this, 3), 1 * 1000L);
            LiveData processingFinishedView = getViewModel().processingFinishedView;
            ResultObserver processingFinishedObserver = new ResultObserver(this, 5);
            processingFinishedView.observe(this, new ObserverWrapper(processingFinishedObserver, 28));
        } else {
            showPaymentResult();
        }

        // The exit button is wired after the result branch, so it has its touch and click
        // listeners by the time onCreate returns, whichever path ran.
        View[] views = new View[1];
        int btExit = ViewIds.bt_exit;
        views[0] = (Button) findCachedView(btExit);
        UiUtils.setTouchListeners(views);
        Button exitButton = (Button) findCachedView(btExit);
        UiUtils.setDebouncedClickListener(exitButton, new WaitingForPaymentAction(this, 0));

        // The remaining four streams are observed the same way, each with its own ResultObserver
        // code. LiveData delivers their current values once the activity is started.
        LiveData errorView = getViewModel().errorView;
        ResultObserver errorObserver = new ResultObserver(this, 4);
        errorView.observe(this, new ObserverWrapper(errorObserver, 28));
        LiveData successView = getViewModel().successView;
        ResultObserver successObserver = new ResultObserver(this, 3);
        successView.observe(this, new ObserverWrapper(successObserver, 28));
        LiveData navigationView = getViewModel().navigationView;
        ResultObserver navigationObserver = new ResultObserver(this, 2);
        navigationView.observe(this, new ObserverWrapper(navigationObserver, 28));
        LiveData updateView = getViewModel().updateView;
        ResultObserver updateObserver = new ResultObserver(this, 0);
        updateView.observe(this, new ObserverWrapper(updateObserver, 28));
    }

    /**
     * Returns the cached view for the id, or searches the layout. A null result is not cached, so
     * a view missing now is searched again on the next call.
     */
    public final View findCachedView(int id) {
        LinkedHashMap map = viewCache;
        View view = (View) map.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                map.put(id, view);
            }
        }
        return view;
    }

    public final TicketPurchaseViewModel getViewModel() {
        // The cast succeeds only if the provider built a TicketPurchaseViewModel; otherwise every
        // caller gets a ClassCastException.
        return (TicketPurchaseViewModel) lazy.getValue();
    }

    // Back navigation is disabled on this screen
    @Override
    public final void onBackPressed() {
    }
}
