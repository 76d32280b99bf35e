/*
 * Runs one of several actions for the planner location search screen when invoked as a Kotlin
 * no-argument function, with the action number fixed at construction. invoke either resolves the
 * screen's PlannerLastLocationViewModel (action 0) or runs performAction and returns Unit.
 * performAction closes the screen, shows the profile list, handles the start location field, opens
 * the choose-location screen, or makes the field's cursor visible. The start location branch
 * fetches the last known location, clears the field or asks for permission.
 */
package app.planner;

import android.app.Activity;
import android.content.Intent;

import app.callbacks.CallbackDispatcher;
import app.dispatch.Mode;
import app.planner3.PlannerLastLocationViewModel;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;

import flags.AppFlags;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import location.ApiClient;

import proto.PreconditionsUtil;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.planner.PlannerChooseLocationActivity;
import pl.bralenor.mka.imka.ui.planner.PlannerFindLocationExActivity;
import pl.bralenor.mka.imka.util.KeyboardEditText;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Task;

import androidx.lifecycle.ViewModelProvider;

import views.ViewIds;

public final class PlannerLocationAction extends Lambda implements Function0 {
   /**
    * Read by both invoke and performAction. performAction treats 0 like any unlisted value, so
    * calling it directly with action 0 only makes the cursor visible.
    */
   public final int action;
   public final PlannerFindLocationExActivity activity;

   public PlannerLocationAction(PlannerFindLocationExActivity activity, int action) {
      // Arity 0 matches Function0's no-argument invoke.
      super(0);
      this.action = action;
      this.activity = activity;
   }

   public final void performAction() {
      switch(this.action) {
      case 1: {
         Activity activity = this.activity;
         int defaultFlag = PlannerFindLocationExActivity.DEFAULT_FLAG;
         activity.finish();
         break;
      }
      case 2: {
         PlannerFindLocationExActivity activity = this.activity;
         int defaultFlag = PlannerFindLocationExActivity.DEFAULT_FLAG;
         PlannerLastLocationViewModel viewModel = activity.getViewModel();
         PlannerFindLocationExActivity owner = this.activity;
         // The same activity fills both owner parameters after the view model.
         activity.showProfileListDialog(viewModel, owner, owner);
         break;
      }
      case 3: {
         PlannerFindLocationExActivity activity = this.activity;
         int defaultFlag = PlannerFindLocationExActivity.DEFAULT_FLAG;
         // Mode.ordinal turns pageIndex into the mode that picks the branch below: 0 goes through
         // the permission check and 1 clears the field.
         int mode = Mode.ordinal(activity.getViewModel().pageIndex);
         if (mode != 0) {
            // only mode 1 clears the field; any other mode leaves the icon untouched
            if (mode != 1) {
               return;
            }
            ((KeyboardEditText)activity.findCachedView(ViewIds.edit_start_location)).setText("");
         } else if (activity.checkLocationPermission(true)) {
            // Page index 1 requests the last location, and any other index under mode 0 clears the
            // field instead.
            if (activity.getViewModel().pageIndex == 1) {
               int flag = AppFlags.value;
               Task task = new ApiClient(activity).getLastLocation();
               // The location comes back through PlannerLocationResultAction with code 4.
               // A failure goes to CallbackDispatcher with code 2.
               PlannerSavedLocationsHandler resultAction = new PlannerSavedLocationsHandler(activity, 4);
               com.facebook.login.r_2 listener = new com.facebook.login.r_2(resultAction, 11);
               // A null task fails here with NullPointerException before any listener is added.
               task.getClass();
               // The success listener runs on the main thread executor, so the handler can update
               // views.
               task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
               task.addOnFailureListener(new CallbackDispatcher(activity, 2));
            } else {
               ((KeyboardEditText)activity.findCachedView(ViewIds.edit_start_location)).setText("");
            }
         } else {
            // Reached when checkLocationPermission(true) returns false. The denied dialog gets a
            // one-element list holding the localized text of the location string resource.
            String[] permissions = new String[1];
            String string = activity.getString(R.string.location);
            PreconditionsUtil.checkExpressionValueIsNotNull(string, "getString(R.string.location)");
            permissions[0] = string;
            activity.showPermissionDeniedDialog(activity, activity, CollectionsKt.arrayListOf(permissions));
         }

         // Runs after every mode 0 outcome, including the location request, which has only been
         // started at this point and has not yet delivered a result.
         activity.updateStartIcon(false);
         break;
      }
      case 4: {
         PlannerFindLocationExActivity activity = this.activity;
         int defaultFlag = PlannerFindLocationExActivity.DEFAULT_FLAG;
         activity.getClass();
         // Passes the view model's current location under the extra key location. Request code
         // 1012 identifies the result when it returns to the activity.
         Intent intent = new Intent(activity, PlannerChooseLocationActivity.class);
         intent.putExtra("location", activity.getViewModel().currentLocation);
         activity.startActivityForResult(intent, 1012);
         break;
      }
      // Covers 0, negatives and anything above 4.
      default:
         ((KeyboardEditText)this.activity.findCachedView(ViewIds.edit_start_location)).setCursorVisible(true);
      }

   }

   // action 0 resolves the view model, every other action runs performAction()
   @Override
   public final Object invoke() {
      Object result;
      switch(this.action) {
      case 0:
         BasedActivity owner = this.activity;
         // ViewModelProvider with the activity's own factory returns the model kept for this
         // activity, so repeated invocations share one instance.
         result = (PlannerLastLocationViewModel)new ViewModelProvider(owner, owner.getViewModelFactory()).get(PlannerLastLocationViewModel.class);
         break;
      case 1:
         this.performAction();
         result = Unit.INSTANCE;
         break;
      case 2:
         this.performAction();
         result = Unit.INSTANCE;
         break;
      case 3:
         this.performAction();
         result = Unit.INSTANCE;
         break;
      case 4:
         this.performAction();
         result = Unit.INSTANCE;
         break;
      // Any action above 4 or below 0 ends in the cursor branch of performAction.
      default:
         this.performAction();
         result = Unit.INSTANCE;
      }

      return result;
   }
}
