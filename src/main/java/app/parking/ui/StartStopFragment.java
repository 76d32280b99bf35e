/*
 * Bottom sheet that shows the start/stop layout and empties its view cache whenever the inherited
 * D() hook runs.
 */
package app.parking.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.discount.sheet.BaseBottomSheetFragment;

import java.util.LinkedHashMap;

import pl.bralenor.mka.imka.R;

public final class StartStopFragment extends BaseBottomSheetFragment {
    /**
     * Starts empty and is emptied again on every D() call.
     */
    public LinkedHashMap _$_findViewCache;

    public StartStopFragment() {
        this._$_findViewCache = new LinkedHashMap<>();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system attaches the returned view itself.
        return layoutInflater.inflate(R.layout.fragment_start_stop, container, false);
    }

    @Override
    public void D() {
        super.D();
        _$_clearFindViewByIdCache();
    }

    public void _$_clearFindViewByIdCache() {
        this._$_findViewCache.clear();
    }
}
