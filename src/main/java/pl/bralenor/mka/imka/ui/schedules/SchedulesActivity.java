/*
 * Drives a schedule search screen that shows saved favourites in one vertical list and search
 * results in another, with every view reached through a per-activity cache. onCreate wires both
 * lists, the back and cancel icons, and the query field's text, keyboard and editor-action
 * handlers. It then subscribes ScheduleCallback handlers to the view model's dao, result,
 * errorMsg, status and error holders, so later changes reach the screen through those callbacks.
 * Choosing a result sends a signed transport-service-details request, and swiping a favourite away
 * launches a coroutine on the io dispatcher carrying that favourite. The view model is built
 * lazily on the first getViewModel call and shared by every method here.
 */
package pl.bralenor.mka.imka.ui.schedules;

import app.work.WorkUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cj.ViewIds;

import app.ui.adapter.MultiViewTypeAdapter;
import app.ui.adapter.MultiTypeAdapter2;

import app.planner.ObserverWrapper;

import app.billing.RequestSigner;

import app.vision.CoroutineLauncher;
import app.vision.GeneralUtils;

import app.schedules.ScheduleCallback;
import app.schedules.SchedulesAction;

import proto.BuildFlags;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Timer;

import lh.CalendarHolder;

import app.schedule.adapter.TransportItemListener;
import app.schedule.adapter.ScheduleFavouriteListener;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.entity.schedule.ScheduleFavourite;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.request.schedule.GetTransportServiceDetailsRequest;
import pl.bralenor.mka.imka.response.schedule.TransportItemsItem;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.util.KeyboardEditText;

import app.schedule.SaveFavouriteContinuation;
import app.schedule.ScheduleDetailsViewModel;

import app.ui.handlers.ImeActionListener;
import app.ui.handlers.SearchTextWatcher;

import app.ui.PostJourneyBlock;
import app.ui.UiUtils;

import app.dispatch2.AppDispatchers;

import com.google.gson.Gson;

import app.api.callback.ApiCallback;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.login.version.KeyboardListener;

import app.widgets.DeleteListener;
import app.widgets.SwipeDeleteCallback;

