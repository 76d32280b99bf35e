package app.beacon;

import androidx.lifecycle.y0_2;

import java.util.ArrayList;

import app.ticketing.AppDependencies;

import pl.bralenor.mka.imka.entity.OnBoarding;

public final class OnBoardingViewModel extends y0_2 {
    public final AppDependencies repository;

    public ArrayList<OnBoarding> onBoardings;

    public int currentStep;

    public int stepCount;

    /**
     * currentStep and stepCount start at Java's default of 0, and pages starts empty.
     */
    public OnBoardingViewModel(AppDependencies onBoardingRepository) {
        super();
        this.repository = onBoardingRepository;
        this.onBoardings = new ArrayList();
    }
}
