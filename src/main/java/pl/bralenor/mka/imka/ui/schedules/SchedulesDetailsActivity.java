/*
 * Shows the timetable for one line and stop on a chosen day, seeded from the launching intent's
 * extras and updated through the view model. onCreate fills the header, draws the date row and
 * favourite star, builds the schedule and legend lists, and attaches click, touch and popup
 * handlers. It also subscribes SchedulesDetailsResultHandler to the errorMsg, result and dao
 * holders and registers a receiver for the per-minute time tick. goToNextDay, goToPreviousDay and
 * onDateSelected each change the view model's tempDay and then call loadTimetable, which stamps
 * that date on the stored request and passes it to the view model. The receiver and the three
 * touch listeners set in onCreate are released in onDestroy.
 */
package pl.bralenor.mka.imka.ui.schedules;

import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.TimeTickReceiver;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.m0_2;

import cj.ViewIds;

import app.planner.ObserverWrapper;

import kotlin.collections.CollectionsKt;

import app.schedules.PopupPositionListener;
import app.schedules.SchedulesDetailsResultHandler;
import app.schedules.SchedulesDetailsAction;
import app.schedules.SchedulesDetailsClickListener;
import app.schedules.SchedulesDetailsPopup;

import proto.BuildFlags;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.TimeZone;

import app.planner2.MultiTypeScheduleAdapter;

import app.dialog.ButtonDialog;

import network.NetworkChecker;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.enum_.TransportIconTypeUtils;
import pl.bralenor.mka.imka.request.schedule.GetTransportTimetableRequest;
import pl.bralenor.mka.imka.response.schedule.GetTimeTableData;
import pl.bralenor.mka.imka.ui.BasedActivity;

import app.schedule.ScheduleMinutesViewModel;

