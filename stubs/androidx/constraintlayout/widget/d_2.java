// Stands in for androidx.constraintlayout.widget.ConstraintSet under its R8 name: f(layout) is clone(layout), e(id, anchor) clear(id, anchor).
package androidx.constraintlayout.widget;

public class d_2 extends ConstraintSet {
    public void f(ConstraintLayout layout) {
        clone(layout);
    }

    public void e(int viewId, int anchor) {
        clear(viewId, anchor);
    }
}
