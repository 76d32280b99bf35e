/*
 * Keeps a list row's view together with a map given by its creator; both click listeners cast
 * their holder to this type for favourite ticket rows.
 */
package app.ui.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

public final class OperatorHolder extends RecyclerView.ViewHolder {
    public final Map operators;

    public OperatorHolder(View view, Map operators) {
        super(view);
        this.operators = operators;
    }
}
