/*
 * Lets the user pick a statistics period and an operator through two non-typable fields.
 * setStatisticsMode stores the chosen mode in the lazily built view model and labels the period
 * field. For CUSTOM, it also opens CICOStatisticsTimeRangeActivity with request code 1022, and
 * onActivityResult stores the returned range in the view model as start and end calendars. Click
 * actions come from CicoStatisticsAction selectors, focus handling from
 * CicoStatisticsFocusListener, and onReady enables both fields.
 */
package pl.bralenor.mka.imka.ui.cicoHistory;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.cico.sheets.StatisticsActionListener;
import app.cico.sheets.StatisticsModeListener;
import app.dispatch.ResultDispatcher;
import app.ui.DateUtils;
import app.ui.UiUtils;
import app.ui.cico.CicoStatisticsAction;
import app.ui.cico.CicoStatisticsFocusListener;
import app.ui.cico.CicoStatisticsModeMap;
import app.callbacks2.ReadyCallback;

import views.ViewIds;

import history.CicoStatisticsViewModel;

import com.google.android.material.textfield.TextInputEditText;

import proto.BuildFlags;

import java.util.Calendar;
import java.util.LinkedHashMap;

import kotlin.NoWhenBranchMatchedException;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.enum_.CICOStatisticsMode;
import pl.bralenor.mka.imka.ui.BasedActivity;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class CICOStatisticsActivity extends BasedActivity implements StatisticsActionListener, StatisticsModeListener, ReadyCallback {
    public static final int DEFAULT_VALUE = 0;
    public LinkedHashMap cachedViews;
    /**
     * Kotlin Lazy built from CicoStatisticsAction selector 0; the view model is created on the
     * first getValue.
     */
    public final Lazy viewModelHolder;

    public final CicoStatisticsViewModel getViewModel() {
        return (CicoStatisticsViewModel) viewModelHolder.getValue();
    }

    /**
     * Stores the chosen mode first and labels the period field; for CUSTOM it also opens the range
     * picker.
     */
    public final void setStatisticsMode(CICOStatisticsMode cicoStatisticsMode) {
        BuildFlags.checkNotNullParam(cicoStatisticsMode, "cicoStatisticsMode");
        CicoStatisticsViewModel viewModel = getViewModel();
        viewModel.getClass();
        // The mode must be stored first, because the switch below reads it back from the view
        // model.
        viewModel.mode = cicoStatisticsMode;
        CicoStatisticsViewModel viewModel2 = getViewModel();
        // This array maps each CICOStatisticsMode ordinal to the case numbers 1 to 4 used by the
        // switch.
        int[] modeMap = CicoStatisticsModeMap.$SwitchMap$pl$bralenor$mka$imka$enum_$CICOStatisticsMode;
        int mappedMode = modeMap[cicoStatisticsMode.ordinal()];
        viewModel2.getClass();
        String monthString;
        TextInputEditText textInputEditText = ((TextInputEditText) _$_findCachedViewById(ViewIds.edit_period));
        // The label is the one mapped to the stored mode's ordinal; a mapped value outside 1 to 4
        // throws NoWhenBranchMatchedException.
        switch (modeMap[getViewModel().mode.ordinal()]) {
            case 1:
                monthString = getString(R.string.current_week);
                BuildFlags.checkNotNullExpressionValue(monthString, "getString(R.string.current_week)");
                break;
            case 2:
                monthString = getString(R.string.current_month);
                BuildFlags.checkNotNullExpressionValue(monthString, "getString(R.string.current_month)");
                break;
            case 3:
                monthString = getString(R.string.current_year);
                BuildFlags.checkNotNullExpressionValue(monthString, "getString(R.string.current_year)");
                break;
            case 4:
                monthString = getString(R.string.planner_adjust);
                BuildFlags.checkNotNullExpressionValue(monthString, "getString(R.string.planner_adjust)");

                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        textInputEditText.setText(monthString);
        // Only CUSTOM opens the range screen; every other mode just relabels the field.
        if (cicoStatisticsMode == CICOStatisticsMode.CUSTOM) {
            Intent intent = new Intent(this, CICOStatisticsTimeRangeActivity.class);
            // The previous range is sent only when both calendars are set, so the range screen
            // gets either a complete range or none.
            if (getViewModel().startCalendar != null && getViewModel().endCalendar != null) {
                Calendar calendarBegin = getViewModel().startCalendar;
                BuildFlags.checkNotNull(calendarBegin);
                intent.putExtra("calendarBegin", calendarBegin.getTimeInMillis());
                Calendar calendarEnd = getViewModel().endCalendar;
                BuildFlags.checkNotNull(calendarEnd);
                intent.putExtra("calendarEnd", calendarEnd.getTimeInMillis());
            }
            // 1022 is the request code that onActivityResult checks for.
            startActivityForResult(intent, 1022);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the request code and a non-null intent are checked. A missing extra falls back to
        // 0, which becomes time 0 in the calendar.
        if (requestCode == 1022 && intent != null) {
            long calendarBegin = intent.getLongExtra("calendarBegin", 0L);
            Calendar warsawCalendar = DateUtils.toWarsawCalendar(Calendar.getInstance());
            // setTimeInMillis replaces the instant that Calendar.getInstance produced, keeping the
            // calendar returned by toWarsawCalendar.
            warsawCalendar.setTimeInMillis(calendarBegin);
            getViewModel().startCalendar = warsawCalendar;

            long calendarEnd = intent.getLongExtra("calendarEnd", 0L);
            Calendar warsawCalendar2 = DateUtils.toWarsawCalendar(Calendar.getInstance());
            warsawCalendar2.setTimeInMillis(calendarEnd);
            getViewModel().endCalendar = warsawCalendar2;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_cico_statistics);
        ((TextInputEditText) _$_findCachedViewById(ViewIds.edit_period)).setFocusable(false);
        ((TextInputEditText) _$_findCachedViewById(ViewIds.edit_operator)).setFocusable(false);
        ((TextView) _$_findCachedViewById(ViewIds.tv_date_range)).requestFocus();
        ImageView imageView = (ImageView) _$_findCachedViewById(ViewIds.iv_back);
        BuildFlags.checkNotNullExpressionValue(imageView, "iv_back");
        // Selectors 1, 2 and 3 serve the back icon, the period field and the operator field;
        // selector 0 is the view-model factory.
        UiUtils.setDebouncedClickListener(imageView, new CicoStatisticsAction(this, 1));
        TextInputEditText editText = (TextInputEditText) _$_findCachedViewById(ViewIds.edit_period);
        BuildFlags.checkNotNullExpressionValue(editText, "edit_period");
        UiUtils.setDebouncedClickListener(editText, new CicoStatisticsAction(this, 2));
        TextInputEditText editText2 = (TextInputEditText) _$_findCachedViewById(ViewIds.edit_operator);
        BuildFlags.checkNotNullExpressionValue(editText2, "edit_operator");
        UiUtils.setDebouncedClickListener(editText2, new CicoStatisticsAction(this, 3));
        ((TextInputEditText) _$_findCachedViewById(ViewIds.edit_operator)).setOnFocusChangeListener(new CicoStatisticsFocusListener(this, 0));
        ((TextInputEditText) _$_findCachedViewById(ViewIds.edit_period)).setOnFocusChangeListener(new CicoStatisticsFocusListener(this, 1));
        // Registers ResultDispatcher with selector 5 on the view model's result, using the
        // activity as the first argument.
        getViewModel().result.e(this, new ResultDispatcher(this, 5));
        UiUtils.setTouchListeners((ImageView) _$_findCachedViewById(ViewIds.iv_back), (TextInputEditText) _$_findCachedViewById(ViewIds.edit_period), (TextInputEditText) _$_findCachedViewById(ViewIds.edit_operator));
        ((TextInputEditText) _$_findCachedViewById(ViewIds.edit_operator)).setShowSoftInputOnFocus(false);
        ((TextInputEditText) _$_findCachedViewById(ViewIds.edit_period)).setShowSoftInputOnFocus(false);
    }

    /**
     * When the ReadyCallback fires, both chooser fields are enabled.
     */
    @Override
    public final void onReady() {
        ((TextInputEditText) _$_findCachedViewById(ViewIds.edit_operator)).setEnabled(true);
        ((TextInputEditText) _$_findCachedViewById(ViewIds.edit_period)).setEnabled(true);
    }

    public CICOStatisticsActivity() {
        cachedViews = new LinkedHashMap<>();
        CicoStatisticsAction cicoStatisticsAction = new CicoStatisticsAction(this, 0);
        this.viewModelHolder = LazyKt.lazy(cicoStatisticsAction);
    }

    /** The view lookup under the name the screen's listeners and sheets call. */
    public final View findCachedView(int id) {
        return _$_findCachedViewById(id);
    }

    // Looks up a view by id and caches it for later lookups.
    public final View _$_findCachedViewById(int id) {
        // Only views that were found get cached, so a missing id is searched again on every call.
        LinkedHashMap map = cachedViews;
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
