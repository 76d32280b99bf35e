// Stands in for androidx.recyclerview.widget.ItemTouchHelper.SimpleCallback under its R8 name, its callbacks under their short names.
package androidx.recyclerview.widget;

public abstract class x_2 extends ItemTouchHelper.SimpleCallback {
    /** SimpleCallback(0, swipeDirs): no drag directions */
    public x_2(int swipeDirs) {
        // The drag directions are fixed at 0 here, where SimpleCallback takes them as its first
        // argument, so rows can only be swiped.
        super(0, swipeDirs);
    }

    /** getSwipeEscapeVelocity(defaultValue) */
    public float b(float defaultValue) {
        return super.getSwipeEscapeVelocity(defaultValue);
    }

    /** getSwipeThreshold(viewHolder) */
    public float c(p1_2 viewHolder) {
        return super.getSwipeThreshold(viewHolder);
    }

    /** getSwipeVelocityThreshold(defaultValue) */
    public float d(float defaultValue) {
        return super.getSwipeVelocityThreshold(defaultValue);
    }

    /** onChildDraw(...) */
    public void f(android.graphics.Canvas canvas, RecyclerView recyclerView, p1_2 viewHolder, float dX, float dY, int actionState,
            boolean isCurrentlyActive) {
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    /** onChildDraw(canvas, recyclerView, viewHolder, dX, ...) as SwipeDeleteCallback overrides it: drawing under the row */
    public void g(android.graphics.Canvas canvas, RecyclerView recyclerView, p1_2 viewHolder, float dX) {
    }

    /** onMove(...), which moves nothing: the callers' override returns no result */
    public void h(RecyclerView recyclerView, p1_2 viewHolder, p1_2 target) {
    }

    /** onSwiped(viewHolder, direction) */
    public abstract void i(p1_2 viewHolder, int direction);

    @Override
    public final float getSwipeEscapeVelocity(float defaultValue) {
        return b(defaultValue);
    }

    @Override
    public final float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        return c((p1_2) viewHolder);
    }

    @Override
    public final float getSwipeVelocityThreshold(float defaultValue) {
        return d(defaultValue);
    }

    @Override
    public final void onChildDraw(android.graphics.Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX,
            float dY, int actionState, boolean isCurrentlyActive) {
        g(canvas, recyclerView, (p1_2) viewHolder, dX);
        f(canvas, recyclerView, (p1_2) viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        h(recyclerView, (p1_2) viewHolder, (p1_2) target);
        // Always false, unlike SimpleCallback, which leaves onMove abstract for the subclass to
        // decide whether the row moved.
        return false;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        i((p1_2) viewHolder, direction);
    }
}
