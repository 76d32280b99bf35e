package androidx.lifecycle;

import java.util.List;


import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.adapter.MultiViewTypeAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.ErrorMsg;
import pl.bralenor.mka.imka.response.spp.SppParkedVehiclesWithError;
import pl.bralenor.mka.imka.ui.spp.ActiveParkingActivity;

import adapter.UserListAdapter;
import app.users.UsersListFragment;
import app.ui.adapter.MultiTypeAdapter;
import app.users.ProfileFragment;

/**
 * The app's one-argument callbacks merged into one class (filed under this package); kind picks
 * the screen and what it does with the value. Kind 10: the profiles read from the table replace
 * the profile pager's rows. Kind 18: the users read from the table replace the profile editor's
 * list. Kind 20: the active parkings reloaded for
 * ActiveParkingActivity replace its list, and a refusal is shown as the app's message.
 */
public final class w0_2 implements kh.l_2 {
    public final Object target;
    public final int kind;

    public w0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 11: {
                // The users read from the table replace the grid's tiles.
                UserListAdapter adapter = ((UsersListFragment) target).adapter;
                adapter.setUsers(value != null ? (List) value : java.util.Collections.emptyList());
                adapter.notifyDataSetChanged();
                return Unit.INSTANCE;
            }
            case 10: {
                // The profiles read from the table replace the pager's rows.
                MultiTypeAdapter adapter = ((ProfileFragment) target).profileItemAdapter;
                adapter.entries.clear();
                if (value != null) {
                    adapter.entries.addAll((List) value);
                }
                adapter.d();
                return Unit.INSTANCE;
            }
            case 18: {
                // The users read from the table replace the profile editor's list, as its
                // onCreate sets them; a null list keeps the one the list has.
                pl.bralenor.mka.imka.ui.profilling.AddEditExtraProfileActivity activity = (pl.bralenor.mka.imka.ui.profilling.AddEditExtraProfileActivity) target;
                if (value != null && activity.profileUserAdapter != null) {
                    activity.profileUserAdapter.setOperators((List) value);
                    activity.getViewModel().users = (List) value;
                }
                return Unit.INSTANCE;
            }
            default: {
                ActiveParkingActivity activity = (ActiveParkingActivity) target;
                SppParkedVehiclesWithError parked = (SppParkedVehiclesWithError) value;
                activity.unBlockUI(null);
                ((SwipeRefreshLayout) activity._$_findCachedViewById(R.id.swipe_refresh_layout)).setRefreshing(false);
                if (parked != null) {
                    ErrorMsg error = parked.getErrorMsg();
                    List list = parked.getParkingActiveList();
                    if (list != null) {
                        List items = (List) activity.parkedVehicleAdapter.items;
                        items.clear();
                        items.addAll(list);
                        activity.parkedVehicleAdapter.notifyDataSetChanged();
                    }
                    if (error != null && error.getCode() != 0) {
                        activity.handleError(error, null);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
