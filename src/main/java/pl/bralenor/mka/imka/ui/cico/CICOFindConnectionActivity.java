/*
 * Runs a search screen for CICO connections around a lazily built CICOFindConnectionViewModel.
 * onCreate sets the layout, wires the back and cancel buttons, puts a SearchTextWatcher on the
 * query field, attaches list adapters and observes three LiveData streams of the view model, each
 * with its own CICOFindConnectionResultHandler. onItemSelected sends a details request whose
 * callback is handed the same details stream that onCreate observes. openItemDetails starts a
 * line, stop or details screen depending on the item's type. Every view lookup goes through
 * findCachedView, so setContentView in onCreate has to come before any of them.
 */
package pl.bralenor.mka.imka.ui.cico;

import app.ui.adapter.MultiViewTypeAdapter;
import api.ImkaApi;
import app.billing.RequestSigner;
import app.api.callback.ApiCallback;
import app.cico.CICOFindConnectionClearTask;
import app.cico.CICOFindConnectionResultHandler;
import app.ui.handlers.SearchTextWatcher;
import kotlin.Lazy;
import kotlin.LazyKt;
import proto.BuildFlags;
import ref.CalendarHolder;
import app.schedule.adapter.TransportItemListener;
import stops.StopSearchListener;
import app.ui.UiUtils;
import app.viewmodel.CICOFindConnectionViewModel;
import views.ViewIds;
import app.wizard.JourneyUtils;
import app.work.WorkUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.c0_2;
import app.planner.ObserverWrapper;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Timer;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.entity.cico.CICOBaseItem;
import pl.bralenor.mka.imka.entity.cico.CICOLastItem;
import pl.bralenor.mka.imka.entity.cico.CICOLineItem;
import pl.bralenor.mka.imka.entity.cico.CICOStopItem;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.request.cico.GetCICOTransportServiceDetailsRequest;
import pl.bralenor.mka.imka.response.schedule.TransportItemsItem;
import pl.bralenor.mka.imka.ui.BasedActivity;

public final class CICOFindConnectionActivity extends BasedActivity implements StopSearchListener, TransportItemListener {
    public static final int INITIAL_STATE2;

    /**
     * Kotlin Lazy: the first getValue runs the CICOFindConnectionClearTask given in the
     * constructor, and later calls return that same view model.
     */
    public final Lazy viewModel;

    /**
     * Id-to-view cache filled by findCachedView; nothing in this class removes entries, so it
     * holds views for the activity's lifetime.
     */
    public LinkedHashMap viewCache;

    public MultiViewTypeAdapter searchResultAdapter;

    /**
     * Backed by a new empty ArrayList, while searchResultAdapter wraps the view model's items
     * list.
     */
    public MultiViewTypeAdapter emptyResultAdapter;

    public final CICOFindConnectionViewModel getViewModel() {
        return (CICOFindConnectionViewModel) viewModel.getValue();
    }

