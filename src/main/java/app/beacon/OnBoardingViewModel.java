/*
 * Holds the onboarding screen's state: the injected dependencies, a list of onboarding pages that
 * starts empty, and a current step and step count that both start at 0.
 */
package app.beacon;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import app.ticketing.AppDependencies;

import pl.bralenor.mka.imka.entity.OnBoarding;

public final class OnBoardingViewModel extends ViewModel {
    public final AppDependencies repository;

    public ArrayList<OnBoarding> onBoardings;

    public int currentStep;

    public int stepCount;

    public OnBoardingViewModel(AppDependencies onBoardingRepository) {
        super();
        this.repository = onBoardingRepository;
        this.onBoardings = new ArrayList();
    }
}