public final class SchedulesActivity extends BasedActivity implements TransportItemListener, ScheduleFavouriteListener,
        DeleteListener {
    public static final int DEFAULT_POSITION = 0;

    public MultiViewTypeAdapter searchResultAdapter;
    public MultiTypeAdapter2 favouritesAdapter;
    public LinkedHashMap viewCache = new LinkedHashMap<>();

    /**
     * The lazy initialiser runs once, on the first getViewModel call, so every later call returns
     * the same ScheduleDetailsViewModel instance.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(new SchedulesAction(this, 0));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedules);

        ((RecyclerView) getCachedView(ViewIds.favourite_schedules)).setAdapter(favouritesAdapter = new MultiTypeAdapter2(this));
        // A vertical, non-reversed layout; the results list below is set up the same way.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(null, 1, false);
        linearLayoutManager.setOrientation(1);
        ((RecyclerView) getCachedView(ViewIds.favourite_schedules)).setLayoutManager(linearLayoutManager);
        // Swipe handling for the favourites list; the activity is passed in as its DeleteListener,
        // and onItemDeleted below looks the row up by the position it is given.
        new ItemTouchHelper(new SwipeDeleteCallback(this))
                .attachToRecyclerView((RecyclerView) getCachedView(ViewIds.favourite_schedules));

        UiUtils.setDebouncedClickListener((ImageView) getCachedView(ViewIds.iv_back), new SchedulesAction(this, 1));
        UiUtils.setDebouncedClickListener((ImageView) getCachedView(ViewIds.iv_cancel), new SchedulesAction(this, 2));

        ((RecyclerView) getCachedView(ViewIds.rv_search_result_list)).setAdapter(
                searchResultAdapter = new MultiViewTypeAdapter(new ArrayList(), this, this)
        );
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(null, 1, false);
        linearLayoutManager2.setOrientation(1);
        ((RecyclerView) getCachedView(ViewIds.rv_search_result_list)).setLayoutManager(linearLayoutManager2);

        // The dao holder is watched first; the other four holders are subscribed at the end of
        // onCreate, each through its own ScheduleCallback variant.
        getViewModel().dao.observe(this, new ObserverWrapper(new ScheduleCallback(this, 1), 10));

        // Each onCreate builds a new holder for the search watcher, so a recreated activity does
        // not share it with the previous instance.
        CalendarHolder calendarHolder = new CalendarHolder();
        calendarHolder.b = new Timer();
        ((KeyboardEditText) getCachedView(ViewIds.edit_query)).addTextChangedListener(new SearchTextWatcher(calendarHolder, this, 4));
        ((KeyboardEditText) getCachedView(ViewIds.edit_query)).setListener(new KeyboardListener(this, 4));
        ((KeyboardEditText) getCachedView(ViewIds.edit_query)).setOnEditorActionListener(new ImeActionListener(this, 7));

        // Touch listeners are added to the back and cancel icons on top of the debounced click
        // handlers set earlier.
        UiUtils.setTouchListeners((ImageView) getCachedView(ViewIds.iv_back), (ImageView) getCachedView(ViewIds.iv_cancel));

        getViewModel().result.observe(this, new ObserverWrapper(new ScheduleCallback(this, 4), 10));
        getViewModel().errorMsg.observe(this, new ObserverWrapper(new ScheduleCallback(this, 2), 10));
        getViewModel().status.observe(this, new ObserverWrapper(new ScheduleCallback(this, 3), 10));
        getViewModel().error.observe(this, new ObserverWrapper(new ScheduleCallback(this, 0), 10));
    }

    @Override
    public final void onItemSelected(TransportItemsItem transportItemsItem) {
        BuildFlags.checkNotNullParam(transportItemsItem, "transportItemsItem");
        blockUI((RelativeLayout) getCachedView(ViewIds.progressbar));
        ScheduleDetailsViewModel viewModel = getViewModel();
        // Stored on the view model so the chosen item stays reachable after this method returns.
        viewModel.transportItem = transportItemsItem;
        GetTransportServiceDetailsRequest request = new GetTransportServiceDetailsRequest(transportItemsItem.getId(), transportItemsItem.getName(), transportItemsItem.getType());
        AuthorizeApplication authorizeApplication = viewModel.authorizeApplication;
        // The request is serialised once, and that single JSON string goes to createApiCall and,
        // twice, to buildAuthorizeUrlChecked with the key from getKeyComms, so the authorised URL
        // is built from exactly the text that is sent.
        String requestJson = new Gson().toJson(request);
        String keyComms = String.valueOf(authorizeApplication.getKeyComms());
        RequestName requestName = RequestName.getTransportServiceDetails;
        // The outcome arrives through ApiCallback, which gets this activity and the view model's
        // mutableStatus and errorMsg holders; nothing in this method unblocks the progress
        // overlay.
        WorkUtils.createApiCall(authorizeApplication, requestName, requestJson,
                WorkUtils.buildAuthorizeUrlChecked(authorizeApplication, requestJson, "requestTemp", RequestSigner.INSTANCE,
                        requestName, requestJson, keyComms),
                viewModel.httpServices)
                .enqueue(new ApiCallback(this, viewModel.mutableStatus, viewModel.errorMsg, 18));
    }

    public final void showNoDataMessage() {
        String string = getString(R.string.no_data);
        BuildFlags.checkNotNullExpressionValue(string, "getString(R.string.no_data)");
        String string2 = getString(R.string.no_timetable_data_for_the_selected_line_or_stop);
        BuildFlags.checkNotNullExpressionValue(string2, "getString(R.string.no_ti\u2026he_selected_line_or_stop)");
        // The title and message come from string resources, and the dialog carries a single ok
        // label.
        showInfoDialog(this, string, string2, null, getString(R.string.ok));
    }

    /**
     * Resets the screen to its favourites view. The heading switches to the favourites title, and
     * the favourites block or the no_data text is shown depending on whether the view model's
     * items are empty. The no-result views are hidden, and the result holder is given an empty
     * list. Example: with zero items, favourites becomes GONE and no_data VISIBLE; with one item,
     * favourites becomes VISIBLE and tv_no_results_msg is hidden as well.
     */
    public final void updateEmptyState() {
        ((TextView) getCachedView(ViewIds.tv_search_result_title)).setText(getString(R.string.schedules_favorites));
        View cachedView;
        if (getViewModel().items.isEmpty()) {
            ((ConstraintLayout) getCachedView(ViewIds.favourites)).setVisibility(8);
            ((TextView) getCachedView(ViewIds.no_data)).setVisibility(0);
            cachedView = (LinearLayout) getCachedView(ViewIds.layout_no_result);
        } else {
            ((TextView) getCachedView(ViewIds.no_data)).setVisibility(8);
            ((ConstraintLayout) getCachedView(ViewIds.favourites)).setVisibility(0);
            cachedView = (TextView) getCachedView(ViewIds.tv_no_results_msg);
        }
        // 8 is View.GONE and 0 is View.VISIBLE; layout_no_result is hidden on the next line in
        // both branches, so only tv_no_results_msg depends on the branch taken.
        cachedView.setVisibility(8);
        ((LinearLayout) getCachedView(ViewIds.layout_no_result)).setVisibility(8);
        getViewModel().mutableResult.k(new ArrayList<>());
    }

    public final ScheduleDetailsViewModel getViewModel() {
        return (ScheduleDetailsViewModel) this.viewModelLazy.getValue();
    }

    // Looks a view up once and caches it by id.
    public final View getCachedView(int i) {
        LinkedHashMap viewMap = viewCache;
        View view = (View) viewMap.get(i);
        if (view == null) {
            view = findViewById(i);
            if (view != null) {
                viewMap.put(i, view);
            }
            else
                view = null;
        }
        return view;
    }

    @Override
    public final void onItemDeleted(int position) {
        ScheduleFavourite scheduleFavourite = null;
        // While favouritesAdapter is still null nothing is looked up and the method does nothing.
        if (favouritesAdapter != null) {
            scheduleFavourite = (ScheduleFavourite) favouritesAdapter.items.get(position);
        }
        if (scheduleFavourite != null) {
            ScheduleDetailsViewModel viewModel = getViewModel();
            viewModel.getClass();
            SaveFavouriteContinuation saveFavouriteContinuation = new 
            SaveFavouriteContinuation(viewModel, scheduleFavourite, null);
            // The favourite goes into the continuation, wrapped in a PostJourneyBlock and launched
            // on AppDispatchers.io; this method does not wait for it and does not remove the row
            // from the adapter itself.
            CoroutineLauncher.launch(GeneralUtils.wrapWithDispatcher(AppDispatchers.io),
                    null, new PostJourneyBlock(saveFavouriteContinuation, null), 3);

        }
    }
}
