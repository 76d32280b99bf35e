/*
 * A bottom-sheet dialog for picking a parking time, offering a calendar, a custom time and fixed
 * one-, two- and three-hour options. Each option view gets a debounced click handler built as
 * ParkingTimeLambda with this sheet and an index from 0 to 4, and that index selects the handler's
 * action. The same five views also receive touch listeners. The custom-time row's label is
 * formatted from customTimeValue when the view is built.
 */
package app.discount.sheet;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import ib.f_2;

import app.ui.UiUtils;

import app.res.ViewIds;

import java.util.LinkedHashMap;

import pl.bralenor.mka.imka.R;

public final class ParkingTimeSheet extends f_2 {
    /**
     * Emptied in D after the superclass call.
     */
    public LinkedHashMap _$_findViewCache = new LinkedHashMap();
    /**
     * Read only once, when A builds the view, so changes made after that do not update the label
     * already shown.
     */
    public Integer customTimeValue;
    public ParkingTimeListener listener;
    public static final int DEFAULT_VALUE = 0;

    public ParkingTimeSheet() {
    }

    @Override
    public void D() {
        super.D();
        this._$_findViewCache.clear();
    }

    @Override
    public Dialog g0(Bundle bundle) {
        final BottomSheetDialog dialog = (BottomSheetDialog) super.g0(bundle);
        // The index passed here differs per sheet (ProfileIconSheet passes 4), so it picks this
        // sheet's variant of BottomSheetShowListener.
        dialog.setOnShowListener(new BottomSheetShowListener(2));
        return dialog;
    }

    @Override
    public void z(Bundle bundle) {
        super.z(bundle);
        // Same call as in ProfileIconSheet, so both sheets use AppBottomSheetDialogTheme.
        this.i0(2, R.style.AppBottomSheetDialogTheme);
    }

    @Override
    public View A(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View rootView = layoutInflater.inflate(R.layout.parking_bottom_sheet_time, viewGroup, false);
        final TextView noteView = rootView.findViewById(ViewIds.custom_time);
        // Because of the null check, when i() yields no context the label's text is set to null
        // and shows empty instead of the formatted custom time.
        final Context context = this.i();
        noteView.setText((CharSequence) (context != null ? context.getString(R.string.custom_time, this.customTimeValue) : null));
        final ConstraintLayout calendarView = rootView.findViewById(ViewIds.calendar);
        // Indices 0 to 4 map to calendar, custom time, one, two and three hours in that order;
        // changing the index given to a view changes which action its tap runs.
        UiUtils.setDebouncedClickListener(calendarView, new ParkingTimeLambda(this, 0));
        final ConstraintLayout customTimeView = rootView.findViewById(ViewIds.for_custom_time);
        UiUtils.setDebouncedClickListener(customTimeView, new ParkingTimeLambda(this, 1));
        final ConstraintLayout actionOneHour = rootView.findViewById(ViewIds.one_hour);
        UiUtils.setDebouncedClickListener(actionOneHour, new ParkingTimeLambda(this, 2));
        final ConstraintLayout actionTwoHours = rootView.findViewById(ViewIds.two_hour);
        UiUtils.setDebouncedClickListener(actionTwoHours, new ParkingTimeLambda(this, 3));
        final ConstraintLayout actionThreeHours = rootView.findViewById(ViewIds.three_hour);
        UiUtils.setDebouncedClickListener(actionThreeHours, new ParkingTimeLambda(this, 4));
        // Looks up the same five views again by id and hands them to setTouchListeners, separately
        // from the click handlers set above.
        UiUtils.setTouchListeners(

                rootView.findViewById(ViewIds.calendar),
                rootView.findViewById(ViewIds.for_custom_time),
                rootView.findViewById(ViewIds.one_hour),
                rootView.findViewById(ViewIds.two_hour),
                rootView.findViewById(ViewIds.three_hour)
        );
        return rootView;
    }
}
