// Stands in for androidx.recyclerview.widget.DividerItemDecoration under its R8 name, vertical.
package androidx.recyclerview.widget;

public class k_2 extends DividerItemDecoration {
    /** DividerItemDecoration(context, VERTICAL) */
    public k_2(android.content.Context context) {
        super(context, DividerItemDecoration.VERTICAL);
    }
}
