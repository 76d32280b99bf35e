/*
 * Backs a list of the activity's banks with rows built in code rather than inflated from a layout.
 * Each row is a horizontal LinearLayout holding a title TextView and a remove button, and its
 * ViewHolder is kept in the row's tag for reuse. The count follows the size of activity.banks.
 */
package app.settings;

import app.vision.CommonUtils;
import app.work.WorkUtils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import bank.strings.BankStrings;

import pl.welrilin.p24lib.settings.PaymentSettingsActivity;

public final class PaymentSettingsAdapter extends BaseAdapter {
    public final PaymentSettingsActivity activity;

    public PaymentSettingsAdapter(PaymentSettingsActivity paymentSettingsActivity) {
        this.activity = paymentSettingsActivity;
    }

    @Override
    public final int getCount() {
        return this.activity.banks.size();
    }

    @Override
    public final Object getItem(int i) {
        WorkUtils.checkIsNull(this.activity.banks.get(i));
        return null;
    }

    @Override
    public final long getItemId(int i) {
        // The position doubles as the id, so ids shift whenever banks changes.
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Views are built only when no recycled row is given; -1 and -2 are MATCH_PARENT and
        // WRAP_CONTENT, and orientation 0 is horizontal.
        if (view == null) {
            LinearLayout linearLayout = new LinearLayout(this.activity);
            linearLayout.setLayoutParams(new AbsListView.LayoutParams(-1, -2));
            linearLayout.setOrientation(0);
            TextView textView = new TextView(this.activity);
            // Weight 1 on the title and 0 on the button lets the title take the width the button
            // leaves; gravity 16 centres text vertically.
            textView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2, 1.0f));
            textView.setGravity(16);
            int dpToPx = CommonUtils.dpToPx(5, this.activity);
            textView.setPadding(dpToPx, dpToPx, dpToPx, dpToPx);
            textView.setTextSize(18.0f);
            Button button = new Button(this.activity);
            button.setLayoutParams(new LinearLayout.LayoutParams(-2, -2, 0.0f));
            button.setText(BankStrings.removeLabel);
            linearLayout.addView(textView);
            linearLayout.addView(button);
            ViewHolder viewHolder2 = new ViewHolder();
            viewHolder2.titleView = textView;
            linearLayout.setTag(viewHolder2);
            viewHolder = viewHolder2;
        } else {
            // A recycled row returns the ViewHolder it was tagged with, skipping the rebuild.
            viewHolder = (ViewHolder) view.getTag();
        }
        WorkUtils.checkIsNull(this.activity.banks.get(i));
        TextView titleView = viewHolder.titleView;
        throw null;
    }
}
