/*
 * Lists ticket offers passed in the intent's free_tickets extra. A placeholder replaces the info
 * text when the list is missing or empty. The DistributionViewModel from RalleVexInitAction index
 * 0 holds the offers. Tapping one stores it as the selection and opens a RalleVexBottomSheet that
 * shares that same view model. Errors and results from that view model go to RalleVexResultHandler
 * instances, each wrapped in an ObserverWrapper. Any successful activity result opens
 * RalleVexHarvestedActivity with go_to_last set.
 */
package pl.bralenor.mka.imka.ui.ralleVex;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import app.planner.ObserverWrapper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.MultiViewTypeAdapter;

import app.rallevex.viewmodel.DistributionViewModel;

import proto.PreconditionsUtil;

import java.util.Collection;
import java.util.LinkedHashMap;

import adapter.ProfileSelectionListener;

import app.discount.sheet.RalleVexBottomSheet;

import views.ViewIds;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.profile.Profile;
import pl.bralenor.mka.imka.response.ticket.DistributionsItem;
import pl.bralenor.mka.imka.ui.BasedActivity;

import app.ui.UiUtils;

import wl.RalleVexInitAction;
import wl.RalleVexResultHandler;

import ticketlist.TicketListCallback;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class RalleVexActivity extends BasedActivity implements ProfileSelectionListener, TicketListCallback {
    public static final int defaultValue = 0;

    /**
     * Lazy creates the view model on the first access and then returns that one instance, which
     * the bottom sheet also receives.
     */
    public final Lazy viewModelHolder = LazyKt.lazy(new RalleVexInitAction(this, 0));

    /**
     * Holds the sheet opened last. Each new selection replaces it.
     */
    public RalleVexBottomSheet ticketState;

    public LinkedHashMap viewCache = new LinkedHashMap();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_free_tickets);
        // The offers are stored before any view is set up, because the placeholder check and the
        // adapter both read them. A missing extra leaves null.
        getViewModel().distributions = getIntent().getParcelableArrayListExtra("free_tickets");
        ImageView iv_back = (ImageView) findCachedView(ViewIds.iv_back);
        PreconditionsUtil.checkNotNullExpressionValue(iv_back, "iv_back");
        UiUtils.setDebouncedClickListener(iv_back, new RalleVexInitAction(this, 1));
        ImageView iv_photo = (ImageView) findCachedView(ViewIds.iv_photo);
        PreconditionsUtil.checkNotNullExpressionValue(iv_photo, "iv_photo");
        UiUtils.setDebouncedClickListener(iv_photo, new RalleVexInitAction(this, 2));
        Collection distributions = getViewModel().distributions;
        // Null and empty both show the placeholder and hide the info text. With null, the
        // RecyclerView also gets no adapter.
        if (distributions == null || distributions.isEmpty()) {
            ((TextView) findCachedView(ViewIds.placeholder)).setVisibility(0);
            ((TextView) findCachedView(ViewIds.tv_info)).setVisibility(8);
        }
        ((RecyclerView) findCachedView(ViewIds.rv_tickets_to_get)).setAdapter(getViewModel().distributions != null ? new MultiViewTypeAdapter(getViewModel().distributions, this, getViewModel().operatorsById) : null);
        // This vertical, non-reversed manager lays out the offer list, whether or not an adapter
        // was set.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(null, 1, false);
        linearLayoutManager.setOrientation(1);
        ((RecyclerView) findCachedView(ViewIds.rv_tickets_to_get)).setLayoutManager(linearLayoutManager);
        NestedScrollView scroll_view = (NestedScrollView) findCachedView(ViewIds.scroll_view);
        PreconditionsUtil.checkNotNullExpressionValue(scroll_view, "scroll_view");
        RelativeLayout whole_view_app_bar = (RelativeLayout) findCachedView(ViewIds.whole_view_app_bar);
        PreconditionsUtil.checkNotNullExpressionValue(whole_view_app_bar, "whole_view_app_bar");
        // Links the scroll view's scrolling to the app bar, as in the other list screens.
        attachNestedScrollListener(scroll_view, whole_view_app_bar);
        DistributionViewModel viewModel = getViewModel();
        ImageView iv_photo2 = (ImageView) findCachedView(ViewIds.iv_photo);
        PreconditionsUtil.checkNotNullExpressionValue(iv_photo2, "iv_photo");
        observeProfile(viewModel, iv_photo2, true);
        UiUtils.setTouchListeners((ImageView) findCachedView(ViewIds.iv_back), (ImageView) findCachedView(ViewIds.iv_photo));
        // Handler index 1 takes error messages and index 0 takes results. Both are wrapped in
        // ObserverWrapper with the same argument 21.
        getViewModel().errorMsg.e(this,new ObserverWrapper(new RalleVexResultHandler(this,1), 21));
        getViewModel().resultLiveData.observe(this,new ObserverWrapper(new RalleVexResultHandler(this,0), 21));
    }

    // Looks up a view by id and caches it for later lookups.
    public final View findCachedView(int i) {
        // A cached view is returned straight away; otherwise the layout is searched.
        View view = (View) viewCache.get(i);
        if (view != null) {
            return view;
        }
        View e = findViewById(i);
        // Missing views are not cached, so the next call for that id searches the layout again.
        if (e == null) {
            return null;
        }
        viewCache.put(i, e);
        return e;
    }

    public final DistributionViewModel getViewModel() {
        return (DistributionViewModel) viewModelHolder.getValue();
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // -1 is Activity.RESULT_OK. The request code is not checked, so any result marked OK opens
        // the harvested screen asked to go to its last item.
        if (i2 == -1) {
            Intent intent2 = new Intent(this, RalleVexHarvestedActivity.class);
            intent2.putExtra("go_to_last", true);
            startActivity(intent2);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        ImageView iv_photo = (ImageView) findCachedView(ViewIds.iv_photo);
        PreconditionsUtil.checkNotNullExpressionValue(iv_photo, "iv_photo");
        // The avatar is reloaded on every resume so it shows the profile currently saved.
        loadProfilePicture(iv_photo, getViewModel(), this, true);
    }

    @Override
    public final void onProfileSelected(Profile profile) {
        PreconditionsUtil.checkNotNullParam(profile, "profile");
        // The profile id is saved before the picture reload, so the load runs after the new
        // selection is stored.
        getViewModel().saveCurrentProfile(profile.getId());
        ImageView iv_photo = (ImageView) findCachedView(ViewIds.iv_photo);
        PreconditionsUtil.checkNotNullExpressionValue(iv_photo, "iv_photo");
        loadProfilePicture(iv_photo, getViewModel(), this, true);
    }

    /**
     * A tapped offer becomes the view model's selection, which the offer's sheet shows; the sheet
     * is kept in ticketState, which the lock result dismisses.
     */
    @Override
    public final void onDistributionSelected(DistributionsItem distribution) {
        getViewModel().selectedDistribution = distribution;
        RalleVexBottomSheet sheet = new RalleVexBottomSheet();
        // The sheet receives this activity's view model instance directly, so it can read the
        // selectedDistribution set just before.
        sheet.viewModel = getViewModel();
        ticketState = sheet;
        // The sheet is added under the fixed tag "RalleVexBottomSheet". Each tap creates a new
        // sheet, so ticketState always refers to the latest one.
        sheet.show(getSupportFragmentManager(), "RalleVexBottomSheet");
    }

}
