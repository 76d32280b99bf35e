/*
 * Shows one tariff taken from the launching intent: its name, its sections as a vertical list and,
 * when any exist, the dates on which it is excluded. onCreate stores the tariff in the lazily
 * created view model. It then reads all global exclusion dates and all per-tariff exclusion rows
 * through the repository's two DAOs, synchronously, and keeps only the rows whose id list contains
 * this tariff's id. The merged dates are de-duplicated, sorted and copied into the view model's
 * items, whose emptiness decides whether the exclusion panel is filled. Views are looked up
 * through a per-activity cache keyed by id.
 */
package pl.bralenor.mka.imka.ui.spp;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cj.ViewIds;

import calendar.CalendarUtils;

import app.ui.adapter.ItemAdapter;

import app.parking.dao.GlobalExclusionDaoImpl;
import app.parking.dao.SppExclusionsDao;

import converters.IntegerListConverter;

import proto.PreconditionsUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

import app.repository.ExclusionRepository;
import app.repository.ItemComparator;

import app.parking.TariffInformationTask;

import app.ui.actions.RoomStatement;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.response.spp.SppExclusionsItem;
import pl.bralenor.mka.imka.response.spp.SppTariffSection;
import pl.bralenor.mka.imka.response.spp.SppTariffsItem;
import pl.bralenor.mka.imka.ui.BasedActivity;

import app.ui.UiUtils;

import parking.TariffInformationViewModel;

import app.storage.AppUtils;
import app.storage.DbUtil;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.CollectionsKt;

public final class TariffInformationActivity extends BasedActivity {

    /**
     * Produces the view model on first access through the TariffInformationTask built in the
     * constructor. A kotlin Lazy returns the same instance afterwards, so every getTariffViewModel
     * call sees the same tariffItem and items.
     */
    public final Lazy viewModelDelegate;
    /**
     * View cache keyed by resource id, filled by _$_findCachedViewById; nothing in this class
     * clears it.
     */
    public LinkedHashMap _$_findViewCache = new LinkedHashMap();

    public TariffInformationActivity() {
        this.viewModelDelegate = LazyKt.lazy(new TariffInformationTask(this, 1));
    }

