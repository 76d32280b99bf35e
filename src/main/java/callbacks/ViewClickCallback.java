package callbacks;

import androidx.lifecycle.ViewModelProvider;
import app.ixvato.viewmodel.IxvaToListViewModel;

import com.journeyapps.barcodescanner.ScanOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import pl.bralenor.mka.imka.ui.ixvaTo.IxvaToListActivity;

/**
 * The Park & Ride list's actions. Kind 0 builds the IxvaToListViewModel with the activity's
 * factory, 1 finishes the activity, 2 is the start-scanning row and 3 opens the profile list.
 */
public final class ViewClickCallback extends Lambda implements Function0 {
    public final IxvaToListActivity activity;
    public final int kind;

    public ViewClickCallback(IxvaToListActivity activity, int kind) {
        super(0);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return (IxvaToListViewModel) new ViewModelProvider(this.activity, this.activity.getViewModelFactory()).get(IxvaToListViewModel.class);
            case 1:
                this.activity.finish();
                return Unit.INSTANCE;
            case 2:
                // The ticket's code is scanned; CallbackDispatcher kind 0 sends what it read.
                this.activity.activityResultLauncher.launch(new ScanOptions());
                return Unit.INSTANCE;
            default:
                IxvaToListActivity activity = this.activity;
                activity.showProfileListDialog(activity.getViewModel(), activity, activity);
                return Unit.INSTANCE;
        }
    }
}
