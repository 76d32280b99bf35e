/*
 * Shows a history list in rv_cico_history, together with a statistics button and an empty-state
 * text whose visibility depends on whether the list has items. The view model is built lazily
 * through CicoHistoryAction with selector 0. The same class with selectors 1 and 2 supplies the
 * back and statistics click actions. The activity implements HistoryItemListener and is handed to
 * the list's MultiViewTypeAdapter.
 */
package pl.bralenor.mka.imka.ui.cicoHistory;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.transport.stops.HistoryItemListener;
import app.ui.UiUtils;
import app.ui.adapter.MultiViewTypeAdapter;
import app.ui.cico.CicoHistoryAction;

import views.ViewIds;

import history.CicoHistoryViewModel;

import proto.BuildFlags;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.ui.BasedActivity;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class CICOHistoryActivity extends BasedActivity implements HistoryItemListener {
    public static final int DEFAULT_VALUE = 0;
    public LinkedHashMap cachedViews;
    public final Lazy viewModelHolder;

    public CICOHistoryActivity() {
        cachedViews = new LinkedHashMap<>();
        // Lazy factory: the CicoHistoryViewModel is created on the first getValue and reused after
        // that.
        CicoHistoryAction action = new CicoHistoryAction(this, 0);
        this.viewModelHolder = LazyKt.lazy(action);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_cico_history);
        ImageView iv_back = (ImageView) _$_findCachedViewById(ViewIds.iv_back);
        BuildFlags.checkNotNullExpressionValue(iv_back, "iv_back");
        UiUtils.setDebouncedClickListener(iv_back, new CicoHistoryAction(this, 1));
        Button bt_cico_statistics = (Button) _$_findCachedViewById(ViewIds.bt_cico_statistics);
        BuildFlags.checkNotNullExpressionValue(bt_cico_statistics, "bt_cico_statistics");
        UiUtils.setDebouncedClickListener(bt_cico_statistics, new CicoHistoryAction(this, 2));
        ((CicoHistoryViewModel) this.viewModelHolder.getValue()).getClass();
        ArrayList arrayList = new ArrayList<>();
        // An empty list hides the list and the statistics button and shows the empty-state text. A
        // non-empty list reverses all three, so only one of the two states is on screen at a time.
        if (arrayList.isEmpty()) {
            ((RecyclerView) _$_findCachedViewById(ViewIds.rv_cico_history)).setVisibility(8);
            ((Button) _$_findCachedViewById(ViewIds.bt_cico_statistics)).setVisibility(8);
            ((TextView) _$_findCachedViewById(ViewIds.tv_cico_history_empty)).setVisibility(0);
        } else {
            ((RecyclerView) _$_findCachedViewById(ViewIds.rv_cico_history)).setVisibility(0);
            ((Button) _$_findCachedViewById(ViewIds.bt_cico_statistics)).setVisibility(0);
            ((TextView) _$_findCachedViewById(ViewIds.tv_cico_history_empty)).setVisibility(8);
        }
        ((RecyclerView) _$_findCachedViewById(ViewIds.rv_cico_history)).setAdapter(new MultiViewTypeAdapter(arrayList, this, this));
        // Vertical orientation, not reversed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(null, 1, false);
        linearLayoutManager.setOrientation(1);
        ((RecyclerView) _$_findCachedViewById(ViewIds.rv_cico_history)).setLayoutManager(linearLayoutManager);
        // Registers the shared touch listeners on the back icon and the statistics button.
        UiUtils.setTouchListeners((ImageView) _$_findCachedViewById(ViewIds.iv_back), (Button) _$_findCachedViewById(ViewIds.bt_cico_statistics));
    }

    // Looks up a view by id and caches it for later lookups.
    public final View _$_findCachedViewById(int id) {
        LinkedHashMap map = cachedViews;
        // Only views that were found get cached, so a missing id is searched again on every call.
        View view = (View) map.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                map.put(id, view);
            } else {
                view = null;
            }
        }
        return view;
    }
}
