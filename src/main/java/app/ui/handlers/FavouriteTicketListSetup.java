/*
 * Packs three no-argument actions for FavouriteTicketListActivity into one Lambda, chosen by
 * variant. Variant 0 returns the activity's FavouriteTicketsViewModel from a ViewModelProvider
 * that uses the activity's factory. Variant 1 finishes the activity, and any other value opens the
 * profile list dialog for that view model. invoke handles variant 0 itself and hands the rest to
 * runSetup, which switches on variant again.
 */
package app.ui.handlers;

import androidx.lifecycle.ViewModelProvider;

import app.beacon.FavouriteTicketsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.FavouriteTicketListActivity;

public final class FavouriteTicketListSetup extends Lambda implements Function0 {
    public final int variant;
    public final FavouriteTicketListActivity activity;

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                BasedActivity basedActivity = activity;
                // ViewModelProvider returns the same instance for this activity on later calls
                // rather than creating a new one.
                return (FavouriteTicketsViewModel) new ViewModelProvider(basedActivity, basedActivity.getViewModelFactory()).get(FavouriteTicketsViewModel.class);
            case 1:
                runSetup();
                return Unit.INSTANCE;
            default:
                runSetup();
                return Unit.INSTANCE;
        }
    }

    public final void runSetup() {
        switch (variant) {
            case 1:
                activity.finish();
                return;
            default:
                FavouriteTicketListActivity favouriteTicketListActivity = activity;
                int i = FavouriteTicketListActivity.zeroCode;
                FavouriteTicketsViewModel viewModel = favouriteTicketListActivity.getViewModel();
                FavouriteTicketListActivity favouriteTicketListActivity2 = activity;
                // The activity is passed for both of the last two parameters.
                favouriteTicketListActivity.showProfileListDialog(viewModel, favouriteTicketListActivity2, favouriteTicketListActivity2);
                return;
        }
    }

    public FavouriteTicketListSetup(FavouriteTicketListActivity activity, int id) {
        super(0);
        this.variant = id;
        this.activity = activity;
    }
}
