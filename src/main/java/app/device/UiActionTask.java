package app.device;

import java.util.TimerTask;

import app.api.callback.ApiCallback;
import app.cico.CICOFindConnectionSearchTask;
import app.planner.FindLocationCoroutine;
import app.planner.PlannerQueryCoroutine;
import app.schedules.SchedulesSearchCoroutine;
import app.ui.PostJourneyBlock;
import app.vision.CoroutineLauncher;
import app.vision.GeneralUtils;
import kotlinx.coroutines.Dispatchers;
import app.billing.RequestSigner;
import app.tickets.TicketPurchaseViewModel;
import app.work.WorkUtils;

import com.google.gson.Gson;

import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.request.TransactionStatusRequest;
import pl.bralenor.mka.imka.ui.cico.CICOFindConnectionActivity;
import pl.bralenor.mka.imka.ui.payment.WaitingForPaymentResultActivity;
import pl.bralenor.mka.imka.ui.planner.PlannerFindLocationActivity;
import pl.bralenor.mka.imka.ui.planner.PlannerFindLocationExActivity;
import pl.bralenor.mka.imka.ui.schedules.SchedulesActivity;
import android.view.View;
import pl.bralenor.mka.imka.ui.ralleVex.VideoActivityExoPlayer;
import views.ViewIds;

/**
 * Timer tasks whose work runs on the screen's UI thread; the kind picks the body. Kind 2 hides the
 * video screen's time panel once the controls have been shown for a while. Kind 1 runs the
 * check-in/check-out connection search. Kind 4 runs the planner's place search for the text typed
 * (the search field's pause ends here), likewise on the main dispatcher; kind 6 the timetable search.
 */
public final class UiActionTask extends TimerTask {
    public final Object target;
    public final int kind;

    public UiActionTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                // The connection search, half a second after the last edit: the search step reads
                // the query and touches views, so it is launched on the main dispatcher.
                CICOFindConnectionActivity activity = (CICOFindConnectionActivity) target;
                CoroutineLauncher.launch(GeneralUtils.wrapWithDispatcher(Dispatchers.getMain()), null, new PostJourneyBlock(new CICOFindConnectionSearchTask(activity, null), null), 3);
                return;
            }
            case 2: {
                VideoActivityExoPlayer activity = (VideoActivityExoPlayer) target;
                activity.runOnUiThread(() -> activity.findCachedViewById(ViewIds.time_panel).setVisibility(View.GONE));
                return;
            }
            case 3: {
                // Polls the payment's transaction status: ApiCallback mode 17 posts the status
                // to the view model's paymentResult and an error to its paymentStatus.
                WaitingForPaymentResultActivity activity = (WaitingForPaymentResultActivity) target;
                TicketPurchaseViewModel viewModel = activity.getViewModel();
                viewModel.retryCount++;
                AuthorizeApplication application = viewModel.authorizeApplication;
                RequestName method = RequestName.getTransactionStatus;
                String json = new Gson().toJson(new TransactionStatusRequest(viewModel.paymentUrl));
                WorkUtils.createApiCall(application, method, json, WorkUtils.buildAuthorizeUrl(application, RequestSigner.defaultInstance, method, json, String.valueOf(application.getKeyComms())), viewModel.httpServices)
                        .enqueue(new ApiCallback(activity, viewModel.paymentStatus, viewModel.paymentResult, 17));
                return;
            }
            case 4:
                CoroutineLauncher.launch(GeneralUtils.wrapWithDispatcher(Dispatchers.getMain()), null,
                        new PostJourneyBlock(new FindLocationCoroutine((PlannerFindLocationActivity) target, null), null), 3);
                return;
            case 5:
                // The planner's place search (PlannerFindLocationExActivity) for the text typed,
                // likewise on the main dispatcher.
                CoroutineLauncher.launch(GeneralUtils.wrapWithDispatcher(Dispatchers.getMain()), null,
                        new PostJourneyBlock(new PlannerQueryCoroutine((PlannerFindLocationExActivity) target, null), null), 3);
                return;
            case 6:
                // The timetable search for the text typed, likewise on the main dispatcher.
                CoroutineLauncher.launch(GeneralUtils.wrapWithDispatcher(Dispatchers.getMain()), null,
                        new PostJourneyBlock(new SchedulesSearchCoroutine((SchedulesActivity) target, null), null), 3);
                return;
            default:
                throw new IllegalArgumentException("not built yet: kind " + kind);
        }
    }
}
