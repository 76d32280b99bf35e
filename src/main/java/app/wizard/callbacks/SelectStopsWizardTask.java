/*
 * Groups the stop-selection wizard's actions into one zero-argument function, chosen by mode. Mode
 * 0 returns the SelectStopsWizardViewModel, and other modes run execute and return VoidResult.
 * execute finishes the activity, starts view model observation, moves past the current stop
 * selection, resets and reloads the stops, or opens a preview of the chosen steps. The
 * single-selection advance and the reload both check the connection, block the UI with the
 * progress bar and write a StepValue into the shared view model before the next request. Both read
 * the last entry of the step history held there.
 */
package app.wizard.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.widget.RelativeLayout;

import com.google.android.exoplayer2.ui.i0_2;

import java.util.ArrayList;
import java.util.List;

import collections.CollectionUtils2;
import common.CommonUtils;
import core.VoidResult;
import functions.NoArgFunction;
import lambdas.LambdaBase;
import network.NetworkChecker;
import pl.bralenor.mka.imka.entity.StepValue;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepItemResponse;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepResponse;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.wizard.BaseWizardActivity;
import pl.bralenor.mka.imka.ui.wizard.SelectStopsWizardActivity;
import pl.bralenor.mka.imka.ui.wizard.SelectionPreviewActivity;
import pl.bralenor.mka.imka.ui.wizard.newTicket.NewTicketWizardActivity;
import androidx.lifecycle.ViewModelProvider;
import res.ViewIds;
import app.stops.wizard.CdmWizardViewModel;
import app.stops.wizard.SelectStopsWizardViewModel;

/**
 * Call-back definitions for {@link SelectStopsWizardActivity}.
 * <p>
 * Mode 0 provides the view model, the other modes run {@link #execute()}.
 */
public final class SelectStopsWizardTask extends LambdaBase implements NoArgFunction {

  /**
   * Fixed at construction; 0 through 4 pick named branches, and any other value opens the preview.
   */
  public final int mode;
  public final SelectStopsWizardActivity activity;

  public SelectStopsWizardTask(SelectStopsWizardActivity activity, int mode) {
    super(0);
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    switch (mode) {
      case 0: {
        BasedActivity activity = this.activity;
        return (SelectStopsWizardViewModel) new ViewModelProvider(
            activity,
            activity.getViewModelFactory()
        ).get(SelectStopsWizardViewModel.class);
      }
      default:
        execute();
        return VoidResult.INSTANCE;
    }
  }