    public CICOFindConnectionActivity() {
        super();
        viewCache = new LinkedHashMap();
        // The view model is not built here. LazyKt.lazy creates it on the first getViewModel() call,
        // which happens in onCreate once the activity exists.
        viewModel = LazyKt.lazy(new CICOFindConnectionClearTask(this, 0));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before every findCachedView call: before it, findViewById
        // returns null, and a null result is not cached.
        setContentView(R.layout.activity_cico_find_connection);

        ImageView iv_back = (ImageView) findCachedView(ViewIds.iv_back);
        BuildFlags.checkNotNullWithSuffix(iv_back, "iv_back");
        // Back and cancel get debounced listeners from CICOFindConnectionClearTask with arguments
        // 1 and 2; the constructor uses argument 0 for the view model.
        UiUtils.setDebouncedClickListener(iv_back, new CICOFindConnectionClearTask(this, 1));

        ImageView iv_cancel = (ImageView) findCachedView(ViewIds.iv_cancel);
        BuildFlags.checkNotNullWithSuffix(iv_cancel, "iv_cancel");
        UiUtils.setDebouncedClickListener(iv_cancel, new CICOFindConnectionClearTask(this, 2));

        int rv_search_result_list = ViewIds.rv_search_result_list;
        RecyclerView recyclerView = (RecyclerView) findCachedView(rv_search_result_list);
        MultiViewTypeAdapter multiViewTypeAdapter = new MultiViewTypeAdapter(getViewModel().items, this, this);
        searchResultAdapter = multiViewTypeAdapter;
        recyclerView.setAdapter(multiViewTypeAdapter);
        // Orientation 1 is RecyclerView.VERTICAL with reverse layout off; setOrientation then sets
        // the same value again.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(null, 1, false);
        linearLayoutManager.setOrientation(1);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Each stream gets its own handler: mode 1 for items, 2 for transport service details and
        // 0 for the result. Observing with this activity as owner means updates arrive only while
        // it is at least started, and the observers are removed when it is destroyed.
        LiveData itemsData = getViewModel().itemsData;
        CICOFindConnectionResultHandler itemsHandler = new CICOFindConnectionResultHandler(this, 1);
        itemsData.observe(this, new ObserverWrapper(itemsHandler, 17));
        LiveData detailsData = getViewModel().transportServiceDetailsData;
        CICOFindConnectionResultHandler detailsHandler = new CICOFindConnectionResultHandler(this, 2);
        detailsData.observe(this, new ObserverWrapper(detailsHandler, 17));
        LiveData resultData = getViewModel().resultData;
        CICOFindConnectionResultHandler resultHandler = new CICOFindConnectionResultHandler(this, 0);
        resultData.observe(this, new ObserverWrapper(resultHandler, 17));
        // A fresh Timer goes into the holder's b field before the holder is given to the
        // SearchTextWatcher, so the watcher finds it from the first text change.
        CalendarHolder calendarHolder = new CalendarHolder();
        calendarHolder.b = new Timer();

        TextInputEditText et_search = (TextInputEditText) findCachedView(ViewIds.edit_query);
        et_search.addTextChangedListener(new SearchTextWatcher(this, calendarHolder));
        ImageView iv_back2 = (ImageView) findCachedView(ViewIds.iv_back);
        ImageView iv_cancel2 = (ImageView) findCachedView(ViewIds.iv_cancel);
        UiUtils.setTouchListeners(iv_back2, iv_cancel2);
        // The cache returns the same RecyclerView as above, so this setAdapter and
        // setLayoutManager replace the first pair, and once onCreate ends the list shows
        // emptyResultAdapter's empty ArrayList.
        RecyclerView recyclerView2 = (RecyclerView) findCachedView(rv_search_result_list);
        MultiViewTypeAdapter multiViewTypeAdapter2 = new MultiViewTypeAdapter(new ArrayList(), this, this);
        emptyResultAdapter = multiViewTypeAdapter2;
        recyclerView2.setAdapter(multiViewTypeAdapter2);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(null, 1, false);
        linearLayoutManager2.setOrientation(1);
        recyclerView2.setLayoutManager(linearLayoutManager2);
        ImageView iv_cancel3 = (ImageView) findCachedView(ViewIds.iv_cancel);
        // 8 is View.GONE, so the cancel icon starts hidden and takes no space in the layout.
        iv_cancel3.setVisibility(Integer.valueOf(8).intValue());
    }

    /**
     * Builds a GetCICOTransportServiceDetailsRequest from the item's id, its name and its type as
     * text, serializes it with JourneyUtils.toJson2 and enqueues an API call. Nothing is returned;
     * the outcome is left to ApiCallback.
     */
    @Override
    public final void onItemSelected(TransportItemsItem transportItemsItem) {
        BuildFlags.checkNotNullParam(transportItemsItem, "transportItemsItem");
        CICOFindConnectionViewModel viewModel = getViewModel();
        viewModel.getClass();

        Long id2 = transportItemsItem.getId();
        BuildFlags.checkNotNull(id2);
        // A null id would throw on longValue(), so the item must carry an id; the name is checked
        // before use in the same way.
        long longValue = id2.longValue();
        String name = transportItemsItem.getName();
        BuildFlags.checkNotNull(name);
        GetCICOTransportServiceDetailsRequest getCICOTransportServiceDetailsRequest = new GetCICOTransportServiceDetailsRequest(longValue, name, String.valueOf(transportItemsItem.getType()));
        ImkaApi httpServices = viewModel.httpServices;
        AuthorizeApplication authorizeApplication = viewModel.authorizeApplication;
        c0_2 errorMsg = viewModel.errorMsg;
        c0_2 detailsData = viewModel.transportServiceDetailsData;
        BuildFlags.checkNotNullParam(httpServices, "httpServices");
        BuildFlags.checkNotNullParam(authorizeApplication, "authorizeApplication");
        BuildFlags.checkNotNullParam(errorMsg, "_errorMsg");
        BuildFlags.checkNotNullParam(detailsData, "getCICOTransportServiceDetailsData");

        RequestName requestName = RequestName.getCICOTransportServiceDetails;
        // The same requestName and JSON body go into both buildAuthorizeUrl and createApiCall,
        // together with the application's keyComms as a string, so the URL is built for the exact
        // body that is sent. ApiCallback receives errorMsg and the transportServiceDetailsData
        // stream that onCreate observes with handler mode 2.
        String json = JourneyUtils.toJson2(getCICOTransportServiceDetailsRequest);
        WorkUtils.createApiCall(authorizeApplication, requestName, json, WorkUtils.buildAuthorizeUrl(authorizeApplication, RequestSigner.defaultInstance, requestName, json, String.valueOf(authorizeApplication.getKeyComms())), httpServices).enqueue(new ApiCallback(this, errorMsg, detailsData, 1));
    }

