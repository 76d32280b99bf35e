/*
 * A no-argument lambda whose catA value chooses its work. With 0 it returns the activity's
 * LanriTraViewModel, built through the activity's view-model factory. With any other value it
 * shows the profile list dialog, using the activity's view model and the activity in both
 * remaining arguments, and returns Unit.
 */
package app.lanritra.ui;

import app.beacon.LanriTraViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.lanriTra.DisplayLanriTraActivity;

public final class LanriTraViewModelProvider extends Lambda implements Function0 {
    public final int catA;
    public final DisplayLanriTraActivity activity;

    public LanriTraViewModelProvider(DisplayLanriTraActivity activity, int Kind) {
        super(0);
        this.catA = Kind;
        this.activity = activity;

    }

    @Override
    public final Object invoke() {
        switch (catA) {
            case 0: {
                BasedActivity app = this.activity;
                // ViewModelProvider returns the existing instance for the same owner and class, so
                // repeated calls with 0 share one view model for as long as the activity's store
                // lives.
                return (LanriTraViewModel) new ViewModelProvider(app, app.getViewModelFactory()).get(LanriTraViewModel.class);
            }
            default: {
                DisplayLanriTraActivity owner = this.activity;
                int defaultState = DisplayLanriTraActivity.DEFAULT_STATE;
                owner.showProfileListDialog(owner.getViewModel(), this.activity, this.activity);
                return Unit.INSTANCE;
            }
        }
    }
}
