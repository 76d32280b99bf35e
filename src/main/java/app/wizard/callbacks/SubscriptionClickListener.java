/*
 * Click handler for SubscriptionWizardActivity: $arity 0 closes the screen, and any other value
 * sends the subscription choice as the next wizard step. That path reads the switch state and
 * looks for a matching item in the view model's response step at index 1. Only when an item
 * matches does it block the UI and call CdmWizardViewModel.sendGoNextStep, passing the full step
 * list and the level of the step WorkUtils.getFromEnd returns. If no item matches, the click does
 * nothing.
 */
package app.wizard.callbacks;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;

import app.injection2.PaymentUtils;

import proto.PreconditionsUtil;

import java.util.ArrayList;
import java.util.Iterator;

import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepItemResponse;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepResponse;
import pl.bralenor.mka.imka.ui.wizard.SubscriptionWizardActivity;

import views.ViewIds;

import text.StringUtils;

import app.work.WorkUtils;

import app.ticket3.SubscriptionViewModel;

import app.stops.wizard.CdmWizardViewModel;

public final class SubscriptionClickListener implements View.OnClickListener {
    // Selects which button of the subscription screen this instance handles
    public final int $arity;
    public final SubscriptionWizardActivity activity;

    public SubscriptionClickListener(final SubscriptionWizardActivity activity, final int $arity) {
        this.$arity = $arity;
        this.activity = activity;
    }

    private final void onClick$lambda$0(final SubscriptionWizardActivity subscriptionWizardActivity, final View view) {
        final int initialIndex = SubscriptionWizardActivity.DEFAULT_VALUE;
        PreconditionsUtil.checkNotNullParam(subscriptionWizardActivity, "this$0");
        ((Activity) subscriptionWizardActivity).finish();
    }

    private final void onClick$lambda$1(final SubscriptionWizardActivity subscriptionWizardActivity, final View view) {
        final int initialIndex = SubscriptionWizardActivity.DEFAULT_VALUE;
        PreconditionsUtil.checkNotNullParam(subscriptionWizardActivity, "this$0");
        final CdmWizardViewModel viewModel = subscriptionWizardActivity.getViewModel();
        final boolean checked = ((Switch) subscriptionWizardActivity.findCachedView(ViewIds.subscription_switch)).isChecked();
        // Kotlin's getOrNull returns null when the list has fewer than two steps, which leaves
        // items null and skips the request.
        final CDMWizzardStepResponse lastStep = (CDMWizzardStepResponse) kotlin.collections.CollectionsKt.getOrNull(viewModel.responseSteps, 1);
        final Iterable items;
        if (lastStep != null) {
            items = lastStep.getItems();
        } else {
            items = null;
        }
        // Find the step item whose value matches the switch state
        CDMWizzardStepItemResponse cdmWizzardStepItemResponse = null;
        if (items != null) {
            final Iterator iterator = items.iterator();
            while (iterator.hasNext()) {
                final CDMWizzardStepItemResponse candidate = (CDMWizzardStepItemResponse) iterator.next();
                // String.valueOf turns the switch state into "true" or "false"; for example, a
                // checked switch with items valued "false" then "true" picks the second item, and
                // a null entry is compared as a null value.
                if (StringUtils.equals((candidate != null) ? candidate.getValue() : null, String.valueOf(checked), true)) {
                    cdmWizzardStepItemResponse = candidate;
                    break;
                }
            }
        }
        // No match, including a missing or empty item list, means no UI blocking and no request.
        if (cdmWizzardStepItemResponse != null) {
            subscriptionWizardActivity.blockUI((RelativeLayout) subscriptionWizardActivity.findCachedView(ViewIds.progressbar));
            final SubscriptionViewModel viewModel2 = subscriptionWizardActivity.getViewModel();
            final ArrayList<CDMWizzardStepResponse> responseSteps = subscriptionWizardActivity.getViewModel().responseSteps;
            final ArrayList<CDMWizzardStepResponse> responseSteps2 = subscriptionWizardActivity.getViewModel().responseSteps;
            // The step returned for offset 1 supplies the level; when it is null, null is sent as
            // the level.
            final CDMWizzardStepResponse fromEnd = (CDMWizzardStepResponse) WorkUtils.getFromEnd(subscriptionWizardActivity.getViewModel().responseSteps, 1, responseSteps2);
            // The two null arguments and 960 are passed as they stand; responseSteps, the single
            // request and validationState all come from the activity's view model.
            CdmWizardViewModel.sendGoNextStep(viewModel2, subscriptionWizardActivity, cdmWizzardStepItemResponse, responseSteps, (fromEnd != null) ? fromEnd.getLevel() : null, subscriptionWizardActivity.getViewModel().getSingleRequest(), subscriptionWizardActivity.getViewModel().validationState, null, null, 960);
        }
    }

    @Override
    public final void onClick(final View view) {
        // Any value other than 0, for example 1, sends the next step.
        switch (this.$arity) {
            default: {
                this.onClick$lambda$1(this.activity, view);
                return;
            }
            case 0: {
                this.onClick$lambda$0(this.activity, view);
                return;
            }
        }
    }
}
