/*
 * Shows the waiting-payments screen. onCreate inflates the layout, sets a debounced click on the
 * cancel icon and forces the lazily built view model into existence. It then fills a vertical
 * RecyclerView with two fixed WaitingPayment entries through MultiTypeAdapter2, passing this
 * activity as the item listener. Views are looked up through findCachedViewById, which remembers
 * each findViewById result by id.
 */
package pl.bralenor.mka.imka.ui;

import app.beacon.WaitingPaymentsViewModel;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ids.ViewIds;

import adapter.WaitingPaymentListener;

import kotlin.collections.CollectionsKt;

import proto.PreconditionsUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.WaitingPayment;
import pl.bralenor.mka.imka.enum_.WaitingPaymentType;

import app.ui.handlers.WaitingPaymentsViewModelProvider;

import app.ui.UiUtils;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.ui.adapter.MultiTypeAdapter2;

public final class WaitingPaymentsActivity extends BasedActivity implements WaitingPaymentListener {

    /**
     * The view model is built by the provider only on the first getValue call, which happens in
     * onCreate; later calls return that same instance.
     */
    public final Lazy lazyPresenter;

    public WaitingPaymentsActivity() {
        // The provider takes a selector: 1 here makes it the lazy initializer, while 0 in onCreate
        // makes it the cancel-click handler.
        WaitingPaymentsViewModelProvider initializer = new WaitingPaymentsViewModelProvider(this, 1);

        this.lazyPresenter = LazyKt.lazy(initializer);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waiting_payments);

        int i = ViewIds.iv_cancel;
        ImageView iv_cancel = (ImageView)findCachedViewById(i);
        PreconditionsUtil.checkNotNullWithSuffix(iv_cancel, "iv_cancel");

        UiUtils.setDebouncedClickListener(iv_cancel, new WaitingPaymentsViewModelProvider(this, 0));

        ((WaitingPaymentsViewModel)this.lazyPresenter.getValue()).getClass();

        // The list is built in code, so the screen always shows these two entries whatever the
        // view model holds.
        ArrayList<WaitingPayment> arrayList = CollectionsKt.arrayListOf(
                new WaitingPayment(null, 0.0f, WaitingPaymentType.PARKING, "Rondo Mogilskie", "Bronowice Nowe", false, 35, null),
                new WaitingPayment("24.01.2021", 12.1f, WaitingPaymentType.CICO, "Strefa B", null, false, 48, null));

        int i2 = ViewIds.rv_waiting_payments;
        ((RecyclerView)findCachedViewById(i2)).setAdapter(new MultiTypeAdapter2(arrayList, this));

        // The layout manager gets a null context, so its orientation comes only from the
        // arguments; 1 is RecyclerView.VERTICAL, set here and again on the next line.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(null, 1, false);
        linearLayoutManager.setOrientation(1);
        ((RecyclerView)findCachedViewById(i2)).setLayoutManager(linearLayoutManager);
        // This uses the same view id as the cancel icon, so it reuses the cached view instead of
        // another findViewById.
        UiUtils.setTouchListeners((ImageView)findCachedViewById(i));
    }

    public LinkedHashMap viewCache = new LinkedHashMap();
    /**
     * Ids are boxed into Integer keys. A view that findViewById cannot find is not cached, so
     * every later call for that id searches the layout again and returns null again.
     */
    public final View findCachedViewById(int i) {
        LinkedHashMap linkedHashMap = this.viewCache;
        View view = (View)linkedHashMap.get(i);
        if (view == null) {
            view = findViewById(i);
            if (view != null) {
                linkedHashMap.put(i, view);
            } else {
                view = null;
            }
        }
        return view;
    }
}
