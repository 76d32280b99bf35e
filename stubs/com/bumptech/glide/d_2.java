// Stands in for androidx.appcompat.app.ActionBar, which R8 filed under this name: e(b) is setDisplayHomeAsUpEnabled(b).
package com.bumptech.glide;

public class d_2 {
    /** the activity's real action bar */
    public final androidx.appcompat.app.ActionBar bar;

    public d_2(androidx.appcompat.app.ActionBar bar) {
        this.bar = bar;
    }

    public final void e(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }
}
