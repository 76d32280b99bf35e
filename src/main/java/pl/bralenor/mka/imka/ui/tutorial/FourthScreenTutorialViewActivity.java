/*
 * Runs the fourth tutorial screen: onCreate inflates its layout, then fetches the next and back
 * image views through getCachedView. It attaches a debounced click action to each, built from
 * FourthScreenTutorialAction with argument 0 for next and 1 for back, and then registers touch
 * listeners. The viewCache map is state shared by onCreate and getCachedView, so the layout must
 * be set before any lookup.
 */
package pl.bralenor.mka.imka.ui.tutorial;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cj.ViewIds;

import java.util.LinkedHashMap;

import app.tutorial.FourthScreenTutorialAction;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.ui.BasedActivity;

import app.ui.UiUtils;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class FourthScreenTutorialViewActivity extends BasedActivity {

    /**
     * The Kotlin lazy delegate builds this from the same action class with argument 2 on the first
     * getValue call and returns that instance afterwards.
     */
    public final Lazy viewModel = LazyKt.lazy(new FourthScreenTutorialAction(this, 2));
    public LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thourd_screen_tutorial_view);
        final ImageView nextView = (ImageView) this.getCachedView(
                ViewIds.iv_next);
        UiUtils.setDebouncedClickListener(nextView, new FourthScreenTutorialAction(this, 0));
        final ImageView backView = (ImageView) this.getCachedView(
                ViewIds.iv_back);
        UiUtils.setDebouncedClickListener(backView, new FourthScreenTutorialAction(this, 1));
        ImageView imageView1 = (ImageView) this.getCachedView(
                ViewIds.iv_next);
        ImageView imageView2 = (ImageView) this.getCachedView(
                ViewIds.iv_next);
        UiUtils.setTouchListeners(imageView1, imageView2);
    }

    /**
     * Ends the screen with finish() and does not call the superclass handler.
     */
    @Override
    public final void onBackPressed() {
        this.finish();
    }

    /**
     * Checks viewCache first and on a miss falls back to findViewById, storing only non-null hits,
     * so an id absent from the layout returns null and is searched again on every call.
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
