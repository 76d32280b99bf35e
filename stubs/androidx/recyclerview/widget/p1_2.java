// Stands in for androidx.recyclerview.widget.RecyclerView.ViewHolder under its R8 name: b is itemView.
package androidx.recyclerview.widget;

public abstract class p1_2 extends RecyclerView.ViewHolder {
    /** itemView */
    public final android.view.View b;

    public p1_2(android.view.View itemView) {
        super(itemView);
        this.b = itemView;
    }

    /** getAbsoluteAdapterPosition() */
    public final int d() {
        return getAbsoluteAdapterPosition();
    }

    /** getBindingAdapterPosition() */
    public final int e() {
        return getBindingAdapterPosition();
    }
}
