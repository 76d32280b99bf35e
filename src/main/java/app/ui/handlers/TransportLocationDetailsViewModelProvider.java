/*
 * Supplies two actions for TransportLocationDetailsActivity through a(), selected by mode. Mode 0
 * finishes the activity and returns Unit. Every other mode returns the activity-scoped
 * TransportLocationViewModel built with the activity's factory.
 */
package app.ui.handlers;

import app.beacon.TransportLocationViewModel;

import pl.bralenor.mka.imka.ui.TransportLocationDetailsActivity;

public final class TransportLocationDetailsViewModelProvider extends lh.i_2 implements kh.a_2 {
    public final TransportLocationDetailsActivity activity;
    public final int mode;

    public TransportLocationDetailsViewModelProvider(TransportLocationDetailsActivity transportLocationDetailsActivity, int i) {
        super(0);
        this.mode = i;
        this.activity = transportLocationDetailsActivity;
    }

    @Override
    public final Object a() {
        switch (this.mode) {
            case 0:
                this.activity.finish();
                return kotlin.Unit.INSTANCE;
            default:
                TransportLocationDetailsActivity transportLocationDetailsActivity = this.activity;
                // Because the provider is keyed to the activity, repeated calls hand back the same
                // TransportLocationViewModel rather than new instances.
                return (TransportLocationViewModel) new androidx.lifecycle.ViewModelProvider(transportLocationDetailsActivity, transportLocationDetailsActivity.getViewModelFactory()).get(TransportLocationViewModel.class);
        }
    }
}
