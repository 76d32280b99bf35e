/*
 * Shows the first tutorial screen: onCreate passes the saved state to the superclass, then
 * inflates the screen's layout, and no click or touch handlers are attached here.
 */
package pl.bralenor.mka.imka.ui.tutorial;

import android.os.Bundle;
import android.view.View;

import java.util.LinkedHashMap;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.ui.BasedActivity;

public final class FirstScreenTutorialViewActivity extends BasedActivity {

    private final LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_screen_toturial_view);
    }
}
