/*
 * Collects a from/to date pair for the statistics screen. onCreate fills both fields when the
 * launching intent carries a complete range. showStartDatePicker and showEndDatePicker set
 * isSelectingStart and then open a bounded DatePickerDialog whose listeners receive this activity
 * as the TimeSelectionCallback. onDateSelected uses that flag to decide which end it is setting,
 * rejects an inverted range, writes the matching field and refreshes bt_show. The button's enabled
 * state follows whether both calendars are set.
 */
package pl.bralenor.mka.imka.ui.cicoHistory;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.DateDialogClickListener;
import app.ui.DateSetListener;
import app.ui.DateUtils;
import app.ui.DialogDismissKeyListener;
import app.ui.TimeSelectionCallback;
import app.ui.UiUtils;
import app.ui.cico.CicoTimeRangeAction;
import app.ui.cico.CicoTimeRangeFocusListener;

import views.ViewIds;

import com.google.android.material.textfield.TextInputEditText;

import androidx.core.content.ContextCompat;
import compat.Lock;

import calendar.CalendarUtils;

import proto.BuildFlags;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.Locale;

import refs.CalendarHolder;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.ui.BasedActivity;

public final class CICOStatisticsTimeRangeActivity extends BasedActivity implements TimeSelectionCallback {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Both calendars stay null until the user picks a date or onCreate fills them from the extras.
     */
    public Calendar startCalendar;
    public Calendar endCalendar;
    public LinkedHashMap cachedViews;

    /**
     * Tells onDateSelected which end a picked date belongs to; each picker method sets it before
     * its dialog opens.
     */
    public boolean isSelectingStart = true;

    @Override
    public final void onDateSelected(String date, boolean flag, Calendar calendar) {
        BuildFlags.checkNotNullParam(date, "date");
        BuildFlags.checkNotNullParam(calendar, "cal");
        // Clears the seconds and milliseconds so stored instants and comparisons work on whole
        // minutes.
        calendar.set(13, 0);
        calendar.set(14, 0);
        if (isSelectingStart) {
            // A start after the end is rejected. With the end at 1,000 ms and a pick at 2,000 ms,
            // 2,000 > 1,000 shows the dialog and the old start is kept. Equal instants pass
            // because the comparison is strict.
            if (endCalendar != null && calendar.getTimeInMillis() > endCalendar.getTimeInMillis()) {
                showInvalidRangeDialog();
                return;
            }
            startCalendar = calendar;
        } else {
            // The mirror rule: an end before the current start shows the dialog and leaves
            // endCalendar unchanged.
            if (startCalendar != null && startCalendar.getTimeInMillis() > calendar.getTimeInMillis()) {
                showInvalidRangeDialog();
                return;
            }
            endCalendar = calendar;
        }
        // The same flag picks the field, and the date is written as dd.MM.yyyy in Locale.US.
        if (isSelectingStart) {
            ((TextInputEditText) _$_findCachedViewById(ViewIds.edit_from)).setText(new SimpleDateFormat("dd.MM.yyyy", Locale.US).format(calendar.getTime()));
        } else {
            ((TextInputEditText) _$_findCachedViewById(ViewIds.edit_to)).setText(new SimpleDateFormat("dd.MM.yyyy", Locale.US).format(calendar.getTime()));
        }
        ((TextView) _$_findCachedViewById(ViewIds.txt_app_bar)).requestFocus();
        // Re-evaluates bt_show, which becomes active once both ends are set.
        updateSearchButton();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_cico_statistics_time_range);
        ((TextView) _$_findCachedViewById(ViewIds.txt_app_bar)).requestFocus();

