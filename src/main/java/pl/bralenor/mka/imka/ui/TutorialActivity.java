/*
 * Shows the static activity_trial layout and holds no state or listeners.
 */
package pl.bralenor.mka.imka.ui;

import android.os.Bundle;

import java.util.LinkedHashMap;

import pl.bralenor.mka.imka.R;

public final class TutorialActivity extends BasedActivity {
   public TutorialActivity() {
      new LinkedHashMap<>();
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      setContentView(R.layout.activity_trial);
   }
}
