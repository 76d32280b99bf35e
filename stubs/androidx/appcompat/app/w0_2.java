// Stands in for androidx.appcompat.app.WindowDecorActionBar under its R8 name: p is mHiddenByApp, m(b) updateVisibility(b), e_3 mDecorToolbar.
package androidx.appcompat.app;

public class w0_2 extends com.bumptech.glide.d_2 {
    /** hidden by the app; m(...) applies it to the real bar */
    public boolean p;
    public final androidx.appcompat.widget.x3_2 e_3;

    public w0_2(AppCompatActivity activity) {
        super(activity.getSupportActionBar());
        this.p = !bar.isShowing();
        this.e_3 = new androidx.appcompat.widget.x3_2(bar, activity.findViewById(androidx.appcompat.R.id.action_bar));
    }

    /** updateVisibility(fromSystem): shows or hides the real bar as p says */
    public final void m(boolean fromSystem) {
        if (p) {
            bar.hide();
        } else {
            bar.show();
        }
    }
}
