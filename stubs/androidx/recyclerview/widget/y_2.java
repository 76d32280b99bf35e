// Stands in for androidx.recyclerview.widget.ItemTouchHelper under its R8 name: i(rv) is attachToRecyclerView(rv).
package androidx.recyclerview.widget;

public class y_2 extends ItemTouchHelper {
    public y_2(ItemTouchHelper.Callback callback) {
        super(callback);
    }

    /** attachToRecyclerView(recyclerView) */
    public final void i(RecyclerView recyclerView) {
        attachToRecyclerView(recyclerView);
    }
}
