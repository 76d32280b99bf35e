package adapters;

import android.view.View;
import android.widget.RelativeLayout;

import app.api.callback.RalleVexHarvestCallback;
import app.billing.RequestSigner;
import app.rallevex.viewmodel.HarvestedTicketsViewModel;
import app.work.WorkUtils;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.entity.FreeTicket;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.request.ticket.ValidateFreeTicket;
import pl.bralenor.mka.imka.ui.ralleVex.RalleVexHarvestedActivity;

/**
 * The confirm buttons of the app's dialogs merged into one class (written from its caller); kind
 * picks the dialog. Kind 23: a harvested free ticket's validation is confirmed: the dialog closes,
 * the screen blocks and validateFreeTicket goes out signed; its reply (RalleVexHarvestCallback)
 * removes the ticket from the harvested list and reaches the screen through the view model's
 * resultLiveData.
 */
public final class ItemAction implements View.OnClickListener {
    public final Object target;
    public final int kind;
    public final Object item;

    public ItemAction(Object target, int kind, Object item) {
        this.target = target;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            default: {
                RalleVexHarvestedActivity activity = (RalleVexHarvestedActivity) target;
                FreeTicket ticket = (FreeTicket) item;
                if (activity.permissionDialog != null) {
                    activity.permissionDialog.dismiss();
                }
                activity.blockUI((RelativeLayout) activity.findViewById(R.id.progressbar));
                HarvestedTicketsViewModel viewModel = activity.getViewModel();
                AuthorizeApplication authorizeApplication = viewModel.authorizeApplication;
                String json = new com.google.gson.Gson().toJson(new ValidateFreeTicket(ticket.getId()));
                RequestName requestName = RequestName.validateFreeTicket;
                WorkUtils.createApiCall(authorizeApplication, requestName, json,
                        WorkUtils.buildAuthorizeUrlChecked(authorizeApplication, json, "requestTemp", RequestSigner.INSTANCE,
                                requestName, json, String.valueOf(authorizeApplication.getKeyComms())), viewModel.httpServices)
                        .enqueue(new RalleVexHarvestCallback(activity, viewModel.harvestedRepository.ralleVexHarvestedDao,
                                ticket.getId(), viewModel.resultLiveData, viewModel.harvestedRepository.updateTicketsDao));
            }
        }
    }
}
