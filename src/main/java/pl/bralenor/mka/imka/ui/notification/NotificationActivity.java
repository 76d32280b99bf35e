/*
 * Handles opening the app from a notification. It ends at once when the activity count is known
 * and differs from 1. Otherwise, when this class is found among the tracked activities, it reads
 * the stored "getNextActivity" value and opens onboarding, version choice or the main screen, then
 * finishes.
 */
package pl.bralenor.mka.imka.ui.notification;

import app.beacon.SplashViewModel;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.q0_2;

import map.markers.TransportMapMarkers;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.MainActivity;
import pl.bralenor.mka.imka.ui.login.ChooseVersionApplicationActivity;
import pl.bralenor.mka.imka.ui.onBoarding.OnBoardingActivity;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class NotificationActivity extends BasedActivity {

    public final Lazy viewModelLazy = LazyKt.lazy(new q0_2(this, 19));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);

        final Class<NotificationActivity> curClass = NotificationActivity.class;

        // Creates the shared instance if it is missing, so the count query below always runs
        // against an instance.
        if (TransportMapMarkers.instance == null) {
            TransportMapMarkers.instance = new TransportMapMarkers();
        }
        final Integer activityCount = TransportMapMarkers.instance != null ? TransportMapMarkers.getActivityCount() : null;

        // A count other than 1 finishes this activity without opening any other screen.
        if (activityCount != null && activityCount != 1) {
            finish();
            return;
        }

        if (TransportMapMarkers.instance == null) {
            TransportMapMarkers.instance = new TransportMapMarkers();
        }
        // Navigation happens only when findActivity returns non-null for this class; otherwise the
        // activity stays open on its own layout.
        if ((TransportMapMarkers.instance != null ? TransportMapMarkers.findActivity(curClass) : null) != null) {
            // A missing key reads as 0, which leads to onboarding.
            int nextScreen = ((SplashViewModel) viewModelLazy.getValue()).splashScreenRepository.sharedPreferences.getInt("getNextActivity", 0);
            Intent intent = null;
            // 0 and unknown values: onboarding, 1: version choice, 2: main screen
            switch (nextScreen) {
                case 0:
                    intent = new Intent(this, OnBoardingActivity.class);
                    break;
                case 1:
                    intent = new Intent(this, ChooseVersionApplicationActivity.class);
                    break;
                case 2:
                    intent = new Intent(this, MainActivity.class);
                    break;
            }

            if (intent == null) {
                intent = new Intent(this, OnBoardingActivity.class);
            }
            startActivity(intent);
            // Finishes after starting the next screen so that going back does not return here.
            finish();
        }
    }
}
