// Stands in for androidx.recyclerview.widget.RecyclerView.ItemDecoration under its R8 name: f(...) is getItemOffsets(...).
package androidx.recyclerview.widget;

public abstract class u0_2 extends RecyclerView.ItemDecoration {
    /** getItemOffsets(outRect, view, parent, state) */
    public void f(android.graphics.Rect outRect, android.view.View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
    }

    @Override
    public final void getItemOffsets(android.graphics.Rect outRect, android.view.View view, RecyclerView parent, RecyclerView.State state) {
        f(outRect, view, parent, state);
    }
}
