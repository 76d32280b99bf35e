/*
 * One-argument Kotlin function for IxvaToListActivity, with kind choosing between two behaviours.
 * Kind 0 takes an ErrorMsg or null. It always unblocks the progress bar, then shows an update
 * dialog for error code 0 or passes any other error to handleError. Any other kind takes a list of
 * ParkingAndParkingStats, refreshes each entry's distance from the location the adapter holds, and
 * replaces the adapter's items with the list sorted by a VehicleComparator.
 */
package app.callbacks;

import android.location.Location;
import android.widget.RelativeLayout;

import proto.PreconditionsUtil;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.ErrorMsg;
import pl.bralenor.mka.imka.entity.parking.ParkingAndParkingStats;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.ixvaTo.IxvaToListActivity;

import kotlin.Unit;

import app.listeners.ClickHandler;

import ids.ViewIds;

import comparators.VehicleComparator;

import kotlin.collections.CollectionsKt;

public final class IxvaToCallback extends Lambda implements Function1 {
    public final IxvaToListActivity activity;
    public final int kind;

    public IxvaToCallback(IxvaToListActivity activity, int kind) {
        // super(1) gives the Lambda an arity of one, matching Function1.
        super(1);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object errorMsg) {
        switch (this.kind) {
            case 0:
                var activity = this.activity;
                activity.unBlockUI((RelativeLayout)activity.findCachedView(ViewIds.progressbar));
                // With a null argument only the unblock happens, and Unit is returned.
                if (errorMsg != null) {
                    // Code 0 gets the update_app_to_use_functionality dialog with a ClickHandler
                    // of kind 28. The code passed on is the same 0, and 12 is the last argument.
                    // All other codes go to the activity's own handleError.
                    if (((ErrorMsg)errorMsg).getCode() == 0) {
                        String message = this.activity.getString(R.string.update_app_to_use_functionality);
                        int code = ((ErrorMsg)errorMsg).getCode();
                        var activity1 = this.activity;
                        ClickHandler clickHandler = new ClickHandler(activity1, 28);
                        PreconditionsUtil.checkNotNullWithSuffix(message, "getString(R.string.updat\u2026app_to_use_functionality)");
                        BasedActivity.showErrorDialog(activity1, message, clickHandler, null, null, code, 12);
                    } else {
                        this.activity.handleError((ErrorMsg)errorMsg, null);
                    }
                }
                return Unit.INSTANCE;
            case 1:
            default:
                // The activity's adapter is late-initialised; before it is set the lateinit error
                // path runs and no item is touched.
                var from = this.activity.adapter;
                if (from == null) {
                    PreconditionsUtil.throwLateinitError("ixvaToAdapter");
                    throw null;
                } else {
                    PreconditionsUtil.checkNotNullWithSuffix(errorMsg, "it");
                    ((List<?>)from.items).clear();

                    for (ParkingAndParkingStats task :
                        (Iterable<ParkingAndParkingStats>) errorMsg
                    ) {
                        // The adapter's extra field holds the reference Location. When it is null,
                        // every entry keeps the distance it already had.
                        if ((Location)from.extra != null) {
                            task.getParkAndRide().setDistance(task.getParkAndRide().getDistance((Location)from.extra));
                        }
                    }

                    ((List)from.items).addAll(CollectionsKt.sortedWith((Iterable)errorMsg, new VehicleComparator(24)));
                    from.d();
                }
                return Unit.INSTANCE;
        }
    }
}
