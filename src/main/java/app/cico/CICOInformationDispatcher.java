/*
 * One function object for the CICO information screen: kind 0 gets the screen's view model from a
 * ViewModelProvider using the activity's factory, and any other kind closes the activity and
 * returns Unit.
 */
package app.cico;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.lifecycle.ViewModelProvider;
import app.viewmodel.CICOInformationViewModel;

import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.cico.CICOInformationActivity;

public final class CICOInformationDispatcher extends Lambda implements Function0 {
    public final int kind;
    public final CICOInformationActivity activity;

    public CICOInformationDispatcher(CICOInformationActivity activity, int i) {
        super(0);
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                BasedActivity basedActivity = this.activity;
                // The provider is keyed by the requested class, so this activity gets one shared
                // view model instance however often kind 0 runs.
                return (CICOInformationViewModel) new ViewModelProvider(basedActivity, basedActivity.getViewModelFactory()).get(CICOInformationViewModel.class);
            default:
                this.activity.finish();
                return Unit.INSTANCE;
        }
    }
}
