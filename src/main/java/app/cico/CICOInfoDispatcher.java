/*
 * Callbacks of the CICO info screen, chosen by kind. Kind 0 fetches the screen's view model
 * through a ViewModelProvider with the activity's factory. Kind 1 stores that the info should no
 * longer be displayed and then closes with an OK result. Any other kind closes with an OK result
 * without storing anything.
 */
package app.cico;

import android.app.Activity;
import android.content.Intent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.lifecycle.ViewModelProvider;
import app.viewmodel.CICOInfoViewModel;

import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.cico.CICOInfoActivity;

public final class CICOInfoDispatcher extends Lambda implements Function0 {
    /**
     * 0 returns the view model; 1 and all other values return Unit after perform.
     */
    public final int kind;
    public final CICOInfoActivity activity;

    public CICOInfoDispatcher(CICOInfoActivity activity, int i) {
        super(0);
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                BasedActivity basedActivity = this.activity;
                return (CICOInfoViewModel) new ViewModelProvider(basedActivity, basedActivity.getViewModelFactory()).get(CICOInfoViewModel.class);
            case 1:
                perform();
                return Unit.INSTANCE;
            default:
                perform();
                return Unit.INSTANCE;
        }
    }

    public final void perform() {
        switch (this.kind) {
            case 1: {
                CICOInfoActivity current = this.activity;
                ((CICOInfoViewModel) current.viewModel.getValue()).preferenceStore.sharedPreferences.edit().putBoolean("display_cico_info", false).apply();
                new Intent().putExtra("display_cico_info", false);
                // -1 is Activity.RESULT_OK; it is set before finish so the calling screen receives
                // it.
                current.setResult(-1);
                current.finish();
                return;
            }
            default: {
                Activity current = this.activity;
                int i = CICOInfoActivity.INITIAL_STATE;
                current.setResult(-1);
                current.finish();
                return;
            }
        }
    }
}
