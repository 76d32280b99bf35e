/*
 * Abstract base for bottom-sheet fragments that keeps a LinkedHashMap view cache and calls
 * GeneralUtils.inject on itself in both the y(Context) and z(Bundle) overrides, so subclasses are
 * injected whichever of the two runs; D sets D0 to true and empties the cache.
 */
package app.discount.sheet;

import android.content.Context;
import android.os.Bundle;

import app.vision.GeneralUtils;

import proto.PreconditionsUtil;

import java.util.LinkedHashMap;

public abstract class BaseBottomSheetFragment extends androidx.fragment.app.x_2 {
    public LinkedHashMap _$_findViewCache = new LinkedHashMap<>();

    public void clearViewCache() {
        this._$_findViewCache.clear();
    }

    @Override
    public void D() {
        this.D0 = true;
        clearViewCache();
    }

    @Override
    public final void y(Context context) {
        PreconditionsUtil.checkNotNullParam(context, "context");
        super.y(context);
        GeneralUtils.inject(this);
    }

    @Override
    public final void z(Bundle bundle) {
        super.z(bundle);
        GeneralUtils.inject(this);
    }
}
