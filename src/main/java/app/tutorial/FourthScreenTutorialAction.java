/*
 * Callbacks of the fourth and last tutorial screen. One class serves them all, and its action
 * number picks the work: open the version choice, close the screen, or hand out the screen's
 * TutorialViewModel.
 */
package app.tutorial;

import android.app.Activity;
import android.content.Intent;

import app.beacon.TutorialViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.login.ChooseVersionApplicationActivity;
import pl.bralenor.mka.imka.ui.tutorial.FourthScreenTutorialViewActivity;

// Actions of the fourth tutorial screen, selected by {@code action}.
public final class FourthScreenTutorialAction extends Lambda implements Function0 {
    public final int action;
    public final FourthScreenTutorialViewActivity activity;

    @Override
    public final Object invoke() {
        // Actions 0 and 1 run perform. Any other action returns the screen's TutorialViewModel,
        // built with the activity's own factory, instead of Unit.
        switch (action) {
            case 0:
                perform();
                return Unit.INSTANCE;
            case 1:
                perform();
                return Unit.INSTANCE;
            default:
                {
                    BasedActivity basedActivity = this.activity;
                    return (TutorialViewModel) new ViewModelProvider(basedActivity, basedActivity.getViewModelFactory()).get(TutorialViewModel.class);
                }
        }
    }

    public final void perform() {
        // Only action 0 differs here. Every other action, 1 included, finishes the screen.
        switch (action) {
            case 0:
                {
                    // Stores getNextActivity as 1 in the tutorial preferences before opening the
                    // version choice screen.
                    FourthScreenTutorialViewActivity tutorialActivity = this.activity;
                    ((TutorialViewModel) tutorialActivity.viewModel.getValue()).tutorialRepository.sharedPreferences.edit().putInt("getNextActivity", 1).apply();
                    // 67108864 = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    tutorialActivity.startActivity(new Intent(tutorialActivity, ChooseVersionApplicationActivity.class).addFlags(67108864));
                    return;
                }
            default:
                {
                    Activity finishingActivity = this.activity;
                    finishingActivity.finish();
                    return;
                }
        }
    }

    public FourthScreenTutorialAction(FourthScreenTutorialViewActivity activity, int action) {
        // Arity 0, as Function0 takes no arguments.
        super(0);
        this.action = action;
        this.activity = activity;
    }
}
