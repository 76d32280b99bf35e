/*
 * Sheet that shows the view model's operator list in a vertical RecyclerView, with this sheet
 * passed as the CicoOrganizerListener for the MultiTypeAdapter2. The host, view model and dismiss
 * callback are set once in the constructor. z applies the dialog style; g0 adds a show listener to
 * the dialog the base creates. B moves focus back to the host activity's date-range text, and
 * dismissal runs the optional callback after the base handling.
 */
package app.cico.sheets;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks2.ReadyCallback;
import history.CicoStatisticsViewModel;
import app.discount.sheet.BottomSheetShowListener;
import app.ids.ViewIds;
import app.transport.stops.CicoOrganizerListener;
import app.ui.adapter.MultiTypeAdapter2;

import java.util.LinkedHashMap;
import java.util.List;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.ui.cicoHistory.CICOStatisticsActivity;

public final class OperatorsSheet extends ib.f_2 implements CicoOrganizerListener {
    public static final int INITIAL_STATE = 0;
    /**
     * Emptied in D, after the base D.
     */
    public LinkedHashMap cache = new LinkedHashMap();
    public final ReadyCallback dismissCallback;
    public final StatisticsModeListener host;
    public final CicoStatisticsViewModel viewModel;

    @Override
    public final View A(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_cico_statistics_bottom_sheet_operators, viewGroup, false);
        U();
        // The list reference is read from the view model at inflation time, so viewModel must be
        // non-null by then.
        List operatorList = viewModel.operatorList;
        ((RecyclerView) inflate.findViewById(ViewIds.rv_operators)).setAdapter(
                new MultiTypeAdapter2(operatorList, this));
        // Orientation 1 is the vertical orientation; setOrientation repeats the value already
        // given to the constructor.
        LinearLayoutManager layoutManager = new LinearLayoutManager(null, 1, false);
        layoutManager.setOrientation(1);

        ((RecyclerView) inflate.findViewById(ViewIds.rv_operators)).setLayoutManager(layoutManager);
        return inflate;
    }

    @Override
    public final void B() {
        StatisticsModeListener statisticsModeListener = this.host;
        // The host is optional. When it is set, it must be a CICOStatisticsActivity whose cached
        // tv_date_range view is a TextView, or the casts throw.
        if (statisticsModeListener != null) {
            ((TextView) ((CICOStatisticsActivity) statisticsModeListener).findCachedView(ViewIds.tv_date_range)).requestFocus();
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
        // The cast throws if the base g0 returns a dialog that is not a BottomSheetDialog.
        Dialog dialog = (com.google.android.material.bottomsheet.BottomSheetDialog) super.g0(bundle);
        dialog.setOnShowListener(new BottomSheetShowListener(5));
        return dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // The callback runs only after the base dismissal handling, and is skipped when none was
        // given.
        super.onDismiss(dialogInterface);
        ReadyCallback readyCallback = this.dismissCallback;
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
     * host and readyCallback may be null, since both are checked before use; the view model is not
     * checked.
     */
    public OperatorsSheet(StatisticsModeListener statisticsModeListener, CicoStatisticsViewModel cicoStatisticsViewModel, ReadyCallback readyCallback) {
        this.host = statisticsModeListener;
        this.viewModel = cicoStatisticsViewModel;
        this.dismissCallback = readyCallback;
    }
}
