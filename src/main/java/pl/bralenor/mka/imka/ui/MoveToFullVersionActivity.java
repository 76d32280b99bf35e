/*
 * Shows a screen that offers moving to the full version, with a button that leads onward and a
 * back arrow. Each of the two views gets a debounced click handler from MoveToFullVersionAction,
 * told apart by index 0 or 1, plus the shared touch listeners. Views are read through a
 * per-activity cache.
 */
package pl.bralenor.mka.imka.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import views.ViewIds;

import proto.PreconditionsUtil;

import java.util.LinkedHashMap;

import pl.bralenor.mka.imka.R;

import app.ui.handlers.MoveToFullVersionAction;

import app.ui.UiUtils;

public final class MoveToFullVersionActivity extends BasedActivity {
   public static final int $stable = 0;
   /**
    * Keys are view ids, and only views that were actually found are stored.
    */
   public LinkedHashMap viewCache;

   public MoveToFullVersionActivity() {
      viewCache = new LinkedHashMap<>();
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      setContentView(R.layout.activity_move_to_full_version);
      Button portalButton = (Button) findCachedView(ViewIds.bt_go_to_mka_portal);
      PreconditionsUtil.checkNotNullWithSuffix(portalButton, "bt_go_to_mka_portal");
      UiUtils.setDebouncedClickListener(portalButton, new MoveToFullVersionAction(this, 0));
      ImageView backView = (ImageView) findCachedView(ViewIds.iv_back);
      PreconditionsUtil.checkNotNullWithSuffix(backView, "iv_back");
      UiUtils.setDebouncedClickListener(backView, new MoveToFullVersionAction(this, 1));
      // Both views come from the cache filled just above, so the layout is not searched again.
      UiUtils.setTouchListeners((Button) findCachedView(ViewIds.bt_go_to_mka_portal), (ImageView) findCachedView(ViewIds.iv_back));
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
