/*
 * Keeps two TextViews, two ImageViews, a RelativeLayout, a position and an Account in a ViewModel
 * as public mutable fields with no logic.
 */
package app.beacon;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import pl.bralenor.mka.imka.entity.Account;

public final class AccountHeaderModel extends ViewModel {

    public TextView titleView;
    public ImageView iconView;
    public RelativeLayout container;
    public ImageView logoView;
    public TextView subtitleView;
    public int position;
    public Account account;
}
