/*
 * Long-click handlers on the My Data screen that copy a displayed number to the clipboard along
 * with a matching confirmation text: selector 0 copies the account number, any other selector the
 * app number.
 */
package app.payments;

import android.view.View;
import android.widget.TextView;

import proto.pb_2;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.ui.settings.MyDataActivity;

import views.ViewIds;

public final class MyDataLongClickListener implements View.OnLongClickListener {
  public final int $r8$classId;
  public final MyDataActivity f$0;

  public MyDataLongClickListener(MyDataActivity myDataActivity, int i) {
    this.$r8$classId = i;
    this.f$0 = myDataActivity;
  }

  @Override // android.view.View.OnLongClickListener
  public final boolean onLongClick(View view) {
    switch (this.$r8$classId) {
      case 0:
        MyDataActivity myDataActivity = this.f$0;
        int i = MyDataActivity.$r8$clinit;
        pb_2.k(myDataActivity, "this$0");
        // The text is read from the view at the moment of the long click, so it copies whatever is
        // currently shown.
        String obj = ((TextView) myDataActivity.findCachedViewById(ViewIds.account_nr_text)).getText().toString();
        String string = myDataActivity.getString(R.string.copied_account_nr);
        pb_2.j(string, "getString(R.string.copied_account_nr)");
        myDataActivity.copyToClipboard(obj, string);
        // Returning true marks the long click as consumed, so the view does not also perform a
        // normal click.
        return true;
      default:
        MyDataActivity myDataActivity2 = this.f$0;
        int i2 = MyDataActivity.$r8$clinit;
        pb_2.k(myDataActivity2, "this$0");
        String obj2 = ((TextView) myDataActivity2.findCachedViewById(ViewIds.app_nr_text)).getText().toString();
        String string2 = myDataActivity2.getString(R.string.copied_app_nr);
        pb_2.j(string2, "getString(R.string.copied_app_nr)");
        myDataActivity2.copyToClipboard(obj2, string2);
        return true;
    }
  }
}
