/*
 * Bundles several EducationEstablishmentActivity actions into one Kotlin zero-argument function,
 * and the mode given at construction fixes which action runs. invoke with mode 0 returns the
 * activity's EstablishmentViewModel, and any other mode runs execute and returns Unit. execute
 * finishes the activity for mode 1 and opens the profile list dialog for mode 2. Any other mode
 * runs a school search: it empties the results list, blocks the UI with the progress bar, builds a
 * request from the school and city fields, signs it, and enqueues the call with a WizardCallback
 * that receives the view model's error and establishment holders.
 */
package app.wizard.callbacks;

import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.c0_2;

import java.util.ArrayList;

import app.ui.adapter.MultiTypeAdapter2;
import api.ImkaApi;
import app.work.WorkUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.google.gson.Gson;
import kotlin.jvm.internal.Lambda;
import network.NetworkChecker;
import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.request.wizard.EducationalEstablishmentRequest;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.wizard.EducationEstablishmentActivity;
import pl.bralenor.mka.imka.util.KeyboardEditText;
import androidx.lifecycle.ViewModelProvider;
import app.api.callback.WizardCallback;
import res.ViewIds;
import app.billing.RequestSigner;
import app.stops.wizard.EstablishmentViewModel;

/**
 * Lambda handler for {@link EducationEstablishmentActivity}.
 * Mode 0 provides the view model, the other modes run {@link #execute()}.
 */
public final class EducationEstablishmentTask extends Lambda implements Function0 {

  /**
   * Set once by the creator, and every dispatch below switches on it; values other than 0, 1 and 2
   * end in the search branch.
   */
  public final int mode;
  public final EducationEstablishmentActivity activity;

  /**
   * Arity 0 matches Function0, since invoke takes no arguments.
   */
  public EducationEstablishmentTask(EducationEstablishmentActivity activity, int mode) {
    super(0);
    this.mode = mode;
    this.activity = activity;
  }

  /**
   * Mode 0 returns the view model. Every other mode runs execute() and returns
   * Unit.INSTANCE, so callers always get a value.
   */
  @Override
  public final Object invoke() {
    switch (mode) {
      case 0: {
        BasedActivity activity = this.activity;
        // ViewModelProvider keeps the view model in the activity's store, so repeated calls return
        // the same instance while the activity lives; the factory is only used to create it the
        // first time.
        return (EstablishmentViewModel) new ViewModelProvider(
            activity,
            activity.getViewModelFactory()
        ).get(EstablishmentViewModel.class);
      }
      default:
        execute();
        return Unit.INSTANCE;
    }
  }

  public final void execute() {
    switch (mode) {
      case 1:
        this.activity.finish();
        return;
      case 2: {
        EducationEstablishmentActivity activity = this.activity;
        EstablishmentViewModel viewModel = activity.getViewModel();
        activity.showProfileListDialog(viewModel, this.activity, this.activity);
        return;
      }
      default: {
        // Verify connection & perform schools search
        EducationEstablishmentActivity activity = this.activity;
        // Without a connection the search is skipped entirely and no UI state changes.
        if (NetworkChecker.checkConnection(activity, false, false, 6)) {
          ((TextView) activity.findCachedView(ViewIds.search_results)).setVisibility(8);
          MultiTypeAdapter2 stepAdapter = activity.stepAdapter;
          if (stepAdapter != null) {
            ArrayList emptyList = new ArrayList<>();
            // Clearing and then adding an empty list leaves the adapter empty, so old results
            // disappear before the new call returns.
            stepAdapter.items.clear();
            stepAdapter.items.addAll(emptyList);
            stepAdapter.notifyDataSetChanged();
          }
          activity.blockUI((RelativeLayout) activity.findCachedView(ViewIds.progressbar));
          EstablishmentViewModel viewModel = activity.getViewModel();
          String schoolInfo = ((EditText) activity.findCachedView(ViewIds.et_school_info)).getText().toString();
          // String.valueOf gives a non-null string for the length check that follows.
          String city = String.valueOf(((KeyboardEditText) activity.findCachedView(ViewIds.et_city)).getText());
          // the city is left out of the request when empty
          EducationalEstablishmentRequest request = city.length() == 0
              ? new EducationalEstablishmentRequest(schoolInfo, null, 2, null)
              : new EducationalEstablishmentRequest(schoolInfo, city);
          ImkaApi httpServices = viewModel.getHttpServices();
          AuthorizeApplication authorizeApplication = viewModel.authorizeApplication;
          c0_2 errorMsg = viewModel.errorMsg;
          c0_2 establishmentResponse = viewModel.mutableEstablishments;
          // The same JSON body is used for the signed URL and for the call itself, so both
          // describe identical content.
          String body = new Gson().toJson(request);
          RequestSigner signatureMode = RequestSigner.INSTANCE;
          String keyComms = String.valueOf(authorizeApplication.getKeyComms());
          RequestName requestName = RequestName.goEducationalEstablishment;
          // enqueue returns at once, so this method ends before any response arrives.
          WorkUtils.createApiCall(authorizeApplication, requestName, body,
              WorkUtils.buildAuthorizeUrl(authorizeApplication, signatureMode, requestName, body, keyComms),
              httpServices).enqueue(new WizardCallback(activity, errorMsg, establishmentResponse, 3));
        }
        return;
      }
    }
  }
}
