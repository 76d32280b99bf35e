/*
 * Runs the second tutorial screen: onCreate inflates its layout, registers touch listeners, then
 * attaches debounced click actions to the back and next image views, using
 * SecondScreenTutorialAction with 0 for back and 1 for next. Every view lookup passes through
 * getCachedView, which shares the viewCache map with onCreate.
 */
package pl.bralenor.mka.imka.ui.tutorial;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cj.ViewIds;

import java.util.LinkedHashMap;

import app.tutorial.SecondScreenTutorialAction;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.ui.BasedActivity;

import app.ui.UiUtils;

public final class SecondScreenTutorialViewActivity extends BasedActivity {

    public LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_screen_tutorial_view);
        ImageView imageView1 = (ImageView) this.getCachedView(
                ViewIds.iv_next);
        ImageView imageView2 = (ImageView) this.getCachedView(
                ViewIds.iv_next);
        UiUtils.setTouchListeners(imageView1, imageView2);
        final ImageView backView = (ImageView) this.getCachedView(
                ViewIds.iv_back);
        UiUtils.setDebouncedClickListener(backView, new SecondScreenTutorialAction(this, 0));
        final ImageView nextView = (ImageView) this.getCachedView(
                ViewIds.iv_next);
        UiUtils.setDebouncedClickListener(nextView, new SecondScreenTutorialAction(this, 1));
    }

    /**
     * Finishes this activity directly rather than delegating to the superclass handler.
     */
    @Override
    public final void onBackPressed() {
        this.finish();
    }
    /**
     * A first request for an id, such as iv_back, searches the layout with findViewById and stores
     * the view, and later requests reuse the stored view; null results are never cached.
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
