/*
 * Row holder that keeps a DynamicMethodRequest as its listener and declares a view type constant
 * of 0.
 */
package app.transport.wizard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SimpleItemHolder extends RecyclerView.ViewHolder {

    public static final int viewType = 0;

    public final DynamicMethodRequest listener;

    public SimpleItemHolder(View view, DynamicMethodRequest dynamicMethodRequest) {
        super(view);
        this.listener = dynamicMethodRequest;
    }
}
