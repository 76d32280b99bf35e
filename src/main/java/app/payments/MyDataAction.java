/*
 * Zero-argument actions for the My Data screen chosen by a construction-time integer: 0 returns
 * the screen's MyDataViewModel from a ViewModelProvider, 1 opens the no-email dialog with the
 * current payment email text and the base view model's error holder, and any other value finishes
 * the activity.
 */
package app.payments;

import com.google.android.material.textfield.TextInputEditText;

import pl.bralenor.mka.imka.ui.settings.MyDataActivity;

import androidx.lifecycle.ViewModelProvider;
import app.viewmodels.MyDataViewModel;
import views.ViewIds;
import kh.a_2;
import lh.i_2;
import kotlin.Unit;

public final class MyDataAction extends i_2 implements a_2 {
  public final int $r8$classId;
  public final MyDataActivity f$0;

  public MyDataAction(MyDataActivity myDataActivity, int i) {
    super(0);
    this.$r8$classId = i;
    this.f$0 = myDataActivity;
  }

  @Override
  public final Object a() {
    switch (this.$r8$classId) {
      case 0:
        MyDataActivity myDataActivity = this.f$0;
        return (MyDataViewModel) new ViewModelProvider(myDataActivity, myDataActivity.getViewModelFactory()).get(MyDataViewModel.class);
      case 1:
        runAction();
        return Unit.INSTANCE;
      default:
        runAction();
        return Unit.INSTANCE;
    }
  }

  public final void runAction() {
    switch (this.$r8$classId) {
      case 1:
        MyDataActivity myDataActivity2 = this.f$0;
        // String.valueOf turns a null getText result into the text "null" instead of throwing.
        myDataActivity2.showNoEmailDialog(String.valueOf(((TextInputEditText) myDataActivity2.findCachedViewById(ViewIds.edit_email_for_payment)).getText()), this.f$0.getBaseViewModel()._errorMsg);
        return;
      default:
        this.f$0.finish();
        return;
    }
  }
}
