/*
 * Chooses the screen to open at app start from the getNextActivity integer kept in the splash
 * repository's shared preferences, and starts it with no transition animation.
 */
package pl.bralenor.mka.imka.ui;

import app.beacon.SplashViewModel;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.q0_2;

import java.util.LinkedHashMap;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.ui.login.ChooseVersionApplicationActivity;
import pl.bralenor.mka.imka.ui.onBoarding.OnBoardingActivity;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SplashScreenActivity extends BasedActivity {
   public final Lazy viewModelLazy;

   public SplashScreenActivity() {
      new LinkedHashMap<>();
      viewModelLazy = LazyKt.lazy(new q0_2(this, 17));
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      setContentView(R.layout.activity_splash_screen);
      // A missing key reads as 0, which leads to on-boarding.
      int nextActivity = ((SplashViewModel) viewModelLazy.getValue()).splashScreenRepository.sharedPreferences.getInt("getNextActivity", 0);
      // 1 opens the version chooser, 2 the main screen, anything else the on-boarding.
      Class activityClass;
      if (nextActivity != 0) {
         if (nextActivity != 1) {
            if (nextActivity != 2) {
               activityClass = OnBoardingActivity.class;
            } else {
               activityClass = MainActivity.class;
            }
         } else {
            activityClass = ChooseVersionApplicationActivity.class;
         }
      } else {
         activityClass = OnBoardingActivity.class;
      }

      startActivity(new Intent(this, activityClass));
      // Passing 0 for both arguments removes the enter and exit animations.
      overridePendingTransition(0, 0);
      // Only the on-boarding route finishes the splash. For example, a stored 2 starts
      // MainActivity and leaves this activity alive in the back stack.
      if (nextActivity != 1 && nextActivity != 2) {
         finish();
      }
   }
}
