/*
 * Waits for a payment card to be verified, polling on a five-second timer while showing an exit
 * button. The result is set to cancelled with an empty intent at the start, so leaving the screen
 * reports cancelled unless setResult is called again later. A ResultDispatcher is attached to the
 * view model's cardVerificationStatusUpdates. The timer subscription is kept in the view model's
 * cardVerificationState.
 */
package pl.bralenor.mka.imka.ui;

import app.beacon.WaitingForCardVerificationViewModel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.w0_2;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import views.ViewIds;

import com.facebook.login.r_2;

import proto.PreconditionsUtil;

import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.PaymentCard;

import app.dispatch.ResultDispatcher;

import app.ui.handlers.WaitingForCardVerificationViewModelProvider;

import app.ui.UiUtils;

import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class WaitingForCardVerificationActivity extends BasedActivity {
   public static final int $stable = 0;
   public LinkedHashMap viewCache;
   public final Lazy viewModelLazy;

   public WaitingForCardVerificationActivity() {
      viewCache = new LinkedHashMap<>();
      viewModelLazy = LazyKt.lazy(new WaitingForCardVerificationViewModelProvider(this, 1));
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      setContentView(R.layout.activity_waiting_for_card_verification);
      // 0 is RESULT_CANCELED.
      setResult(0, new Intent());
      Button exitButton = (Button) findCachedView(ViewIds.bt_exit);
      PreconditionsUtil.checkNotNullWithSuffix(exitButton, "bt_exit");
      UiUtils.setDebouncedClickListener(exitButton, new WaitingForCardVerificationViewModelProvider(this, 0));
      // Without a card extra the activity is finished, but finish only schedules the close, so the
      // observer and timer below are still set up.
      if ((PaymentCard) getIntent().getParcelableExtra("card") != null) {
         getViewModel();
      } else {
         finish();
      }

      getViewModel().cardVerificationStatusUpdates.e(this, new ResultDispatcher(this, 3));
      WaitingForCardVerificationViewModel viewModel = getViewModel();
      // Polls the verification status every five seconds.
      Observable ticker = Observable.timer(5L, TimeUnit.SECONDS).repeat().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
      w0_2 onTick = new w0_2(this, 14);
      viewModel.cardVerificationState = ticker.subscribe(new r_2(onTick, 8));
      UiUtils.setTouchListeners((Button) findCachedView(ViewIds.bt_exit));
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

   public final WaitingForCardVerificationViewModel getViewModel() {
      // The first call creates the model through WaitingForCardVerificationViewModelProvider index
      // 1, and later calls return the same instance.
      return (WaitingForCardVerificationViewModel) viewModelLazy.getValue();
   }
}
