/*
 * Discount-choice screen in the wizard flow, using BaseWizardActivity helpers to restore wizard
 * state from the intent and to bind the view model to the progress overlay. If the step fetched
 * from responseSteps has exactly one item and that item has no discount rights, onCreate skips the
 * choice and sends the next-step request at once. Any result from a launched activity closes this
 * screen.
 */
package pl.bralenor.mka.imka.ui.wizard;

import app.work.WorkUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.q0_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import cj.ViewIds;

import network.NetworkChecker;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.request.wizard.CDMWizzardNextStepRequest;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepItemResponse;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepResponse;

import app.stops.wizard.CdmWizardViewModel;
import app.stops.wizard.DiscountViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ChooseDiscounts2Activity extends BaseWizardActivity {
    public LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Holds the view model, built on the first getViewModel call and reused for every later call.
     */
    public final Lazy viewModelDelegate = LazyKt.lazy(new q0_2(this, 26));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_choose_discounts_tickets2);

        BaseWizardActivity.restoreFromIntent(this, getViewModel(), true);
        CdmWizardViewModel wizardViewModel = getViewModel();
        Bundle extras = getIntent().getExtras();
        // current_level becomes currentProductId, or null when the intent carries no extras.
        wizardViewModel.currentProductId = extras != null ? extras.getString("current_level") : null;

        // A null step or null item list leaves isSingleItem false, so the shortcut below is
        // skipped.
        CDMWizzardStepResponse lastStep = (CDMWizzardStepResponse) WorkUtils.getFromEnd(getViewModel().responseSteps, 1, getViewModel().responseSteps);
        List<CDMWizzardStepItemResponse> stepItems = lastStep != null ? lastStep.getItems() : null;

        boolean isSingleItem = stepItems != null && stepItems.size() == 1;

        // For example, one item with null or empty discount rights sends the request; one item
        // that has rights, or two items, leaves the normal list on screen.
        if (isSingleItem) {
            CDMWizzardStepItemResponse stepItem = stepItems.get(0);
            Collection collection = stepItem != null ? stepItem.getDiscountRights() : null;
            // Without discount rights to choose from, go straight to the next step
            if (collection == null || collection.isEmpty()) {
                CDMWizzardStepResponse lastStep2 = (CDMWizzardStepResponse) WorkUtils.getFromEnd(getViewModel().responseSteps, 1, getViewModel().responseSteps);
                String level = lastStep2 != null ? lastStep2.getLevel() : null;
                // With no connection the request is not sent and the overlay is not blocked.
                if (NetworkChecker.checkConnection(this, false, false, 6)) {
                    blockUI((RelativeLayout) findViewCached(ViewIds.progressbar));
                    // currentProductId is replaced by the step's level, overwriting the
                    // current_level value set above.
                    getViewModel().currentProductId = level;
                    DiscountViewModel viewModel = getViewModel();
                    CDMWizzardStepItemResponse firstItem = stepItems.get(0);
                    ArrayList responseSteps = getViewModel().responseSteps;
                    CDMWizzardNextStepRequest singleRequest = getViewModel().getSingleRequest();
                    c0_2 validationState = getViewModel().validationState;
                    CDMWizzardStepResponse lastStep3 = (CDMWizzardStepResponse) WorkUtils.getFromEnd(getViewModel().responseSteps, 1, getViewModel().responseSteps);
                    Long boxedProductIndex;
                    long productIndex;
                    // productIndex falls back to 0 when the step or its boxed index is null, which
                    // avoids a NullPointerException from unboxing.
                    if (lastStep3 != null && (boxedProductIndex = lastStep3.getProductIndex()) != null) {
                        productIndex = boxedProductIndex;
                    } else {
                        productIndex = 0L;
                    }
                    CdmWizardViewModel.sendGoNextStep(viewModel, this, firstItem, responseSteps, level,
                            singleRequest, validationState, productIndex, null, 832);
                }
            }
        }
        // Binding runs in every case, whether or not the shortcut request was sent.
        BaseWizardActivity.bindViewModel(this, getViewModel(), (RelativeLayout) findViewCached(ViewIds.progressbar));
    }

    /**
     * Same lookup as elsewhere: cache first, then findViewById, and only views that were found are
     * stored.
     */
    public final View findViewCached(int id) {
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Finishes on every result, whatever the request or result code.
        finish();
    }

    /**
     * The result is also used as a CdmWizardViewModel in onCreate, so DiscountViewModel must be
     * assignable to that type.
     */
    public final DiscountViewModel getViewModel() {
        return (DiscountViewModel) viewModelDelegate.getValue();
    }
}
