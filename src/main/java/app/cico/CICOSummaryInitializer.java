/*
 * A zero-argument function for CICOSummaryActivity: mode 0 returns its CicoSummaryViewModel from a
 * ViewModelProvider using the activity's factory. Any other mode finishes the activity and falls
 * through to return Unit.
 */
package app.cico;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import androidx.lifecycle.ViewModelProvider;
import summary.CicoSummaryViewModel;

import pl.bralenor.mka.imka.ui.cico.CICOSummaryActivity;

/**
 * For the {@link CICOSummaryActivity}: creates its {@link CicoSummaryViewModel} in mode 0,
 * otherwise finishes the activity.
 */
public final class CICOSummaryInitializer extends Lambda implements Function0 {
	@Override
	public Object invoke() {
		switch (mode) {
			case 0: {
				return (CicoSummaryViewModel) new ViewModelProvider(activity, activity.getViewModelFactory()).get(CicoSummaryViewModel.class);
			}
			default:
				// There is no break or return after finish(), so control falls to the Unit return
				// below.
				activity.finish();
		}

		return Unit.INSTANCE;
	}

	public final int mode;
	public final CICOSummaryActivity activity;

	public CICOSummaryInitializer(CICOSummaryActivity activity, int mode) {
		// An arity of 0 matches Function0's parameterless invoke.
		super(0);
		this.mode = mode;
		this.activity = activity;
	}
}
