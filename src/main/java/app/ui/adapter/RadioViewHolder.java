/*
 * Row holder that keeps its row view in its own final field; radioButton starts null and is left
 * for other code to assign.
 */
package app.ui.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

public final class RadioViewHolder extends androidx.recyclerview.widget.p1_2 {
    public final View view;
    public AppCompatRadioButton radioButton;

    public RadioViewHolder(View view) {
        super(view);
        this.view = view;
    }
}
