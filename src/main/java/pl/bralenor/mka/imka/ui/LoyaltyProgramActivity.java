/*
 * Shows the loyalty program screen for an account passed in the intent. When an Account extra is
 * present, it is stored in the lazily created AccountHeaderModel and its photo is loaded from a
 * file. Without that extra, the photo view is left as the layout defines it. onCreate then hands
 * the oval, axis, points and sun views to the view model and registers a scroll listener on the
 * scroll view's tree observer, so the view model holds references into this activity's layout. The
 * back and info views get debounced click handlers from LoyaltyProgramUpdate, told apart by
 * indexes 1 and 2.
 */
package pl.bralenor.mka.imka.ui;

import app.beacon.AccountHeaderModel;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import views.ViewIds;

import com.google.android.material.search.b_2;

import proto.PreconditionsUtil;

import java.io.File;
import java.util.LinkedHashMap;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.Account;

import app.ui.handlers.LoyaltyProgramUpdate;

import app.ui.UiUtils;

import kotlin.Lazy;
import kotlin.LazyKt;

import scroll.ScrollChangeHandler;

public final class LoyaltyProgramActivity extends BasedActivity {
   public static final int zeroCode = 0;
   public LinkedHashMap viewCache;
   /**
    * Index 0 of LoyaltyProgramUpdate supplies the view model on first access.
    */
   public final Lazy viewModelLazy;

   public LoyaltyProgramActivity() {
      viewCache = new LinkedHashMap<>();
      viewModelLazy = LazyKt.lazy(new LoyaltyProgramUpdate(this, 0));
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      setContentView(R.layout.activity_loyalty_program);
      Account account = (Account) getIntent().getParcelableExtra("account");
      if (account != null) {
         getViewModel().account = account;
         ImageView accountPhotoView = (ImageView) findCachedView(ViewIds.iv_photo_account);
         PreconditionsUtil.checkNotNullWithSuffix(accountPhotoView, "iv_photo_account");
         // String.valueOf turns a null photo into the text "null", so the File is always built
         // from a non-null path.
         String photoPath = String.valueOf(getViewModel().account.getPhoto());
         UiUtils.loadImage(accountPhotoView, new File(photoPath));
      }

      ImageView backView = (ImageView) findCachedView(ViewIds.iv_back);
      PreconditionsUtil.checkNotNullWithSuffix(backView, "iv_back");
      UiUtils.setDebouncedClickListener(backView, new LoyaltyProgramUpdate(this, 1));
      RelativeLayout infoView = (RelativeLayout) findCachedView(ViewIds.loyalty_program_info_view);
      PreconditionsUtil.checkNotNullWithSuffix(infoView, "loyalty_program_info_view");
      UiUtils.setDebouncedClickListener(infoView, new LoyaltyProgramUpdate(this, 2));
      ImageView ovalView = (ImageView) findCachedView(ViewIds.oval);
      PreconditionsUtil.checkNotNullWithSuffix(ovalView, "oval");
      // The view model keeps direct references to these views, and they stay tied to this
      // activity's layout.
      getViewModel().logoView = ovalView;
      ImageView axisView = (ImageView) findCachedView(ViewIds.axis);
      PreconditionsUtil.checkNotNullWithSuffix(axisView, "axis");
      getViewModel().iconView = axisView;
      TextView pointsText = (TextView) findCachedView(ViewIds.pkt_txt);
      PreconditionsUtil.checkNotNullWithSuffix(pointsText, "pkt_txt");
      getViewModel().titleView = pointsText;
      TextView pointsInfo = (TextView) findCachedView(ViewIds.pkt_info);
      PreconditionsUtil.checkNotNullWithSuffix(pointsInfo, "pkt_info");
      getViewModel().subtitleView = pointsInfo;
      RelativeLayout sunLayout = (RelativeLayout) findCachedView(ViewIds.whole_sun);
      PreconditionsUtil.checkNotNullWithSuffix(sunLayout, "whole_sun");
      getViewModel().container = sunLayout;
      ((ScrollView) findCachedView(ViewIds.scrollView)).getViewTreeObserver().addOnScrollChangedListener(new ScrollChangeHandler(this, 1));
      View[] views = new View[2];
      views[0] = (ImageView) findCachedView(ViewIds.iv_back);
      views[1] = (RelativeLayout) findCachedView(ViewIds.loyalty_program_info_view);
      // Installs the shared touch listener on each present view.
      for (int i = 0; i < 2; i++) {
         View view = views[i];
         // Null entries are skipped, so if one of the two views is absent from the layout the
         // other still gets its listener.
         if (view != null) {
            synchronized (UiUtils.INSTANCE) {
               view.setOnTouchListener(new b_2(view, 3));
            }
         }
      }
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

   public final AccountHeaderModel getViewModel() {
      // The first call creates the model through LoyaltyProgramUpdate index 0, and later calls
      // return the same instance.
      return (AccountHeaderModel) viewModelLazy.getValue();
   }
}
