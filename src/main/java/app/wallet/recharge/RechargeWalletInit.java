/*
 * Runs one action of the recharge screen, chosen by kind when a is called. Kind 0 gets
 * RechargeWalletViewModel from a ViewModelProvider built with the activity's own factory. Kind 1
 * cancels the recharge, and any other kind submits the typed amount. Submitting does four things
 * in order: it records an operator step value and the price on the view model, writes the amount
 * into the last item of the last contract step, builds the next wizard request from the view
 * model's single request, and sends that request through RequestHelpers.goNextStep.
 */
package app.wallet.recharge;

import android.widget.RelativeLayout;

import app.vision.RequestHelpers;
import app.ticket.ui.TicketUiHelper;

import androidx.lifecycle.ViewModelProvider;

import proto.pb_2;

import java.util.List;

import kh.a_2;

import lh.i_2;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.StepValue;
import pl.bralenor.mka.imka.enum_.LevelType;
import pl.bralenor.mka.imka.request.wizard.CDMWizzardNextStepRequest;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepItemResponse;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepResponse;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.wallet.RechargeWalletActivity;
import pl.bralenor.mka.imka.util.KeyboardEditText;

import app.ui.UiUtils;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import network.NetworkChecker;

import app.recharge.RechargeWalletViewModel;
import views.ViewIds;

public final class RechargeWalletInit extends i_2 implements a_2 {
   /**
    * 0 returns the view model, 1 cancels, and every other value submits.
    */
   public final int kind;
   public final RechargeWalletActivity activity;

   public RechargeWalletInit(RechargeWalletActivity activity, int kind) {
      super(0);
      this.kind = kind;
      this.activity = activity;
   }

   /**
    * For every kind other than 0 the call is made only for its side effects, and Unit.INSTANCE is
    * returned.
    */
   @Override
   public final Object a() {
      switch (this.kind) {
         case 0: {
            BasedActivity baseActivity = this.activity;
            return (RechargeWalletViewModel) new ViewModelProvider(baseActivity, baseActivity.getViewModelFactory()).get(RechargeWalletViewModel.class);
         }
         case 1:
            submitRecharge();
            return Unit.INSTANCE;
         default:
            submitRecharge();
            return Unit.INSTANCE;
      }
   }

   /**
    * Switches on kind again because a reaches this method for kind 1 as well as for the submit
    * kinds.
    */
   public final void submitRecharge() {
      switch (this.kind) {
         case 1: {
            RechargeWalletActivity activity = this.activity;
            int defaultCode = RechargeWalletActivity.DEFAULT_CODE;
            activity.cancelRecharge();
            return;
         }
         default: {
            RechargeWalletActivity activity = this.activity;
            int defaultCode = RechargeWalletActivity.DEFAULT_CODE;
            activity.hideKeyboardAndClearFocus();
            // If this check fails, nothing more happens: the progress flag is not set, no request
            // is sent and the UI is not blocked.
            if (NetworkChecker.checkConnection(activity, false, false, 6)) {
               activity.getWalletViewModel().rechargeInProgress = true;
               RechargeWalletViewModel viewModel = activity.getWalletViewModel();
               // The raw text of the amount field goes through UiUtils.formatAmount. The same
               // string then becomes both the price and the item's value.
               String amount = UiUtils.formatAmount(String.valueOf(((KeyboardEditText) activity.findCachedView(ViewIds.et_funding_amount)).getText()));

               // Cleared first so that repeated submits leave a single OPERATOR entry holding the
               // operator's view name.
               viewModel.stepValues.clear();
               viewModel.stepValues.add(new StepValue(LevelType.OPERATOR.getValue(),
                       activity.getString(R.string.operator), viewModel.getOperator().getViewName(), null, null,
                       null, null, null, null, null, null));

               viewModel.setPrice(amount);

               List stepResponses = viewModel.contractSteps;
               CDMWizzardNextStepRequest request = null;
               CDMWizzardStepResponse currentStep;
               // The last contract step is treated as the current one; with three steps, the one
               // at index 2 is used. A non-null list must hold at least one step, because get(size
               // - 1) on an empty list throws IndexOutOfBoundsException.
               if (stepResponses != null) {
                  currentStep = (CDMWizzardStepResponse) stepResponses.get(stepResponses.size() - 1);
               } else {
                  currentStep = null;
               }

               if (currentStep != null) {
                  List<CDMWizzardStepItemResponse> items = currentStep.getItems();
                  CDMWizzardStepItemResponse item;
                  if (items != null) {
                     List<CDMWizzardStepItemResponse> currentItems = currentStep.getItems();
                     pb_2.g(currentItems);
                     // In the same way, the last item of that step receives the amount, so a step
                     // with four items fills the one at index 3. The items list must also be
                     // non-empty.
                     item = items.get(currentItems.size() - 1);
                  } else {
                     item = null;
                  }

                  if (item != null) {
                     item.setValue(amount);
                  }

                  // selectedItem is assigned even when item is null, which clears any earlier
                  // choice.
                  viewModel.selectedItem = item;
                  if (item != null) {
                     item.setLabel(currentStep.getTitle());
                  }

                  CDMWizzardStepItemResponse selectedItem = viewModel.selectedItem;
                  if (selectedItem != null) {
                     selectedItem.setCurrency(viewModel.currency);
                  }

                  // The level is stored before the request is built, and the builder receives it
                  // back from currentLevel.
                  viewModel.currentLevel = currentStep.getLevel();
                  List responses = viewModel.contractSteps;
                  if (responses != null) {
                     // The builder gets a list made by toList from contractSteps and the result of
                     // copy on the single request.
                     List steps = CollectionsKt.toList(responses);
                     CDMWizzardNextStepRequest baseRequest = viewModel.getSingleRequest().copy();
                     String level = viewModel.currentLevel;
                     Long productIndex = currentStep.getProductIndex();
                     // A missing product index is passed as 0.
                     request = TicketUiHelper.buildNextStepRequest(baseRequest, item, steps, level,
                             productIndex != null ? productIndex.longValue() : 0L, null);
                  }

                  // Stored even when null, which replaces any earlier request. Only a non-null
                  // request is sent, and nextStepState and _errorMsg are passed along with it.
                  viewModel.nextStepRequest3 = request;
                  if (request != null) {
                     RequestHelpers.goNextStep(viewModel.getHttpServices(), viewModel.authorizeApplication,
                             request, activity, (androidx.lifecycle.c0_2) viewModel.nextStepState, viewModel._errorMsg);
                  }
               }

               // Reached whenever the connection check passed, including when no step or request
               // existed, so the progress bar blocks the UI in those cases too.
               activity.blockUI((RelativeLayout) activity.findCachedView(ViewIds.progressbar));
            }
            return;
         }
      }
   }
}
