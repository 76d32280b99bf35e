/*
 * Bundles the no-argument callbacks of the line-choosing screen into one Function0 class, and the
 * integer action code fixed at construction picks the behaviour. For code 0, invoke returns the
 * screen's view model. Every other code runs a side effect in runAction and returns Unit. Codes 1
 * to 3 open the line chooser with the progress bar, finish the activity, or show the profile list
 * dialog. Any other code empties the line text field.
 */
package app.wizard.callbacks;

import android.widget.RelativeLayout;

import proto.PreconditionsUtil;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.wizard.ChooseLineActivity;
import pl.bralenor.mka.imka.util.KeyboardEditText;

import app.stops.wizard.ChooseLineViewModel;
import app.ticket.ui.TicketUiHelper;
import views.ViewIds;
import androidx.lifecycle.ViewModelProvider;

public final class ChooseLineAction extends Lambda implements Function0 {
    public final int action;
    public final ChooseLineActivity activity;

    public ChooseLineAction(ChooseLineActivity activity, int i) {
        // Arity 0 tells the Kotlin Lambda base that invoke takes no arguments.
        super(0);
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0: {
                BasedActivity basedActivity = this.activity;
                // ViewModelProvider keeps one instance per class in the activity's store, so
                // repeated calls return the same view model.
                return (ChooseLineViewModel) new ViewModelProvider(basedActivity, basedActivity.getViewModelFactory()).get(ChooseLineViewModel.class);
            }
            default: {
                runAction();
                return Unit.INSTANCE;
            }
        }
    }

    public final void runAction() {
        switch (this.action) {
            case 1: {
                ChooseLineActivity chooseLineActivity = this.activity;
                RelativeLayout relativeLayout2 = (RelativeLayout) chooseLineActivity.findCachedView(ViewIds.progressbar);
                // Fails fast if the cached view lookup returned null, before the layout is handed
                // to the line chooser.
                PreconditionsUtil.checkNotNullWithSuffix(relativeLayout2, "progressbar");
                TicketUiHelper.openLineChooser(chooseLineActivity, relativeLayout2, chooseLineActivity.getViewModel());
                return;
            }
            case 2: {
                this.activity.finish();
                return;
            }
            case 3: {
                ChooseLineActivity chooseLineActivity = this.activity;
                ChooseLineViewModel viewModel = chooseLineActivity.getViewModel();
                ChooseLineActivity listener = this.activity;
                // The activity fills both listener parameters of the dialog.
                chooseLineActivity.showProfileListDialog(viewModel, listener, listener);
                return;
            }
            // Reached for any code other than 1 to 3; invoke never sends code 0 here, so in
            // practice this handles codes 4 and above or negative codes.
            default: {
                ((KeyboardEditText) this.activity.findCachedView(ViewIds.et_line)).setText("");
                return;
            }
        }
    }
}
