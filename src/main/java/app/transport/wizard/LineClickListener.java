/*
 * Click handler that WizardStepAdapter attaches to each bound LineViewHolder row. It captures the
 * row's item, the adapter's selected item and the position at bind time. A click always paints the
 * row green with white text. The listener is also called, through MiscUtils.showResponse$default,
 * only when the item is non-null, its value differs from the selected item's and the holder has a
 * listener. That call passes the item, its position, the holder's filter string and the row's
 * layout and text views.
 */
package app.transport.wizard;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.vision.MiscUtils;

import proto.BuildFlags;

import cj.ViewIds;

import d1.ColorCompat;
import androidx.core.content.ContextCompat;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepItemResponse;

public final class LineClickListener implements View.OnClickListener {

    public final LineViewHolder holder;

    public final Context context;

    public final CDMWizzardStepItemResponse item;

    /**
     * Captured at bind time: if the adapter's selectedItem changes later, this listener still
     * compares against the old one until the row is bound again.
     */
    public final CDMWizzardStepItemResponse selected;

    /**
     * Adapter position at bind time, passed on to the listener callback.
     */
    public final int position;

    public LineClickListener(LineViewHolder lineViewHolder, Context context, CDMWizzardStepItemResponse item, CDMWizzardStepItemResponse selected, int position) {
        this.holder = lineViewHolder;
        this.context = context;
        this.item = item;
        this.selected = selected;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LineViewHolder lineViewHolder = this.holder;
        Context context = this.context;
        CDMWizzardStepItemResponse item = this.item;
        CDMWizzardStepItemResponse selected = this.selected;
        int position = this.position;
        BuildFlags.checkNotNullParam(lineViewHolder, "this$0");
        BuildFlags.checkNotNullParam(context, "$context");
        View line = (ConstraintLayout) lineViewHolder.itemView.findViewById(ViewIds.line);
        Drawable drawable = context.getResources().getDrawable(R.drawable.green_background, context.getTheme());
        BuildFlags.checkNotNullWithSuffix(drawable, "{\n            context.re\u2026 context.theme)\n        }");
        line.setBackground(drawable);
        TextView lineText = (TextView) lineViewHolder.itemView.findViewById(ViewIds.tv_line);
        Object lock = ColorCompat.lock;
        lineText.setTextColor(ContextCompat.getColor(context, R.color.white));
        // A null item still gets the green highlight, but no callback fires.
        if (item != null) {
            Object value = selected != null ? selected.getValue() : null;
            Object value2 = item.getValue();
            // Clicking the row whose value already matches the selected one only recolours it; no
            // callback fires.
            if (!BuildFlags.equalsNullable(value, value2) && lineViewHolder.listener != null) {
                LineListener lineListener = lineViewHolder.listener;
                String str = lineViewHolder.filter;
                ConstraintLayout constraintLayout = (ConstraintLayout) lineViewHolder.itemView.findViewById(ViewIds.line);
                BuildFlags.checkNotNullWithSuffix(constraintLayout, "itemView.line");
                MiscUtils.showResponse$default(lineListener, item, position, false, str, constraintLayout, (TextView) lineViewHolder.itemView.findViewById(ViewIds.tv_line), 4);
            }
        }
    }
}
