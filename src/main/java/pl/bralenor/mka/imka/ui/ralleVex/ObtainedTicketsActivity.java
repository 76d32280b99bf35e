/*
 * Shows a list of tickets that were just obtained. A confetti animation stays visible only when
 * the intent's showAnim flag is true. The list comes from the TicketsListViewModel built by
 * ObtainedTicketsInitAction index 0. Each button gets an ObtainedTicketsInitAction with its own
 * index, and the adapter reports back through this activity as its listener. The app bar is tied
 * to the scroll view's scrolling, and the profile avatar is bound at creation and reloaded on
 * resume or whenever a new profile is picked.
 */
package pl.bralenor.mka.imka.ui.ralleVex;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.adapter.MultiViewTypeAdapter;
import recycler.ObtainedTicketsListener;

import proto.PreconditionsUtil;

import java.util.LinkedHashMap;

import adapter.ProfileSelectionListener;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.FreeTicket;
import pl.bralenor.mka.imka.entity.profile.Profile;
import pl.bralenor.mka.imka.ui.BasedActivity;

import views.ViewIds;

import app.ui.UiUtils;

import wl.ObtainedTicketsInitAction;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.rallevex.viewmodel.TicketsListViewModel;

public final class ObtainedTicketsActivity extends BasedActivity implements ProfileSelectionListener, ObtainedTicketsListener {
    public static final int defaultValue = 0;

    /**
     * Lazy creates the view model on the first getViewModel call and returns that same instance
     * afterwards.
     */
    public final Lazy viewModelHolder = LazyKt.lazy(new ObtainedTicketsInitAction(this, 0));

    /**
     * Caches views by id for findCachedView, so repeated lookups skip findViewById.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_obtained_tickets);
        ImageView iv_back = (ImageView) findCachedView(ViewIds.iv_back);
        PreconditionsUtil.checkNotNullExpressionValue(iv_back, "iv_back");
        // Indexes 1 to 4 tell the ObtainedTicketsInitAction instances apart, so each clickable
        // view runs its own action.
        UiUtils.setDebouncedClickListener(iv_back, new ObtainedTicketsInitAction(this, 1));
        ImageView iv_photo = (ImageView) findCachedView(ViewIds.iv_photo);
        PreconditionsUtil.checkNotNullExpressionValue(iv_photo, "iv_photo");
        UiUtils.setDebouncedClickListener(iv_photo, new ObtainedTicketsInitAction(this, 2));
        Button bt_go_to_my_tickets = (Button) findCachedView(ViewIds.bt_go_to_my_tickets);
        PreconditionsUtil.checkNotNullExpressionValue(bt_go_to_my_tickets, "bt_go_to_my_tickets");
        UiUtils.setDebouncedClickListener(bt_go_to_my_tickets, new ObtainedTicketsInitAction(this, 3));
        Button bt_validate_ticket = (Button) findCachedView(ViewIds.bt_validate_ticket);
        PreconditionsUtil.checkNotNullExpressionValue(bt_validate_ticket, "bt_validate_ticket");
        UiUtils.setDebouncedClickListener(bt_validate_ticket, new ObtainedTicketsInitAction(this, 4));
        FreeTicket freeTicket = (FreeTicket) getIntent().getParcelableExtra("free_ticket");
        // The flag defaults to false, so without the extra the confetti animation is hidden (8 is
        // GONE).
        if (!getIntent().getBooleanExtra("showAnim", false)) {
            ((LottieAnimationView) findCachedView(ViewIds.anim_confetti)).setVisibility(8);
        }
        ((RecyclerView) findCachedView(ViewIds.rv_tickets_obtained)).setAdapter(new MultiViewTypeAdapter(getViewModel().tickets, this, this));
        // The adapter gets the view model's tickets and this activity twice, once for each
        // listener role. This vertical, non-reversed manager then lays them out.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(null, 1, false);
        linearLayoutManager.setOrientation(1);
        ((RecyclerView) findCachedView(ViewIds.rv_tickets_obtained)).setLayoutManager(linearLayoutManager);
        NestedScrollView scroll_view = (NestedScrollView) findCachedView(ViewIds.scroll_view);
        PreconditionsUtil.checkNotNullExpressionValue(scroll_view, "scroll_view");
        RelativeLayout whole_view_app_bar = (RelativeLayout) findCachedView(ViewIds.whole_view_app_bar);
        PreconditionsUtil.checkNotNullExpressionValue(whole_view_app_bar, "whole_view_app_bar");
        // Links the scroll view's scrolling to the app bar so the bar can react as the list
        // scrolls.
        attachNestedScrollListener(scroll_view, whole_view_app_bar);
        TicketsListViewModel viewModel = getViewModel();
        ImageView iv_photo2 = (ImageView) findCachedView(ViewIds.iv_photo);
        PreconditionsUtil.checkNotNullExpressionValue(iv_photo2, "iv_photo");
        // Binds the avatar to the view model's profile data; the same ImageView is reloaded in
        // onResume and onProfileSelected.
        observeProfile(viewModel, iv_photo2, true);
        UiUtils.setTouchListeners((ImageView) findCachedView(ViewIds.iv_back), (ImageView) findCachedView(ViewIds.iv_photo), (Button) findCachedView(ViewIds.bt_go_to_my_tickets), (Button) findCachedView(ViewIds.bt_validate_ticket));
    }

    // Looks up a view by id and caches it for later lookups.
    public final View findCachedView(int i) {
        View view = (View) viewCache.get(i);
        if (view != null) {
            return view;
        }
        View e = findViewById(i);
        // A view that is not found is not cached, so a later call for that id searches the layout
        // again.
        if (e == null) {
            return null;
        }
        viewCache.put(i, e);
        return e;
    }

    public final TicketsListViewModel getViewModel() {
        return (TicketsListViewModel) viewModelHolder.getValue();
    }

    @Override
    public final void onResume() {
        super.onResume();
        ImageView iv_photo = (ImageView) findCachedView(ViewIds.iv_photo);
        PreconditionsUtil.checkNotNullExpressionValue(iv_photo, "iv_photo");
        // Reloading on each resume keeps the avatar in line with the profile saved while this
        // screen was away.
        loadProfilePicture(iv_photo, getViewModel(), this, true);
    }

    @Override
    public final void onProfileSelected(Profile profile) {
        PreconditionsUtil.checkNotNullParam(profile, "profile");
        // The id is stored before the reload, so the picture load runs after the selection is
        // saved.
        getViewModel().saveCurrentProfile(profile.getId());
        ImageView iv_photo = (ImageView) findCachedView(ViewIds.iv_photo);
        PreconditionsUtil.checkNotNullExpressionValue(iv_photo, "iv_photo");
        loadProfilePicture(iv_photo, getViewModel(), this, true);
    }

}
