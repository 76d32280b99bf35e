/*
 * No-argument click action that WizardStepAdapter registers, debounced, on each LastLineViewHolder
 * row. Invoking it paints the whole row green. When the holder has a listener, it then calls
 * MiscUtils.showResponse$default with the item, its position, true, no filter string, the row view
 * and no text view, and it returns Unit. It does not compare against the selected item, unlike
 * LineClickListener, so reselecting the current row still fires the callback.
 */
package app.transport.wizard;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.vision.MiscUtils;

import proto.BuildFlags;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepItemResponse;

import kotlin.Unit;

public final class StepItemHighlighter extends Lambda implements Function0 {

    public final LastLineViewHolder holder;

    public final Context context;

    public final CDMWizzardStepItemResponse item;
    public final int position;

    public StepItemHighlighter(LastLineViewHolder lastLineViewHolder, Context context, CDMWizzardStepItemResponse item, int position) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.holder = lastLineViewHolder;
        this.context = context;
        this.item = item;
        this.position = position;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        View itemView = this.holder.itemView;
        Context context = this.context;
        BuildFlags.checkNotNullParam(context, "context");
        Drawable drawable = context.getResources().getDrawable(R.drawable.green_background, context.getTheme());
        BuildFlags.checkNotNullWithSuffix(drawable, "{\n            context.re\u2026 context.theme)\n        }");
        itemView.setBackground(drawable);
        LineListener listener = this.holder.listener;
        if (listener != null) {
            View view = this.holder.itemView;
            BuildFlags.checkNotNullWithSuffix(view, "itemView");
            MiscUtils.showResponse$default(listener, this.item, this.position, true, null, view, null, 8);
        }
        return Unit.INSTANCE;
    }
}
