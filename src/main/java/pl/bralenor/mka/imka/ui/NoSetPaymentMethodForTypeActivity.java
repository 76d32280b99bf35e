/*
 * Tells the user that no payment method is set for a type, and offers to go and set one or to go
 * back. Clicks are handled by NoPaymentMethodAction index 0 for the back arrow and index 1 for the
 * payment method button. onActivityResult closes the screen when request 1014 returns, passing a
 * success result on to this screen's caller.
 */
package pl.bralenor.mka.imka.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import views.ViewIds;

import proto.PreconditionsUtil;

import java.util.LinkedHashMap;

import pl.bralenor.mka.imka.R;

import app.ui.handlers.NoPaymentMethodAction;

import app.ui.UiUtils;

public final class NoSetPaymentMethodForTypeActivity extends BasedActivity {
   public static final int $stable = 0;
   public LinkedHashMap viewCache;

   public NoSetPaymentMethodForTypeActivity() {
      viewCache = new LinkedHashMap<>();
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      setContentView(R.layout.activity_no_set_payment_method_for_type);
      ImageView backView = (ImageView) findCachedView(ViewIds.iv_back);
      PreconditionsUtil.checkNotNullWithSuffix(backView, "iv_back");
      UiUtils.setDebouncedClickListener(backView, new NoPaymentMethodAction(this, 0));
      Button paymentMethodButton = (Button) findCachedView(ViewIds.bt_go_to_payment_method);
      PreconditionsUtil.checkNotNullWithSuffix(paymentMethodButton, "bt_go_to_payment_method");
      UiUtils.setDebouncedClickListener(paymentMethodButton, new NoPaymentMethodAction(this, 1));
      getIntent().getIntExtra("paymentType", 0);
      UiUtils.setTouchListeners((ImageView) findCachedView(ViewIds.iv_back), (Button) findCachedView(ViewIds.bt_go_to_payment_method));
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

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Results for any other request code are ignored and leave the screen open.
      if (requestCode == 1014) {
         // -1 is RESULT_OK. Any other result still finishes the activity without calling
         // setResult, so the caller gets the default cancelled result.
         if (resultCode == -1) {
            setResult(-1);
         }

         finish();
      }
   }
}
