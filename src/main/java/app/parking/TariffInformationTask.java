/*
 * Performs one of two actions for TariffInformationActivity, depending on kind. Kind 0 finishes
 * the activity and returns Unit. Any other kind returns the activity's TariffInformationViewModel
 * from a ViewModelProvider built with the activity's factory, so the same activity always gets the
 * same instance.
 */
package app.parking;

import androidx.lifecycle.ViewModelProvider;
import parking.TariffInformationViewModel;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.spp.TariffInformationActivity;
import kh.a_2;
import lh.i_2;
import kotlin.Unit;

public final class TariffInformationTask extends i_2 implements a_2 {
   public final int kind;
   public final TariffInformationActivity activity;

   @Override
   public final Object a() {
      switch(this.kind) {
      case 0:
         this.activity.finish();
         return Unit.INSTANCE;
      default:
         BasedActivity basedActivity = this.activity;
         return (TariffInformationViewModel)new ViewModelProvider(basedActivity, basedActivity.getViewModelFactory()).get(TariffInformationViewModel.class);
      }
   }

   public TariffInformationTask(TariffInformationActivity activity, int kind) {
      super(0);
      this.kind = kind;
      this.activity = activity;
   }
}