import app.ui.TimeSelectionCallback;
import app.ui.DateUtils;
import app.ui.UiUtils;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SchedulesDetailsActivity extends BasedActivity implements TimeSelectionCallback {

    public static final int DEFAULT_POSITION = 0;

    public MultiTypeScheduleAdapter scheduleAdapter;
    public MultiTypeScheduleAdapter legendAdapter;
    public ButtonDialog pagerLayoutManager;
    public LinkedHashMap viewCache = new LinkedHashMap();
    /**
     * Created on the first getViewModel call and reused afterwards, so every method shares one
     * ScheduleMinutesViewModel.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(new SchedulesDetailsAction(this, 0));
    /**
     * Registered in onCreate for TIME_TICK, which the system broadcasts each minute, and
     * unregistered in onDestroy.
     */
    public TimeTickReceiver timeTickReceiver = new TimeTickReceiver(this, 19);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedules_details);

        UiUtils.setDebouncedClickListener((ImageView) getCachedView(ViewIds.iv_back), new SchedulesDetailsAction(this, 1));
        ((ConstraintLayout) getCachedView(ViewIds.layout_star)).setOnClickListener(new SchedulesDetailsClickListener(this, 0));
        ((ConstraintLayout) getCachedView(ViewIds.left_arrow_layout)).setOnClickListener(new SchedulesDetailsClickListener(this, 1));
        ((ConstraintLayout) getCachedView(ViewIds.right_arrow_layout)).setOnClickListener(new SchedulesDetailsClickListener(this, 2));
        ((ConstraintLayout) getCachedView(ViewIds.layout_legend)).setOnClickListener(new SchedulesDetailsClickListener(this, 3));

        UiUtils.setDebouncedClickListener((TextView) getCachedView(ViewIds.tv_day), new SchedulesDetailsAction(this, 2));
        UiUtils.setDebouncedClickListener((TextView) getCachedView(ViewIds.tv_date), new SchedulesDetailsAction(this, 3));
        // The launching intent must carry these extras. The keys map to differently named fields:
        // line_name lands in endStop and is shown in tv_number, stop_name lands in lineSymbol and
        // is shown in tv_stop, and icon_type lands in timeRange and picks the transport icon. A
        // missing string extra leaves its field null.
        GetTimeTableData timeTableData = (GetTimeTableData) getIntent().getParcelableExtra("time_table");
        getViewModel().endStop = getIntent().getStringExtra("line_name");
        getViewModel().startStop = getIntent().getStringExtra("direction_name");
        getViewModel().timetableRequest = (GetTransportTimetableRequest) getIntent().getParcelableExtra("request");
        getViewModel().lineSymbol = getIntent().getStringExtra("stop_name");
        getViewModel().timeRange = getIntent().getStringExtra("icon_type");
        // The intent's timetable reaches the result holder before any observer is attached further
        // down.
        getViewModel().mutableResult.k(timeTableData);
        ((TextView) getCachedView(ViewIds.tv_stop)).setText(getViewModel().lineSymbol);
        ((TextView) getCachedView(ViewIds.tv_number)).setText(getViewModel().endStop);
        ((ImageView) getCachedView(ViewIds.iv_transport)).setImageResource
                (TransportIconTypeUtils.INSTANCE.getTransportIconOnGrayBackground(getViewModel().timeRange));
        ((TextView) getCachedView(ViewIds.tv_direction_value)).setText(getViewModel().startStop);
        // Both only touch header views (date, day, arrows and star), so they can run before the
        // lists and adapters exist.
        updateDateViews();
        updateFavouriteIcon();

        ((RecyclerView) getCachedView(ViewIds.rv_schedule)).setAdapter(scheduleAdapter = new MultiTypeScheduleAdapter(1));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(null, 1, false);
        linearLayoutManager.setOrientation(1);
        ((RecyclerView) getCachedView(ViewIds.rv_schedule)).setLayoutManager(linearLayoutManager);

        ((RecyclerView) getCachedView(ViewIds.rv_legend)).setAdapter(legendAdapter = new MultiTypeScheduleAdapter(2));
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(null, 1, false);
        linearLayoutManager2.setOrientation(1);
        ((RecyclerView) getCachedView(ViewIds.rv_legend)).setLayoutManager(linearLayoutManager2);
        ((RecyclerView) getCachedView(ViewIds.rv_legend)).setVisibility(8);

        ((LinearLayout) getCachedView(ViewIds.app_bar)).setOnTouchListener(new SchedulesDetailsPopup(this, 0));
        ((ConstraintLayout) getCachedView(ViewIds.date_layout)).setOnTouchListener(new SchedulesDetailsPopup(this, 1));
        ((ConstraintLayout) getCachedView(ViewIds.layout_stop)).setOnTouchListener(new SchedulesDetailsPopup(this, 2));

        getViewModel().errorMsg.observe(this, new ObserverWrapper(
                new SchedulesDetailsResultHandler(this, 1), 11));
        getViewModel().result.observe(this, new ObserverWrapper(
                new SchedulesDetailsResultHandler(this, 2), 11));
        getViewModel().dao.observe(this, new ObserverWrapper(
                new SchedulesDetailsResultHandler(this, 0), 11));
        UiUtils.setTouchListeners(
                (ImageView) getCachedView(ViewIds.iv_back),
                (ConstraintLayout) getCachedView(ViewIds.layout_star),
                (ConstraintLayout) getCachedView(ViewIds.left_arrow_layout),
                (ConstraintLayout) getCachedView(ViewIds.right_arrow_layout),
                (ConstraintLayout) getCachedView(ViewIds.layout_legend),
                (TextView) getCachedView(ViewIds.tv_day),
                (TextView) getCachedView(ViewIds.tv_date)
        );

        // Registered in onCreate and removed only in onDestroy, so the receiver stays registered
        // while the activity is stopped in the background.
        registerReceiver(timeTickReceiver, new IntentFilter("android.intent.action.TIME_TICK"));
        // The star-anchored setup runs only while the display_favourite_schedules preference is
        // false or absent.
        if (!getViewModel().repository.sharedPreferences.getBoolean("display_favourite_schedules", false)) {
            // Status bar height, falling back to the top of the visible display frame
            int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int dimensionPixelSize;
            if (identifier > 0) {
                dimensionPixelSize = getResources().getDimensionPixelSize(identifier);
            } else {
                Rect rect = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                dimensionPixelSize = rect.top;
            }
            int[] array = new int[2];
            ((ImageView) getCachedView(ViewIds.iv_star)).getLocationOnScreen(array);
            // The status bar height found above is handed to PopupPositionListener, which is
            // attached to the star's global layout observer and so runs once views have been laid
            // out.
            findViewById(R.id.iv_star).getViewTreeObserver().addOnGlobalLayoutListener(new PopupPositionListener(this, dimensionPixelSize, 0));
        }
    }

    /**
     * Moves tempDay one day forward and reloads, but only while lastUpdate is still before now
     * plus 13 days in the Warsaw calendar. The network check runs only after the date test passes.
     * Example: at 10:00 today the bound is 10:00 thirteen days later, so a lastUpdate one day
     * short of it allows a step and one at the bound does not.
     */
    public final void goToNextDay() {
        Calendar warsawCalendar = DateUtils.toWarsawCalendar(Calendar.getInstance());
        warsawCalendar.add(5, 13);
        if (getViewModel().lastUpdate.getTime().getTime() < warsawCalendar.getTime().getTime() && NetworkChecker.checkNetwork(this, false, false, 6)) {
            // Field 6 is DAY_OF_YEAR, and adding to it rolls over into the next month or year as
            // needed.
            getViewModel().tempDay.add(6, 1);
            loadTimetable();
        }
    }

    /**
     * Steps tempDay back one day and reloads, unless tempDay is already at or before the current
     * instant. Unlike goToNextDay, the network check comes first here. Example: a tempDay of today
     * at an earlier hour than now returns without change.
     */
    public final void goToPreviousDay() {
        if (NetworkChecker.checkNetwork(this, false, false, 6)) {
            Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("Europe/Warsaw"));
            if (getViewModel().tempDay.getTime().getTime() <= instance.getTime().getTime()) {
                return;
            }
            getViewModel().tempDay.add(6, -1);
            loadTimetable();
        }
    }

    /**
     * Draws the date row from lastUpdate, not tempDay: the date as dd.MM.yyyy, the weekday name,
     * and enabled or disabled arrow icons.
     */
    public final void updateDateViews() {
        ((TextView) getCachedView(ViewIds.tv_date)).setText(DateUtils.formatDate(getViewModel().lastUpdate.getTime(), "dd.MM.yyyy"));
        Calendar calendar = getViewModel().lastUpdate;
        // DAY_OF_WEEK (field 7) runs from 1 for Sunday to 7 for Saturday, so subtracting one
        // indexes the seven resources; a Monday gives 2, index 1, and shows day_2.
        Object dayName = CollectionsKt.listOf(new String[]{getResources().getString(R.string.day_1),
                getResources().getString(R.string.day_2), getResources().getString(R.string.day_3),
                getResources().getString(R.string.day_4), getResources().getString(R.string.day_5),
                getResources().getString(R.string.day_6), getResources().getString(R.string.day_7)})
                .get(calendar.get(7) - 1);
        ((TextView) getCachedView(ViewIds.tv_day)).setText((String) dayName);
        final Calendar warsawCalendar = DateUtils.toWarsawCalendar(Calendar.getInstance());
        View view;
        // The left arrow looks enabled only when lastUpdate is strictly after the current instant.
        if (getViewModel().lastUpdate.getTime().getTime() > warsawCalendar.getTime().getTime()) {
            view = getCachedView(ViewIds.iv_arrow_left);
            ((ImageView) view).setImageResource(R.drawable.ic_arrow_left_enabled);
        } else {
            view = getCachedView(ViewIds.iv_arrow_left);
            ((ImageView) view).setImageResource(R.drawable.ic_arrow_left_disabled);
        }
        // Field 5 is DATE; the right arrow is disabled once lastUpdate reaches now plus 13 days,
        // the same bound goToNextDay tests.
        warsawCalendar.add(5, 13);
        if (getViewModel().lastUpdate.getTime().getTime() >= warsawCalendar.getTime().getTime()) {
            ((ImageView) getCachedView(ViewIds.iv_arrow_right)).setImageResource(R.drawable.ic_arrow_right_disabled);
        } else {
            ((ImageView) getCachedView(ViewIds.iv_arrow_right)).setImageResource(R.drawable.ic_arrow_right_enabled);
        }
    }

    public final void updateFavouriteIcon() {
        ImageView imageView;
        int n;
        // A non-null favourite on the view model shows the filled star, and null shows the empty
        // one.
        if (getViewModel().favourite != null) {
            imageView = (ImageView) getCachedView(ViewIds.iv_star);
            n = R.drawable.ic_star_select_star;
        } else {
            imageView = (ImageView) getCachedView(ViewIds.iv_star);
            n = R.drawable.ic_star_empty;
        }
        imageView.setImageResource(n);
    }

    /**
     * Synchronized on the activity, so two concurrent calls cannot interleave the date write with
     * the load. hasSelection is cleared on every call, and with a null request the date step is
     * skipped.
     */
    public final synchronized void loadTimetable() {
        getViewModel().hasSelection = false;
        final GetTransportTimetableRequest timetableRequest = getViewModel().timetableRequest;
        if (timetableRequest != null) {
            final Date time = getViewModel().tempDay.getTime();
            BuildFlags.checkNotNullExpressionValue(time, "schedulesDetailsViewModel.tempDay.time");
            // The request object is changed in place and stays on the view model, so the date
            // carries into later calls. The quoted 'Z' is literal text: the time is written in the
            // device's default zone without conversion to UTC (the date picker's calendar comes
            // from toWarsawCalendar, so it reads as Warsaw time), with Latin digits in any locale.
            timetableRequest.setScheduleDate(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).format(time));
        }
        // Called even when the stored request is null; the view model gets whatever is stored,
        // together with this activity.
        getViewModel().loadTimetable(getViewModel().timetableRequest, this);
    }

    @Override
    public final void onDateSelected(String date, boolean fromUser, Calendar cal) {
        BuildFlags.checkNotNullParam(date, "date");
        BuildFlags.checkNotNullParam(cal, "cal");
        if (NetworkChecker.checkNetwork(this, false, false, 6)) {
            getViewModel().tempDay = cal;
            loadTimetable();
        }
    }

    /**
     * Static helper that opens the picker at the current time converted by toWarsawCalendar,
     * passing the activity as both host and the TimeSelectionCallback whose onDateSelected handles
     * a chosen date.
     */
    public static final void showDatePicker(final SchedulesDetailsActivity schedulesDetailsActivity) {
        Calendar instance = Calendar.getInstance();
        BuildFlags.checkNotNullExpressionValue(instance, "getInstance()");
        DateUtils.showDatePicker(schedulesDetailsActivity, schedulesDetailsActivity, DateUtils.toWarsawCalendar(instance), 14, false, false, null, false, 960);
    }

    // Looks a view up once and caches it by id.
    public final View getCachedView(int i) {
        LinkedHashMap viewMap = viewCache;
        View view = (View) viewMap.get(i);
        if (view == null) {
            view = findViewById(i);
            if (view != null) {
                viewMap.put(i, view);
            } else
                view = null;
        }
        return view;
    }

    public final ScheduleMinutesViewModel getViewModel() {
        return (ScheduleMinutesViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate; the touch listeners are then cleared
        // so the views stop referring to the handlers built around this activity.
        unregisterReceiverSafely(timeTickReceiver);
        ((LinearLayout) getCachedView(ViewIds.app_bar)).setOnTouchListener(null);
        ((ConstraintLayout) getCachedView(ViewIds.date_layout)).setOnTouchListener(null);
        ((ConstraintLayout) getCachedView(ViewIds.layout_stop)).setOnTouchListener(null);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The schedule adapter is used here through its m0_2 supertype.
        m0_2 adapter = scheduleAdapter;
        if (adapter != null) {
            adapter.d();
        }
    }
}
