/*
 * Packs one action of the version-choice activity into a no-argument Kotlin function that the
 * activity can run later through invoke. Action 0 returns the activity's ChooseVersionViewModel.
 * Every other action calls navigate, which switches on the same number again to start the next
 * screen, and invoke then returns Unit. Both login branches read the stored "permissions_info"
 * preference and send the user to the permissions info screen first when it is false or absent.
 */
package app.login.version;

import android.content.Intent;

import kotlin.Unit;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import app.elvavo.login.ChooseVersionViewModel;

import kotlin.jvm.internal.Lambda;

import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.DisplayApplicationPermissionsInfoActivity;
import pl.bralenor.mka.imka.ui.login.ChooseVersionApplicationActivity;
import pl.bralenor.mka.imka.ui.login.LoginImkaFullActivity;
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.LoginImkaLightActivity;
import pl.bralenor.mka.imka.ui.onBoarding.OnBoardingActivity;

public final class ChooseVersionNavigator extends Lambda implements Function0 {
   // 0 creates the view model, 1 opens the full version, 2 the light version, others onboarding
   public final int action;
   public final ChooseVersionApplicationActivity activity;

   public ChooseVersionNavigator(ChooseVersionApplicationActivity activity, int action) {
      // The Lambda superclass takes the function's arity, and 0 matches Function0.
      super(0);
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      switch (this.action) {
         case 0: {
            BasedActivity activity = this.activity;
            // ViewModelProvider keeps the model in the activity's store, so repeated calls for the
            // same activity return one instance, which the activity's factory builds only the
            // first time.
            return (ChooseVersionViewModel)new ViewModelProvider(activity, activity.getViewModelFactory()).get(ChooseVersionViewModel.class);
         }
         // Cases 1, 2 and default do the same thing here; navigate makes the real choice.
         case 1:
            navigate();
            return Unit.INSTANCE;
         case 2:
            navigate();
            return Unit.INSTANCE;
         default:
            navigate();
            return Unit.INSTANCE;
      }
   }

   public final void navigate() {
      switch (this.action) {
         case 1: {
            ChooseVersionApplicationActivity activity = this.activity;
            Intent intent;
            if (((ChooseVersionViewModel)activity.viewModel$delegate.getValue()).sessionManager.preferences.getBoolean("permissions_info", false)) {
               intent = new Intent(activity, LoginImkaFullActivity.class);
            } else {
               intent = new Intent(activity, DisplayApplicationPermissionsInfoActivity.class);
               // The permissions screen gets full_ver true here and false in the light branch.
               intent.putExtra("full_ver", true);
            }

            activity.startActivity(intent);
            return;
         }
         case 2: {
            ChooseVersionApplicationActivity activity = this.activity;
            Intent intent;
            if (((ChooseVersionViewModel)activity.viewModel$delegate.getValue()).sessionManager.preferences.getBoolean("permissions_info", false)) {
               intent = new Intent(activity, LoginImkaLightActivity.class);
            } else {
               intent = new Intent(activity, DisplayApplicationPermissionsInfoActivity.class);
               intent.putExtra("full_ver", false);
            }

            activity.startActivity(intent);
            return;
         }
         // Any action other than 1 or 2 ends here, including 0 if navigate is called directly.
         default: {
            BasedActivity activity = this.activity;
            activity.openActivity(OnBoardingActivity.class);
            return;
         }
      }
   }
}
