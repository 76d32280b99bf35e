/*
 * Runs the third tutorial screen: after inflating its layout, onCreate binds
 * ThirdScreenTutorialAction to the back image with argument 0 and to the next image with argument
 * 1 as debounced click actions, then registers touch listeners. Lookups go through getCachedView,
 * so each id present in the layout is searched once and then served from viewCache.
 */
package pl.bralenor.mka.imka.ui.tutorial;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cj.ViewIds;

import java.util.LinkedHashMap;

import app.tutorial.ThirdScreenTutorialAction;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.ui.BasedActivity;

import app.ui.UiUtils;

public final class ThirdScreenTutorialViewActivity extends BasedActivity {


    /**
     * Never cleared, so its entries stay tied to the views inflated in onCreate.
     */
    public LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_screen_tutorial_view);
        final ImageView backView = (ImageView) this.getCachedView(
                ViewIds.iv_back);
        UiUtils.setDebouncedClickListener(backView, new ThirdScreenTutorialAction(this, 0));
        final ImageView nextView = (ImageView) this.getCachedView(
                ViewIds.iv_next);
        UiUtils.setDebouncedClickListener(nextView, new ThirdScreenTutorialAction(this, 1));
        ImageView imageView1 = (ImageView) this.getCachedView(
                ViewIds.iv_next);
        ImageView imageView2 = (ImageView) this.getCachedView(
                ViewIds.iv_next);
        UiUtils.setTouchListeners(imageView1, imageView2);

    }

    /**
     * Closes the screen with finish() and skips the superclass handler.
     */
    @Override
    public final void onBackPressed() {
        this.finish();
    }

    /**
     * On a miss, findViewById is tried and only a non-null view is stored; a missing id yields
     * null each time and is searched anew.
     */
    public final View getCachedView(int viewId) {
        LinkedHashMap<Integer, View> cache = this.viewCache;
        View view = cache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            if (view != null) {
                cache.put(viewId, view);
            } else {
                view = null;
            }
        }

        return view;
    }
}