    /**
     * Chooses the target screen by the item's runtime type; an item that is none of CICOLastItem,
     * CICOLineItem or CICOStopItem starts nothing.
     */
    public final void openItemDetails(CICOBaseItem cicoBaseItem) {
        BuildFlags.checkNotNullParam(cicoBaseItem, "cicoBaseItem");
        if (!(cicoBaseItem instanceof CICOLastItem)) {
            if (cicoBaseItem instanceof CICOLineItem) {
                CICOLineItem cicoLineItem = (CICOLineItem) cicoBaseItem;
                Intent intent = new Intent(this, CICOLineActivity.class);
                // Line and stop items travel whole as extras under cicoLineItem and cicoStopItem,
                // so the receiving activity has to read those keys.
                intent.putExtra("cicoLineItem", cicoLineItem);
                startActivity(intent);
            } else if (cicoBaseItem instanceof CICOStopItem) {
                CICOStopItem cicoStopItem = (CICOStopItem) cicoBaseItem;
                Intent intent2 = new Intent(this, CICOStopActivity.class);
                intent2.putExtra("cicoStopItem", cicoStopItem);
                startActivity(intent2);
            }
            return;
        }
        CICOLastItem cicoLastItem = (CICOLastItem) cicoBaseItem;
        // A CICOLastItem is split into four extras: the stop name goes under name and the last
        // stop name under direction, beside transportType and number.
        Intent intent3 = new Intent(this, CICODetailsActivity.class);
        intent3.putExtra("name", cicoLastItem.getStopName());
        intent3.putExtra("transportType", cicoLastItem.getTransportType());
        intent3.putExtra("number", cicoLastItem.getNumber());
        intent3.putExtra("direction", cicoLastItem.getLastStopName());
        startActivity(intent3);
    }

    public final void showNoDataMessage() {
        String string = getString(R.string.no_data);
        BuildFlags.checkNotNullWithSuffix(string, "getString(R.string.no_data)");
        String string2 = getString(R.string.no_timetable_data_for_the_selected_line_or_stop);
        BuildFlags.checkNotNullWithSuffix(string2, "getString(R.string.no_ti\u2026he_selected_line_or_stop)");
        // The title is no_data, the message is the no-timetable text and the OK string is the last
        // argument; the null is passed to showInfoDialog unchanged.
        this.showInfoDialog(this, string, string2, null, this.getString(R.string.ok));
    }

    /**
     * Returns the cached view for id, or calls findViewById on a miss and stores what it finds. A
     * null result is not stored, so later calls try findViewById again, and callers that cast and
     * use the result directly need the id to exist in the current layout.
     */
    public final View findCachedView(int id) {
        LinkedHashMap linkedHashMap = viewCache;
        View findViewById = (View) linkedHashMap.get(Integer.valueOf(id));
        if (findViewById == null) {
            findViewById = findViewById(id);
            if (findViewById == null) {
                return null;
            }
            linkedHashMap.put(Integer.valueOf(id), findViewById);
        }
        return findViewById;
    }

    static {
        INITIAL_STATE2 = 0;
    }
}
