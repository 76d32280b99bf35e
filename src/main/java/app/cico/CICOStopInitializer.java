/*
 * A zero-argument function for CICOStopActivity: mode 0 returns its CicoStopViewModel, and any
 * other mode finishes the activity and returns Unit. The view model comes from a ViewModelProvider
 * built with the activity's own factory, so repeated calls within the same store return the same
 * instance.
 */
package app.cico;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import androidx.lifecycle.ViewModelProvider;
import viewmodel.CicoStopViewModel;

import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.cico.CICOStopActivity;

/**
 * For the {@link CICOStopActivity}: creates its {@link CicoStopViewModel} in mode 0,
 * otherwise finishes the activity.
 */
public final class CICOStopInitializer extends Lambda implements Function0 {
	@Override
	public java.lang.Object invoke() {
		switch (mode) {
			case 0: {
				// The activity is its own ViewModelStoreOwner, so the view model lives as long as
				// the activity's store.
				return new ViewModelProvider((BasedActivity) activity, activity.getViewModelFactory()).get(CicoStopViewModel.class);
			}
			default: {
				((CICOStopActivity) activity).finish();
				return Unit.INSTANCE;
			}
		}
	}

	public final int mode;
	public final CICOStopActivity activity;

	public CICOStopInitializer(CICOStopActivity activity, int mode) {
		// An arity of 0 matches Function0's invoke with no parameters.
		super(0);
		this.mode = mode;
		this.activity = activity;
	}
}
