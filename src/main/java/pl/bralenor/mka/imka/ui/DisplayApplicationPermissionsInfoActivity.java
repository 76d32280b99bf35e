/*
 * Shows the permissions information screen with one agree button, and records whether the full
 * version was requested through the full_ver extra. The view model comes lazily from a
 * PermissionsInfoHandler, and a second PermissionsInfoHandler handles debounced clicks on the
 * agree button. Views are read through a per-activity cache keyed by view id.
 */
package pl.bralenor.mka.imka.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import views.ViewIds;

import proto.PreconditionsUtil;

import java.util.LinkedHashMap;

import pl.bralenor.mka.imka.R;

import app.ui.handlers.PermissionsInfoHandler;

import app.ui.UiUtils;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class DisplayApplicationPermissionsInfoActivity extends BasedActivity {
   /**
    * Starts false and is changed only when an intent exists, in which case it takes the extra's
    * value.
    */
   public boolean fullVersion;
   public LinkedHashMap viewCache;
   public final Lazy viewModelLazy;

   public DisplayApplicationPermissionsInfoActivity() {
      viewCache = new LinkedHashMap<>();
      viewModelLazy = LazyKt.lazy(new PermissionsInfoHandler(this, 0));
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      setContentView(R.layout.activity_display_application_permissions_info);
      Intent intent = getIntent();
      Boolean fullVersionExtra;
      if (intent != null) {
         // A missing extra yields false, so fullVersionExtra is null only when there is no intent
         // at all.
         fullVersionExtra = intent.getBooleanExtra("full_ver", false);
      } else {
         fullVersionExtra = null;
      }

      if (fullVersionExtra != null) {
         fullVersion = fullVersionExtra;
      }

      View[] views = new View[1];
      views[0] = (Button) findCachedView(ViewIds.btn_agree);
      UiUtils.setTouchListeners(views);
      Button agreeButton = (Button) findCachedView(ViewIds.btn_agree);
      PreconditionsUtil.checkNotNullWithSuffix(agreeButton, "btn_agree");
      UiUtils.setDebouncedClickListener(agreeButton, new PermissionsInfoHandler(this, 1));
   }

   // Looks a view up by id and caches it once found.
   public final View findCachedView(int id) {
      LinkedHashMap cache = viewCache;
      View view = (View) cache.get(id);
      if (view == null) {
         view = findViewById(id);
         if (view != null) {
            cache.put(id, view);
         }
      }

      return view;
   }
}
