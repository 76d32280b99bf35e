package com.facebook.login;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import pl.bralenor.mka.imka.R;

/**
 * The app's hint about the favourite star on the wizard's discount step (R8 filed it under this
 * name): a dialog whose OK button hands the click to the listener the screen gives it
 * (ChooseDiscountsActivity gives FavouriteStarListener kind 0, which stores that the hint was seen
 * and dismisses it).
 */
public final class g_2 extends Dialog {
    public g_2(Context context, View.OnClickListener okListener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_favourite_hint);
        findViewById(R.id.bt_ok).setOnClickListener(okListener);
    }
}