    public final TariffInformationViewModel getTariffViewModel() {
        return (TariffInformationViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * Looks the id up in the cache and calls findViewById only on a miss. A view that is not found
     * is not cached, so a missing id is searched again on each call and null is returned each
     * time.
     */
    public final View _$_findCachedViewById(int viewId) {
        LinkedHashMap map = this._$_findViewCache;
        View view = (View) map.get(Integer.valueOf(viewId));
        if (view == null) {
            view = findViewById(viewId);
            if (view != null) {
                map.put(Integer.valueOf(viewId), view);
            } else {
                view = null;
            }
        }
        return view;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        List<Integer> tariffIds;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tariff_information);
        // The tariff arrives as a Parcelable extra under the key "tariff". When that extra is
        // missing this is null, the exclusion lookup below is skipped and arrayList stays null.
        SppTariffsItem sppTariffsItem = (SppTariffsItem) getIntent().getParcelableExtra("tariff");
        TariffInformationViewModel tariffViewModel = getTariffViewModel();
        tariffViewModel.tariffItem = sppTariffsItem;
        TariffInformationViewModel tariffViewModel2 = getTariffViewModel();
        SppTariffsItem sppTariffsItem2 = tariffViewModel2.tariffItem;
        ArrayList arrayList = null;
        if (sppTariffsItem2 != null) {
            // Narrowed to int because exclusion rows keep their tariff ids as a List of Integer,
            // and contains below compares boxed values, where a Long would never equal an Integer.
            int id = (int) sppTariffsItem2.getId();
            ExclusionRepository exclusionRepository = tariffViewModel2.repository;
            exclusionRepository.getClass();
            // Global exclusion dates plus the dates excluded for this tariff, without duplicates
            HashSet dates = new HashSet();
            GlobalExclusionDaoImpl globalExclusionDao = exclusionRepository.globalExclusionDao;
            RoomStatement globalQuery = RoomStatement.obtain(0, "SELECT date FROM spp_global_exclusions");
            globalExclusionDao.__db.assertNotSuspendingTransaction();
            Cursor globalCursor = AppUtils.query(globalExclusionDao.__db, globalQuery, false);
            ArrayList globalDates;
            try {
                globalDates = new ArrayList(globalCursor.getCount());
                while (globalCursor.moveToNext()) {
                    // A NULL date is stored as null and then dropped by filterNotNull, so such a
                    // row adds nothing to the set.
                    globalDates.add(globalCursor.isNull(0) ? null : globalCursor.getString(0));
                }
            } finally {
                // Closing the cursor and releasing the statement sit in finally, so both happen
                // even when reading a row throws; the second query does the same.
                globalCursor.close();
                globalQuery.release();
            }
            dates.addAll(CollectionsKt.filterNotNull(globalDates));
            SppExclusionsDao sppExclusionsDao = (SppExclusionsDao) exclusionRepository.sppExclusionDao;
            RoomStatement sppQuery = RoomStatement.obtain(0, "SELECT * FROM spp_exclusions");
            sppExclusionsDao.database.assertNotSuspendingTransaction();
            Cursor sppCursor = AppUtils.query(sppExclusionsDao.database, sppQuery, false);
            ArrayList<SppExclusionsItem> allSpp;
            try {
                // Column positions are resolved by name once, before the loop, because SELECT *
                // leaves their order to the table definition.
                int dateIndex = DbUtil.getColumnIndexOrThrow(sppCursor, "date");
                int tariffIdsIndex = DbUtil.getColumnIndexOrThrow(sppCursor, "tariffIds");
                allSpp = new ArrayList<>(sppCursor.getCount());
                while (sppCursor.moveToNext()) {
                    String exclusionDate = sppCursor.isNull(dateIndex) ? null : sppCursor.getString(dateIndex);
                    String tariffIdsValue = sppCursor.isNull(tariffIdsIndex) ? null : sppCursor.getString(tariffIdsIndex);
                    // The tariffIds text is turned into a list by IntegerListConverter; a NULL
                    // column is passed to it as null.
                    List tariffIdList = IntegerListConverter.fromString(tariffIdsValue);
                    allSpp.add(new SppExclusionsItem(exclusionDate, tariffIdList));
                }
            } finally {
                sppCursor.close();
                sppQuery.release();
            }
            ArrayList<SppExclusionsItem> arrayList4 = new ArrayList<>();
            for (SppExclusionsItem sppExclusionsItem : allSpp) {
                // Keeps a row only when the row and its id list are non-null and the list contains
                // this tariff's id. With id 7, a row listing [3, 7] is kept and one listing [3, 5]
                // is dropped.
                if ((sppExclusionsItem == null || (tariffIds = sppExclusionsItem.getTariffIds()) == null || !tariffIds.contains(Integer.valueOf(id))) ? false : true) {
                    arrayList4.add(sppExclusionsItem);
                }
            }
            // A kept row with a NULL date adds nothing, and a date already taken from the global
            // table is absorbed by the set, so each date appears once.
            for (SppExclusionsItem sppExclusionsItem2 : arrayList4) {
                if (sppExclusionsItem2 != null) {
                    String date = sppExclusionsItem2.getDate();
                    if (date != null) {
                        dates.add(date);
                    }
                }
            }
            // The set is copied into a list because a HashSet has no defined order; sorting with
            // ItemComparator is skipped for zero or one date, where there is nothing to order.
            ArrayList sortedList = CollectionsKt.toCollection(dates, new ArrayList());
            if (sortedList.size() > 1) {
                CollectionsKt.sortWith(sortedList, new ItemComparator(0));
            }
            arrayList = sortedList;
        }
        // Replaces whatever items already held, so a recreated screen does not repeat dates.
        tariffViewModel2.items.clear();
        // A null result (no tariff) and an empty one both leave items empty, which later skips the
        // exclusion panel setup.
        if (!(arrayList == null || arrayList.isEmpty())) {
            tariffViewModel2.items.addAll(arrayList);
        }
        TextView textView = (TextView) _$_findCachedViewById(ViewIds.tv_name);
        SppTariffsItem sppTariffsItem3 = getTariffViewModel().tariffItem;
        textView.setText(sppTariffsItem3 != null ? sppTariffsItem3.getName() : null);
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(ViewIds.tariff_information_list);
        ItemAdapter itemAdapter = null;
        SppTariffsItem sppTariffsItem4 = getTariffViewModel().tariffItem;
        // The sections are read from the tariff itself, so unlike the name above they have no null
        // fallback, and the tariff is checked here first.
        PreconditionsUtil.checkNotNull(sppTariffsItem4);
        List<SppTariffSection> sections = sppTariffsItem4.getSections();
        // A tariff without a section list leaves the adapter null, so the list shows no rows.
        if (sections != null) {
            itemAdapter = new ItemAdapter(sections, 6);
        }
        recyclerView.setAdapter(itemAdapter);
        // Orientation 1 is LinearLayoutManager.VERTICAL and false means items are not reversed;
        // the exclusion list below is set up the same way.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(null, 1, false);
        ((RecyclerView) _$_findCachedViewById(ViewIds.tariff_information_list)).setLayoutManager(linearLayoutManager);
        ((RecyclerView) _$_findCachedViewById(ViewIds.tariff_information_list)).setNestedScrollingEnabled(true);
        ((RecyclerView) _$_findCachedViewById(ViewIds.tariff_information_list)).setHasFixedSize(true);
        ((RecyclerView) _$_findCachedViewById(ViewIds.tariff_information_list)).setLayoutManager(new LinearLayoutManager(null, 1, false));
        // The exclusion panel is made visible (0 is View.VISIBLE) and filled only when at least
        // one date was found. Otherwise its visibility is left as the layout defines it.
        if (!getTariffViewModel().items.isEmpty()) {
            ((ConstraintLayout) _$_findCachedViewById(ViewIds.exclusion)).setVisibility(0);
            ((RecyclerView) _$_findCachedViewById(ViewIds.exclusion_list)).setAdapter(new ItemAdapter(getTariffViewModel().items, 5));
            LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(null, 1, false);
            ((RecyclerView) _$_findCachedViewById(ViewIds.exclusion_list)).setLayoutManager(linearLayoutManager2);
            ((RecyclerView) _$_findCachedViewById(ViewIds.exclusion_list)).setNestedScrollingEnabled(true);
            ((RecyclerView) _$_findCachedViewById(ViewIds.exclusion_list)).setHasFixedSize(true);
            CalendarUtils.setupList(1, (RecyclerView) _$_findCachedViewById(ViewIds.exclusion_list));
        }
        ImageView iv_back = (ImageView) _$_findCachedViewById(ViewIds.iv_back);
        PreconditionsUtil.checkNotNullExpressionValue(iv_back, "iv_back");
        // The back icon reacts through a debounced listener built from TariffInformationTask with
        // argument 0, while the same class with argument 1 supplies the view model.
        UiUtils.setDebouncedClickListener(iv_back, new TariffInformationTask(this, 0));
        UiUtils.setTouchListeners((ImageView) _$_findCachedViewById(ViewIds.iv_back));
        NestedScrollView scroll_view = (NestedScrollView) _$_findCachedViewById(ViewIds.scroll_view);
        PreconditionsUtil.checkNotNullExpressionValue(scroll_view, "scroll_view");
        RelativeLayout whole_view_app_bar = (RelativeLayout) _$_findCachedViewById(ViewIds.whole_view_app_bar);
        PreconditionsUtil.checkNotNullExpressionValue(whole_view_app_bar, "whole_view_app_bar");
        attachNestedScrollListener(scroll_view, whole_view_app_bar);
    }

}
