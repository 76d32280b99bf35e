/*
 * Fragment whose view is the route layout, inflated without being attached to the parent. Its
 * cache map is emptied through clearViewCache whenever D runs, after the base D.
 */
package app.cico.sheets;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import app.discount.sheet.BaseBottomSheetFragment;

import java.util.LinkedHashMap;

import pl.bralenor.mka.imka.R;

public final class CicoRouteSheet extends BaseBottomSheetFragment {
    public LinkedHashMap cache = new LinkedHashMap();

    @Override
    public final View A(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Passing false returns the inflated layout root itself, not attached to viewGroup.
        return layoutInflater.inflate(R.layout.cico_route_fragment, viewGroup, false);
    }

    @Override
    public final void D() {
        // The base D runs before the cache is emptied.
        super.D();
        clearViewCache();
    }

    @Override
    public final void clearViewCache() {
        this.cache.clear();
    }

    @Override
    public final void x(Activity activity) {
        FragmentActivity fragmentActivity = (FragmentActivity) activity;
        D0 = true;
    }
}