  public final void execute() {
    switch (mode) {
      case 1: {
        Activity activity = this.activity;
        activity.finish();
        return;
      }
      case 2: {
        SelectStopsWizardActivity activity = this.activity;
        SelectStopsWizardViewModel viewModel = activity.getViewModel();
        activity.observeViewModel(viewModel, this.activity, this.activity);
        return;
      }
      case 3: {
        // proceeds with the selected stops: a single selection requests the next step,
        // otherwise the selection is stored and the new ticket wizard is opened
        SelectStopsWizardActivity activity = this.activity;
        List selectedItems = activity.getViewModel().selectedItems;
        // Exactly one selected item sends the next-step request; a null list, an empty list, or
        // two or more items take the else branch. For example, choosing stops A and B skips the
        // request and opens the new ticket wizard directly.
        if (selectedItems != null && selectedItems.size() == 1) {
          // The flag is set before the connection check, so it stays true even when no request is
          // sent because the device is offline.
          activity.getViewModel().forwardNavigation = true;
          if (NetworkChecker.checkConnection(activity, false, false, 6)) {
            activity.blockUI((RelativeLayout) activity.findCachedView(ViewIds.progressbar));
            // The view model returned by getViewModel is assigned to a CdmWizardViewModel, so
            // SelectStopsWizardViewModel extends it and stepValue is set on the same object used
            // below.
            CdmWizardViewModel viewModel = activity.getViewModel();
            CDMWizzardStepItemResponse selectedItem =
                (CDMWizzardStepItemResponse) activity.getViewModel().selectedItems.get(0);
            String value = selectedItem != null ? selectedItem.getValue() : null;
            ArrayList stepHistory = activity.getViewModel().stepHistory;
            // Reading the last entry needs a non-empty step history; an empty one makes get throw
            // IndexOutOfBoundsException.
            CDMWizzardStepResponse lastStep = (CDMWizzardStepResponse) stepHistory.get(stepHistory.size() - 1);
            List<CDMWizzardStepItemResponse> stepItems = lastStep.getItems();
            CDMWizzardStepItemResponse firstStepItem;
            String stepLabel;
            // The label of the current step's first item goes into the StepValue, together with
            // the chosen item's value and label.
            if (stepItems != null && (firstStepItem = stepItems.get(0)) != null) {
              stepLabel = firstStepItem.getLabel();
            } else {
              stepLabel = null;
            }
            CDMWizzardStepItemResponse labelItem =
                (CDMWizzardStepItemResponse) activity.getViewModel().selectedItems.get(0);
            String selectedLabel = labelItem != null ? labelItem.getLabel() : null;
            viewModel.stepValue = new StepValue(value, stepLabel, selectedLabel, null, null, null, null, null, null,
                null, null, 2040, null);
            SelectStopsWizardViewModel stopsViewModel = activity.getViewModel();
            CDMWizzardStepItemResponse nextItem =
                (CDMWizzardStepItemResponse) activity.getViewModel().selectedItems.get(0);
            ArrayList steps = activity.getViewModel().stepHistory;
            ArrayList lastSteps = activity.getViewModel().stepHistory;
            CDMWizzardStepResponse lastResponse = (CDMWizzardStepResponse) CommonUtils.getFromEnd(
                activity.getViewModel().stepHistory, 1, lastSteps);
            // The request carries the chosen item, the whole history, the last step's level (null
            // when no last step is found), the collected selection and the step context.
            CdmWizardViewModel.requestNextStep(stopsViewModel, activity, nextItem, steps,
                lastResponse != null ? lastResponse.getLevel() : null,
                activity.getViewModel().collectSelection(), activity.getViewModel().stepContext, null, null, 960);
          }
        } else {
          activity.getViewModel().forwardNavigation = true;
          ArrayList steps = activity.getViewModel().stepHistory;
          CDMWizzardStepResponse lastStep = (CDMWizzardStepResponse) CommonUtils.getFromEnd(
              activity.getViewModel().stepHistory, 1, steps);
          if (lastStep != null) {
            // The selection replaces the last step's items, so the history passed to the next
            // activity records only what the user picked.
            lastStep.setItems(activity.getViewModel().selectedItems);
          }
          // The selection is stored on the view model before openStep, which receives that same
          // view model.
          activity.getViewModel().collectedSelection = activity.getViewModel().collectSelection();
          BaseWizardActivity.openStep(activity, NewTicketWizardActivity.class, activity.getViewModel().stepHistory,
              activity.getViewModel(), activity.getViewModel().navigationExtras, false, 32);
        }
        return;
      }
      case 4: {
        // Verify connection, reset the current step and reload the stops
        SelectStopsWizardActivity activity = this.activity;
        if (NetworkChecker.checkConnection(activity, false, false, 6)) {
          activity.blockUI((RelativeLayout) activity.findCachedView(ViewIds.progressbar));
          CdmWizardViewModel viewModel = activity.getViewModel();
          ArrayList stepHistory = activity.getViewModel().stepHistory;
          CDMWizzardStepResponse lastStep = (CDMWizzardStepResponse) stepHistory.get(stepHistory.size() - 1);
          String title = lastStep != null ? lastStep.getTitle() : null;
          List<CDMWizzardStepItemResponse> stepItems = lastStep.getItems();
          CDMWizzardStepItemResponse firstStepItem;
          String stepLabel;
          if (stepItems != null && (firstStepItem = stepItems.get(0)) != null) {
            stepLabel = firstStepItem.getLabel();
          } else {
            stepLabel = null;
          }
          // Unlike mode 3, the value is empty and the step title fills the second slot, so no item
          // choice is recorded.
          viewModel.stepValue = new StepValue("", title, stepLabel, null, null, null, null, null, null, null, null,
              2040, null);
          activity.getViewModel().resetState();
          // Clearing the flag separates this reload of the current step from the forward
          // navigation that mode 3 sets.
          activity.getViewModel().forwardNavigation = false;
          i0_2 stopsAdapter = activity.stopsAdapter;
          // Clearing and fetching both need the adapter to exist; the reset above happens either
          // way.
          if (stopsAdapter != null) {
            CollectionUtils2.clearList((List) stopsAdapter.g);
            activity.getViewModel().fetchStops(activity, activity.getViewModel().stopFilter);
          }
        }
        return;
      }
      default: {
        // opens the preview of the selected steps
        SelectStopsWizardActivity activity = this.activity;
        ArrayList steps = activity.getViewModel().previewSteps;
        Intent intent = new Intent(activity, SelectionPreviewActivity.class);
        // The list travels in the intent under the key "steps", so its elements must be
        // Parcelable.
        intent.putParcelableArrayListExtra("steps", steps);
        activity.startActivity(intent);
        return;
      }
    }
  }
}