        UiUtils uiUtils = UiUtils.INSTANCE;
        ImageView imageView = (ImageView) _$_findCachedViewById(ViewIds.iv_back);
        BuildFlags.checkNotNullExpressionValue(imageView, "iv_back");
        // Selectors 0 to 3 are the click actions for the back icon, the from field, the to field
        // and bt_show.
        UiUtils.setDebouncedClickListener(imageView, new CicoTimeRangeAction(this, 0));
        TextInputEditText editText = (TextInputEditText) _$_findCachedViewById(ViewIds.edit_from);
        BuildFlags.checkNotNullExpressionValue(editText, "edit_from");
        UiUtils.setDebouncedClickListener(editText, new CicoTimeRangeAction(this, 1));
        TextInputEditText editText2 = (TextInputEditText) _$_findCachedViewById(ViewIds.edit_to);
        BuildFlags.checkNotNullExpressionValue(editText2, "edit_to");
        UiUtils.setDebouncedClickListener(editText2, new CicoTimeRangeAction(this, 2));
        ((TextInputEditText) _$_findCachedViewById(ViewIds.edit_from)).setOnFocusChangeListener(new CicoTimeRangeFocusListener(this, 0));
        ((TextInputEditText) _$_findCachedViewById(ViewIds.edit_to)).setOnFocusChangeListener(new CicoTimeRangeFocusListener(this, 1));
        Button button = (Button) _$_findCachedViewById(ViewIds.bt_show);
        BuildFlags.checkNotNullExpressionValue(button, "bt_show");
        UiUtils.setDebouncedClickListener(button, new CicoTimeRangeAction(this, 3));
        Button button2 = (Button) _$_findCachedViewById(ViewIds.bt_show);
        BuildFlags.checkNotNullExpressionValue(button2, "bt_show");
        // Same call as updateSearchButton with the state flag false, which is the state used for
        // an incomplete range until both dates exist.
        UiUtils.setButtonState$default(uiUtils, button2, this, false, 0, 0, false, 28);
        ((TextInputEditText) _$_findCachedViewById(ViewIds.edit_from)).setShowSoftInputOnFocus(false);
        ((TextInputEditText) _$_findCachedViewById(ViewIds.edit_to)).setShowSoftInputOnFocus(false);
        UiUtils.setTouchListeners((ImageView) _$_findCachedViewById(ViewIds.iv_back), (TextInputEditText) _$_findCachedViewById(ViewIds.edit_from), (TextInputEditText) _$_findCachedViewById(ViewIds.edit_to), (Button) _$_findCachedViewById(ViewIds.bt_show));
        long longExtra = getIntent().getLongExtra("calendarBegin", 0L);
        long longExtra2 = getIntent().getLongExtra("calendarEnd", 0L);
        // Both extras must be positive; the 0 default means the extra is absent, so only a
        // complete range is filled in.
        if (longExtra > 0 && longExtra2 > 0) {
            startCalendar = CalendarUtils.getCalendar("getInstance()");
            startCalendar.setTimeInMillis(longExtra);
            ((TextInputEditText) _$_findCachedViewById(ViewIds.edit_from)).setText(DateUtils.formatDate(startCalendar.getTime(), "dd.MM.yyyy"));
            endCalendar = DateUtils.toWarsawCalendar(Calendar.getInstance());
            endCalendar.setTimeInMillis(longExtra2);
            ((TextInputEditText) _$_findCachedViewById(ViewIds.edit_to)).setText(DateUtils.formatDate(endCalendar.getTime(), "dd.MM.yyyy"));
            // Both calendars are now set, so the button is refreshed to the complete-range state.
            updateSearchButton();
        }
    }

    public CICOStatisticsTimeRangeActivity() {
        cachedViews = new LinkedHashMap<>();
    }

    // Looks up a view by id and caches it for later lookups.
    public final View _$_findCachedViewById(int id) {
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

    public final void showDatePicker(Calendar minDate, GregorianCalendar maxDate) {
        final CalendarHolder calendarHolder = new CalendarHolder();
        // The dialog starts at the current moment with seconds and milliseconds cleared. The
        // holder is shared by DateSetListener and DateDialogClickListener.
        calendarHolder.value = Calendar.getInstance();
        ((Calendar) calendarHolder.value).set(13, 0);
        ((Calendar) calendarHolder.value).set(14, 0);
        // The initial selection is the year, month and day of month of the holder's calendar.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DateSetListener(calendarHolder, this, 1), ((Calendar) calendarHolder.value).get(1), ((Calendar) calendarHolder.value).get(2), ((Calendar) calendarHolder.value).get(5));
        // The picker cannot go outside minDate and maxDate, which are set by the two calling
        // methods.
        datePickerDialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
        datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
        // The neutral button is labelled with the today string and handled by
        // DateDialogClickListener on the same holder.
        datePickerDialog.setButton(-3, getResources().getString(R.string.today), new DateDialogClickListener(calendarHolder, 1, this));
        // The back key does not cancel the dialog.
        datePickerDialog.setCancelable(false);
        datePickerDialog.show();
        // AlertDialog buttons exist only after show(), so relabelling and colouring must come
        // after it.
        datePickerDialog.getButton(-1).setText(getString(R.string.set));
        Object lock = Lock.LOCK;
        datePickerDialog.getButton(-1).setTextColor(ContextCompat.getColor(this, R.color.yellow));
        datePickerDialog.getButton(-2).setTextColor(ContextCompat.getColor(this, R.color.yellow));
        datePickerDialog.getButton(-3).setTextColor(ContextCompat.getColor(this, R.color.yellow));
        datePickerDialog.setOnKeyListener(new DialogDismissKeyListener(datePickerDialog, 2));
    }

    public final void showEndDatePicker() {
        // Set before opening so onDateSelected treats the pick as the end date.
        isSelectingStart = false;
        GregorianCalendar calendar = CalendarUtils.getCalendar("getInstance()");
        // Once a start exists, it becomes the lower bound, so the picker cannot offer an end
        // before it; the upper bound is now.
        if (startCalendar != null) {
            showDatePicker(startCalendar, calendar);
        } else {
            Calendar calendar2 = DateUtils.toWarsawCalendar(Calendar.getInstance());
            // Zeroing the year, month and date fields gives an early lower bound when no start has
            // been picked.
            calendar2.set(0, 0, 0);
            showDatePicker(calendar2, calendar);
        }
    }

    public final void showInvalidRangeDialog() {
        String string = getString(R.string.invalid_date_range);
        BuildFlags.checkNotNullExpressionValue(string, "getString(R.string.invalid_date_range)");
        String string2 = getString(R.string.invalid_date_range_info);
        BuildFlags.checkNotNullExpressionValue(string2, "getString(R.string.invalid_date_range_info)");
        // Shown through the base class's showInfoDialog with the range title and message, null as
        // the fourth argument and the ok string as the button label.
        this.showInfoDialog(this, string, string2, null, this.getString(R.string.ok));
    }

    public final void showStartDatePicker() {
        // The start's upper bound is now, not the chosen end; ordering against the end is enforced
        // in onDateSelected.
        isSelectingStart = true;
        Calendar calendar = DateUtils.toWarsawCalendar(Calendar.getInstance());
        calendar.set(0, 0, 0);
        showDatePicker(calendar, DateUtils.toWarsawCalendar(Calendar.getInstance()));
    }

    public final void updateSearchButton() {
        UiUtils uiUtils = UiUtils.INSTANCE;
        Button button = (Button) _$_findCachedViewById(ViewIds.bt_show);
        BuildFlags.checkNotNullExpressionValue(button, "bt_show");
        // The state flag is true only when both calendars are non-null.
        UiUtils.setButtonState$default(uiUtils, button, this, startCalendar != null && endCalendar != null, 0, 0, false, 28);
    }
}
