/*
 * Shows the summary of one trip from a BeaconEntity passed in the launching intent under "beacon".
 * onCreate stores that beacon in a lazily created view model, and every later step reads it back
 * from there. The stop list fills a vertical RecyclerView through a StopListAdapter. The gap
 * between the CI and CO times becomes the duration text, and the CI time becomes the date text.
 * The device type picks the transport icon. All views are fetched through a per-activity cache
 * keyed by view id.
 */
package pl.bralenor.mka.imka.ui.cico;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cico.CICOSummaryInitializer;
import app.transport.stops.StopListAdapter;
import app.ui.UiUtils;
import app.work.WorkUtils;

import views.ViewIds;

import proto.BuildFlags;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.beacon.BeaconEntity;
import pl.bralenor.mka.imka.enum_.CicoDevice;
import pl.bralenor.mka.imka.response.cico.CoursesItem;
import pl.bralenor.mka.imka.response.cico.StopListItem;
import pl.bralenor.mka.imka.ui.BasedActivity;

import summary.CicoSummaryViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class CICOSummaryActivity extends BasedActivity {
    /**
     * Kept after onCreate so the stop-count text can read the adapter's item count; stays null
     * when the beacon has no course or no stop list.
     */
    public StopListAdapter adapter;
    /**
     * Backing map for _$_findCachedViewById, keyed by boxed view id; it holds only views that were
     * actually found.
     */
    public LinkedHashMap cachedViews;
    /**
     * Kotlin Lazy: the CicoSummaryViewModel comes from CICOSummaryInitializer on the first
     * getValue, and later calls return that same instance.
     */
    public final Lazy viewModelHolder;

    public final CicoSummaryViewModel getViewModel() {
        return (CicoSummaryViewModel) this.viewModelHolder.getValue();
    }

    public CICOSummaryActivity() {
        cachedViews = new LinkedHashMap<>();
        // Selector 0 makes this CICOSummaryInitializer the view-model factory; the back icon's
        // click action at the end of onCreate is the same class with selector 1.
        CICOSummaryInitializer initializer = new CICOSummaryInitializer(this, 0);
        this.viewModelHolder = LazyKt.lazy(initializer);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_c_i_c_o_summary);
        // The beacon must be stored before anything else, because every later step reads it from
        // the view model rather than from the intent. A missing extra leaves it null, and the
        // stop-list setup below is skipped.
        getViewModel().beacon = (BeaconEntity) getIntent().getParcelableExtra("beacon");
        BeaconEntity beaconEntity = getViewModel().beacon;
        Integer emptyCount = null;
        if (beaconEntity != null) {
            RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(ViewIds.bus_stop_list);
            CoursesItem courses = beaconEntity.getCourse();
            StopListAdapter stopListAdapter = null;
            if (courses != null) {
                List<StopListItem> stopList = courses.getStopList();
                if (stopList != null) {
                    // Built only when both the course and its stop list exist; the adapter also
                    // receives the device type, the CI and CO stop ids, and the CI and CO times.
                    stopListAdapter = new StopListAdapter(stopList, beaconEntity.getDeviceType(), beaconEntity.getCiStopId(), beaconEntity.getCoStopId(), beaconEntity.getCiTime(), beaconEntity.getCoTime());
                }
            }
            this.adapter = stopListAdapter;
            recyclerView.setAdapter(stopListAdapter);
            recyclerView.getContext();
            // Vertical orientation, not reversed.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(null, 1, false);
            linearLayoutManager.setOrientation(1);
            ((RecyclerView) recyclerView.findViewById(ViewIds.bus_stop_list)).setLayoutManager(linearLayoutManager);
        }
        CicoSummaryViewModel viewModel = getViewModel();
        getIntent().getDoubleExtra("cost", 0.0d);
        viewModel.getClass();
        CicoSummaryViewModel viewModel2 = getViewModel();
        getIntent().getStringExtra("profile_name");
        viewModel2.getClass();
        CicoSummaryViewModel viewModel3 = getViewModel();
        getIntent().getIntExtra("tickets_count", 0);
        viewModel3.getClass();
        CicoSummaryViewModel viewModel4 = getViewModel();
        getIntent().getStringExtra("currency");
        viewModel4.getClass();
        TextView tv_trip_date = (TextView) _$_findCachedViewById(ViewIds.tv_trip_date);
        BeaconEntity beaconEntity2 = getViewModel().beacon;
        Long coTime = beaconEntity2 != null ? beaconEntity2.getCoTime() : null;
        BuildFlags.checkNotNull(coTime);
        long longValue2 = coTime.longValue();
        BeaconEntity beaconEntity3 = getViewModel().beacon;
        Long ciTime = beaconEntity3 != null ? beaconEntity3.getCiTime() : null;
        BuildFlags.checkNotNull(ciTime);
        // The trip duration in milliseconds is the CO time minus the CI time, so both times are
        // required here.
        long longValue3 = longValue2 - ciTime.longValue();
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        long hours = timeUnit.toHours(longValue3);
        // Minutes are the remainder after whole hours. For 5,400,000 ms, toHours gives 1 and
        // toMinutes gives 90, so minutes is 90 − 60 = 30.
        long minutes = timeUnit.toMinutes(longValue3) - (timeUnit.toHours(longValue3) * 60);
        StringBuffer stringBuffer = new StringBuffer();
        // A zero part is left out, so exactly 7,200,000 ms produces only the hour part.
        if (hours > 0L) {
            stringBuffer.append(hours + " " + getString(R.string.godz));
        }
        if (minutes > 0L) {
            stringBuffer.append(minutes + " " + getString(R.string.min));
        }
        // Under one minute, e.g. 45,000 ms, both parts are 0 and the text falls back to "1 " plus
        // the minute label, so a zero duration is never shown.
        if (hours == 0L && minutes == 0L) {
            StringBuilder builder = WorkUtils.newStringBuilder("1 ");
            builder.append(getString(R.string.min));
            stringBuffer.append(builder.toString());
        }
        String sb = stringBuffer.toString();
        BuildFlags.checkNotNullExpressionValue(sb, "sb.toString()");
        tv_trip_date.setText(sb);
        TextView tv_on_the_spot = (TextView) _$_findCachedViewById(ViewIds.tv_on_the_spot);
        BeaconEntity beaconEntity4 = getViewModel().beacon;
        Long ciTime2;
        String onTheSpot;
        // Formats the CI time with pattern dd.MM.yyyy HH:mm in Locale.US and the device's default
        // time zone; with no beacon or no CI time, the text is set to null.
        if (beaconEntity4 != null && (ciTime2 = beaconEntity4.getCiTime()) != null) {
            Date date = new Date(ciTime2.longValue());
            Locale locale = Locale.US;
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm", locale);
            onTheSpot = simpleDateFormat.format(date);
            BuildFlags.checkNotNullExpressionValue(onTheSpot, "sdf.format(date)");
        } else {
            onTheSpot = null;
        }
        tv_on_the_spot.setText(onTheSpot);
        BeaconEntity beaconEntity5 = getViewModel().beacon;
        if (beaconEntity5 != null) {
            CicoDevice.Companion companion = CicoDevice.Companion;
            int deviceType = beaconEntity5.getDeviceType();
            ImageView iv_transport = (ImageView) _$_findCachedViewById(ViewIds.iv_transport);
            BuildFlags.checkNotNullExpressionValue(iv_transport, "iv_transport");
            // CicoDevice picks the grey icon variant from the device type and applies it to
            // iv_transport, with the activity as context.
            companion.getGreyIcon(iv_transport, deviceType, this);
        }
        TextView textView = (TextView) _$_findCachedViewById(ViewIds.tv_transport_name);
        BeaconEntity beaconEntity6 = getViewModel().beacon;
        String str = null;
        if (beaconEntity6 != null) {
            CoursesItem course = beaconEntity6.getCourse();
            if (course != null) {
                // The line name stays null, which clears the text, when there is no beacon or no
                // course.
                str = course.getLineName();
            }
        }
        textView.setText(str);
        TextView textView2 = (TextView) _$_findCachedViewById(ViewIds.tv_count_stops);
        StopListAdapter stopListAdapter2 = this.adapter;
        textView2.setText(String.valueOf(stopListAdapter2 != null ? Integer.valueOf(stopListAdapter2.getItemCount()) : emptyCount));
        ImageView iv_back = (ImageView) _$_findCachedViewById(ViewIds.iv_back);
        BuildFlags.checkNotNullExpressionValue(iv_back, "iv_back");
        // The back icon's click action is CICOSummaryInitializer with selector 1.
        UiUtils.setDebouncedClickListener(iv_back, new CICOSummaryInitializer(this, 1));
        ScrollView scroll_view = (ScrollView) _$_findCachedViewById(ViewIds.scroll_view);
        BuildFlags.checkNotNullExpressionValue(scroll_view, "scroll_view");
        RelativeLayout whole_view_app_bar = (RelativeLayout) _$_findCachedViewById(ViewIds.whole_view_app_bar);
        BuildFlags.checkNotNullExpressionValue(whole_view_app_bar, "whole_view_app_bar");
        // Passes the scroll view and the app bar to the base class's attachScrollListener.
        attachScrollListener(scroll_view, whole_view_app_bar);
    }

    // Looks up a view by id and caches it for later lookups.
    public final View _$_findCachedViewById(int id) {
        LinkedHashMap map = cachedViews;
        // Only views that were found get stored, so an id missing from the layout is searched
        // again on every call and keeps returning null.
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

    // Back navigation is disabled on this screen.
    @Override
    public final void onBackPressed() {
    }
}
