/*
 * Opens the profile editing screen: it inflates the layout, creates the lazily built view model
 * only when a profile was passed in the intent, and wires the back button with a debounced click
 * handler.
 */
package pl.bralenor.mka.imka.ui.profilling;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import views.ViewIds;

import app.profile.listeners.EditProfileLazyProvider;

import java.util.LinkedHashMap;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.profile.Profile;
import pl.bralenor.mka.imka.ui.BasedActivity;

import app.ui.UiUtils;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class EditProfileActivity extends BasedActivity {
    public LinkedHashMap viewCache = new LinkedHashMap();

    public final Lazy viewModelHolder = LazyKt.lazy(new EditProfileLazyProvider(this, 0));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        final Profile profile = (Profile) getIntent().getParcelableExtra("profile");
        if (profile != null) {
            // Creates the view model once a profile has been passed in.
            viewModelHolder.getValue();
        }

        UiUtils.setDebouncedClickListener((ImageView) findViewCached(ViewIds.iv_back),
                new EditProfileLazyProvider(this, 1));
        UiUtils.setTouchListeners((ImageView) findViewCached(ViewIds.iv_back));
    }

    /**
     * Returns the view for an id, caching found views in viewCache; ids not found yield null and
     * are not cached, so they are looked up again next time.
     */
    public final View findViewCached(int id) {
        LinkedHashMap cache = this.viewCache;
        View view = (View) cache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            if (view != null) {
                cache.put(id, view);
            } else {
                view = null;
            }
        }
        return view;
    }
}
