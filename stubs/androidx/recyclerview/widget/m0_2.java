// Stands in for androidx.recyclerview.widget.RecyclerView.Adapter under its R8 name, its callbacks under their short names.
package androidx.recyclerview.widget;

public abstract class m0_2 extends RecyclerView.Adapter<p1_2> {
    /** getItemCount() */
    public abstract int a();

    /** getItemViewType(position); 0 unless overridden, as in RecyclerView.Adapter */
    public int c(int position) {
        return 0;
    }

    /** onBindViewHolder(holder, position) */
    public abstract void f(p1_2 holder, int position);

    /** onCreateViewHolder(parent, viewType) */
    public abstract p1_2 g(RecyclerView parent, int viewType);

    /** notifyDataSetChanged() */
    public final void d() {
        notifyDataSetChanged();
    }

    /** notifyItemChanged(position) */
    public final void e(int position) {
        notifyItemChanged(position);
    }

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final int getItemViewType(int position) {
        return c(position);
    }

    @Override
    public final void onBindViewHolder(p1_2 holder, int position) {
        f(holder, position);
    }

    @Override
    public final p1_2 onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        return g((RecyclerView) parent, viewType);
    }
}
