// Stands in for androidx.appcompat.widget.ToolbarWidgetWrapper under its R8 name: a is mToolbar, b mDisplayOpts, g mTitleSet, h mTitle.
package androidx.appcompat.widget;

public class x3_2 {
    public final Toolbar a;
    public int b;
    public boolean g;
    public CharSequence h;

    public x3_2(androidx.appcompat.app.ActionBar bar, android.view.View toolbar) {
        this.a = (Toolbar) toolbar;
        this.b = bar.getDisplayOptions();
        this.h = bar.getTitle();
    }
}
