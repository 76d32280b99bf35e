/*
 * Sheet listing four time ranges: current week, month, year and an adjust option. Each row gets a
 * ModeClickListener with index 0 to 3, which sets the matching mode on the host activity and then
 * calls m0 on this sheet. Each row also gets a touch listener. The host and dismiss callback are
 * optional: with the no-arg constructor both are null, so a click calls only m0 and dismissal runs
 * no callback.
 */
package app.cico.sheets;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.callbacks2.ReadyCallback;
import app.discount.sheet.BottomSheetShowListener;
import app.ids.ViewIds;
import app.ui.UiUtils;

import java.util.LinkedHashMap;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.ui.cicoHistory.CICOStatisticsActivity;

public final class TimeRangeSheet extends ib.f_2 {
    public static final int INITIAL_STATE = 0;
    public LinkedHashMap cache = new LinkedHashMap();
    public final ReadyCallback dismissCallback;
    public final StatisticsActionListener host;

    /**
     * Delegates with both values null, so no mode is set on click and nothing is notified on
     * dismiss.
     */
    public TimeRangeSheet() {
        this(null, null);
    }

    @Override
    public final View A(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_cico_statistics_bottom_sheet_time, viewGroup, false);
        ((ConstraintLayout) view.findViewById(ViewIds.layout_current_week)).setOnClickListener(new ModeClickListener(this, 0));
        ((ConstraintLayout) view.findViewById(ViewIds.layout_current_month)).setOnClickListener(new ModeClickListener(this, 1));
        ((ConstraintLayout) view.findViewById(ViewIds.layout_current_year)).setOnClickListener(new ModeClickListener(this, 2));
        ((ConstraintLayout) view.findViewById(ViewIds.layout_adjust)).setOnClickListener(new ModeClickListener(this, 3));
        // The same four rows are looked up again; findViewById returns the views that already hold
        // the click listeners.
        View[] options = {(ConstraintLayout) view.findViewById(ViewIds.layout_current_week),
                (ConstraintLayout) view.findViewById(ViewIds.layout_current_month),
                (ConstraintLayout) view.findViewById(ViewIds.layout_current_year),
                (ConstraintLayout) view.findViewById(ViewIds.layout_adjust)};
        // every option gets the same touch listener
        for (int i = 0; i < 4; i++) {
            View option = options[i];
            // A row missing from the layout is skipped instead of throwing.
            if (option != null) {
                synchronized (UiUtils.INSTANCE) {
                    option.setOnTouchListener(new com.google.android.material.search.b_2(option, 3));
                }
            }
        }
        return view;
    }

    @Override
    public final void B() {
        StatisticsActionListener statisticsActionListener = this.host;
        // The host is optional. When it is set, it must be a CICOStatisticsActivity, or the cast
        // throws, and its cached tv_date_range view must be a TextView.
        if (statisticsActionListener != null) {
            ((TextView) ((CICOStatisticsActivity) statisticsActionListener).findCachedView(ViewIds.tv_date_range)).requestFocus();
        }
        D0 = true;
    }

    @Override
    public final void D() {
        super.D();
        this.cache.clear();
    }

    @Override
    public final Dialog g0(Bundle bundle) {
        Dialog dialog = (com.google.android.material.bottomsheet.BottomSheetDialog) super.g0(bundle);
        dialog.setOnShowListener(new BottomSheetShowListener(6));
        return dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        ReadyCallback readyCallback = this.dismissCallback;
        // Runs after the base dismissal handling; a null callback is skipped.
        if (readyCallback != null) {
            readyCallback.onReady();
        }
    }

    @Override
    public final void z(Bundle bundle) {
        super.z(bundle);
        i0(2, R.style.AppBottomSheetDialogTheme);
    }

    /**
     * Both values are stored as given. The click handlers read host through the public field on
     * every click.
     */
    public TimeRangeSheet(StatisticsActionListener statisticsActionListener, ReadyCallback runnable) {
        this.host = statisticsActionListener;
        this.dismissCallback = runnable;
    }
}
