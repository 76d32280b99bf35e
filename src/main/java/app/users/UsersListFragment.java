/*
 * Bottom sheet that lists the account's users in a grid, with a button to add a user and taps that
 * open an editor for the chosen one. onCreateView inflates the layout, builds the adapter from the
 * view model's account and the default-picture array, and registers an observer on the view
 * model's user list. The activity stored by x must be set before onCreateView runs. The view
 * model's isBusy flag, set on a tap and cleared in J, keeps a second tap from starting the editor
 * again.
 */
package app.users;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.q0_2;
import app.planner.ObserverWrapper;
import androidx.lifecycle.w0_2;

import adapter.UserListAdapter;
import adapter.UserListListener;

import java.util.LinkedHashMap;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.Account;
import pl.bralenor.mka.imka.entity.profile.User;
import pl.bralenor.mka.imka.ui.profilling.AddEditUserActivity;

import app.profile.vm.AccountViewModel;

import proto.PreconditionsUtil;

import app.discount.sheet.BaseBottomSheetFragment;

import app.ui.UiUtils;

import views.ViewIds;

public final class UsersListFragment extends BaseBottomSheetFragment implements UserListListener {
    public AccountViewModel viewModel;
    public Button btAddNewUser;
    public UserListAdapter adapter;
    public GridView userGridView;
    public FragmentActivity context;
    public static final int defaultCount = 0;
    /**
     * View lookup cache, emptied by clearViewCache, which D calls after its superclass call.
     */
    public LinkedHashMap cache = new LinkedHashMap();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle inState) {
        PreconditionsUtil.checkNotNullParam(inflater, "inflater");
        final View view = inflater.inflate(R.layout.fragment_users_list, container, false);
        PreconditionsUtil.checkNotNullWithSuffix(view, "view");
        GridView usersGrid = (GridView) view.findViewById(ViewIds.profile_users_list);
        PreconditionsUtil.checkNotNullWithSuffix(usersGrid, "view.profile_users_list");
        this.userGridView = usersGrid;
        Button addButton = (Button) view.findViewById(ViewIds.bt_add_user);
        PreconditionsUtil.checkNotNullWithSuffix(addButton, "view.bt_add_user");
        this.btAddNewUser = addButton;
        UiUtils.setDebouncedClickListener(addButton, new q0_2(this, 12));
        UserListAdapter adapter = null;
        Account account = this.getViewModel().account;
        // Without a loaded account the adapter stays null and checkNotNull below throws, so the
        // account must be present before the view is created.
        if (account != null) {
            FragmentActivity activity = this.context;
            if (activity == null) {
                PreconditionsUtil.throwLateinitError("myContext");
                throw null;
            }

            // Default user pictures, handed to the adapter along with the account and this
            // fragment as listener.
            TypedArray resource = activity.getResources().obtainTypedArray(R.array.user_default_picture);
            PreconditionsUtil.checkNotNullWithSuffix(resource, "myContext.resources.obta\u2026ray.user_default_picture)");
            adapter = new UserListAdapter(activity, account, this, resource);
        }

        PreconditionsUtil.checkNotNull(adapter);
        this.adapter = adapter;
        GridView gridView = this.userGridView;

        if (gridView != null) {
            gridView.setAdapter(adapter);
            Button button = this.btAddNewUser;
            if (button == null) {
                PreconditionsUtil.throwLateinitError("btAddNewUser");
                throw null;
            }
            UiUtils.setTouchListeners(new View[] {button});
            // Observes the view model's user list once the grid already has its adapter.
            this.getViewModel().userList.e(this.n(), new ObserverWrapper(new w0_2(this, 11), 7));
            return view;
        } else {
            PreconditionsUtil.throwLateinitError("userGridView");
            throw null;
        }
    }

    @Override
    public final void J() {
        // Clears the busy flag so a user tap can open the editor again.
        this.getViewModel().isBusy = false;
        D0 = true;
    }

    @Override
    public final void D() {
        super.D();
        this.clearViewCache();
    }

    @Override
    public final void clearViewCache() {
        this.cache.clear();
    }

    @Override
    public final void x(Activity context) {
        // The cast throws ClassCastException if the host is not a FragmentActivity; the stored
        // activity is the one onCreateView and onClickUser require.
        this.context = (FragmentActivity) context;
        D0 = true;
    }

    /**
     * A tapped user opens the user editor on that user. The busy flag is set before the editor
     * starts and cleared in J (onResume), so repeated taps open it once.
     */
    @Override
    public final void onClickUser(User user) {
        if (!this.getViewModel().isBusy) {
            this.getViewModel().isBusy = true;
            Intent intent = new Intent(this.context, AddEditUserActivity.class);
            // The editor receives the chosen user's id under the user_id extra.
            intent.putExtra("user_id", user.getId());
            this.c0(intent);
        }
    }

    /**
     * Throws the lateinit error when viewModel was never assigned, so every caller gets a non-null
     * model.
     */
    public final AccountViewModel getViewModel() {
        AccountViewModel model = this.viewModel;
        if (model != null) {
            return model;
        } else {
            PreconditionsUtil.throwLateinitError("userListViewModel");
            throw null;
        }
    }
}
