/*
 * A bottom-sheet dialog that shows the user's icons in a grid, built from userIconsArray through
 * DrawableAndUriUtils into an IconAdapter. Taps go to IconItemClickListener, which reports through
 * the listener field. O attaches a LayoutHeightListener to the view's tree observer and keeps the
 * view, and D detaches that same listener before calling super.D(). userIconsArray has to be set
 * before A runs, otherwise the grid gets no adapter.
 */
package app.discount.sheet;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import ib.f_2;

import app.ui.adapter.IconAdapter;

import app.res.ViewIds;

import java.util.LinkedHashMap;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.DrawableAndUriUtils;

public final class ProfileIconSheet extends f_2 {
    /**
     * Read only in A; when it is null the grid is left with no adapter and no click listener.
     */
    public TypedArray userIconsArray;
    /**
     * Stored by O so that D can reach the same view tree observer; D dereferences it without a
     * null check, so O must run on this instance before D.
     */
    public View dialogView;
    public LinkedHashMap _$_findViewCache = new LinkedHashMap();
    public IconPickerListener listener;
    /**
     * Returned by getHostActivity; nothing in this class assigns it.
     */
    public AppCompatActivity activity;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Kept so that D removes exactly the instance O registered; a newly created listener would not
     * match, and the old one would stay attached.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public ProfileIconSheet() {
    }

    /** The screen the sheet was opened over (activity), as the sheet's layout listener reads it. */
    public AppCompatActivity getHostActivity() {
        return activity;
    }

    @Override
    public void O(View view) {
        final ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        this.layoutListener = new LayoutHeightListener(view, this, 1);
        viewTreeObserver.addOnGlobalLayoutListener(this.layoutListener);
        this.dialogView = view;
    }

    @Override
    public void D() {
        View view = this.dialogView;
        final ViewTreeObserver viewTree = view.getViewTreeObserver();
        if (viewTree != null) {
            viewTree.removeOnGlobalLayoutListener(this.layoutListener);
        }
        super.D();
        this._$_findViewCache.clear();
    }

    @Override
    public Dialog g0(Bundle bundle) {
        final BottomSheetDialog dialog = (BottomSheetDialog) super.g0(bundle);
        // Index 4 selects this sheet's variant of BottomSheetShowListener, where ParkingTimeSheet
        // uses 2.
        dialog.setOnShowListener(new BottomSheetShowListener(4));
        return dialog;
    }

    @Override
    public void z(Bundle bundle) {
        super.z(bundle);
        this.i0(2, R.style.AppBottomSheetDialogTheme);
    }

    @Override
    public View A(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View rootView = layoutInflater.inflate(R.layout.fragment_profile_icon_bottom_sheet, viewGroup, false);
        final TypedArray typedArray = this.userIconsArray;
        if (typedArray != null) {
            final Context context = this.U();
            // The list order fixes grid positions, so the first icon returned by getUserIcons sits
            // at position 0, which IconItemClickListener treats as reset rather than as a
            // selection.
            final IconAdapter iconAdapter = new IconAdapter(context, DrawableAndUriUtils.INSTANCE.getUserIcons(context, typedArray));
            ((GridView) rootView.findViewById(ViewIds.icons_list_profile)).setAdapter(iconAdapter);
            ((GridView) rootView.findViewById(ViewIds.icons_list_profile)).setOnItemClickListener(new IconItemClickListener(this, iconAdapter));
        }
        return rootView;
    }
}
