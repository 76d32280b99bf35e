/*
 * Two no-argument callbacks of the connection search screen share one class, and kind selects
 * between them. Kind 0 fetches the screen's view model from a ViewModelProvider built with the
 * activity's factory. Kind 1 closes the activity, and any other kind clears the search field and
 * hides the cancel icon.
 */
package app.cico;

import android.app.Activity;
import android.widget.ImageView;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.functions.Function0;
import app.ids.ViewIds;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.lifecycle.ViewModelProvider;
import app.viewmodel.CICOFindConnectionViewModel;

import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.cico.CICOFindConnectionActivity;

public final class CICOFindConnectionClearTask extends Lambda implements Function0 {
    /**
     * 0 returns the view model; 1 and every other value return Unit after perform.
     */
    public final int kind;
    public final CICOFindConnectionActivity activity;

    public CICOFindConnectionClearTask(CICOFindConnectionActivity activity, int i) {
        super(0);
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                BasedActivity basedActivity = this.activity;
                return (CICOFindConnectionViewModel) new ViewModelProvider(basedActivity, basedActivity.getViewModelFactory()).get(CICOFindConnectionViewModel.class);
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
                Activity current = this.activity;
                int i = CICOFindConnectionActivity.INITIAL_STATE2;
                current.finish();
                return;
            }
            default: {
                CICOFindConnectionActivity current = this.activity;
                int i = CICOFindConnectionActivity.INITIAL_STATE2;
                ((TextInputEditText) current.findCachedView(ViewIds.edit_query)).setText("");
                ((ImageView) current.findCachedView(ViewIds.iv_cancel)).setVisibility(8);
                return;
            }
        }
    }
}
