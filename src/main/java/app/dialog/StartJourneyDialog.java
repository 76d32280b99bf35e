/*
 * Shows a full-width dialog with a confirm button and a dismiss text, wiring both to listeners
 * supplied by the journey details screen. The constructor only stores its arguments. onCreate
 * binds the views, sets the root layout's bottom padding from the given value, and adds a touch
 * listener to the confirm button only.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.planner.PlannerDetailsClickListener;

import app.ui.UiUtils;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.ui.planner.PlannerJourneyDetailsActivity;

public final class StartJourneyDialog
extends Dialog {
    /**
     * The bottom padding requested by the caller. onCreate applies it less 5, so a value of 45
     * gives a padding of 40.
     */
    public final int bottomPadding;
    public final View.OnClickListener onConfirmClickListener;
    public final View.OnClickListener onCancelClickListener;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.start_journey_dialog);
        Window window = this.getWindow();
        View view = window.getDecorView();
        window = this.getWindow();
        if (window != null) {
            window.setLayout(-1, -2);
        }
        view.setBackgroundResource(android.R.color.transparent);
        Button button = (Button)this.findViewById(R.id.dialog_btn);
        RelativeLayout wholeView = (RelativeLayout)this.findViewById(R.id.whole_dialog_view);
        TextView dismissView = (TextView)this.findViewById(R.id.btn_dismiss);
        int paddingLeft = wholeView.getPaddingLeft();
        int paddingTop = wholeView.getPaddingTop();
        int paddingRight = wholeView.getPaddingRight();
        // Left, top and right padding are read back from the layout so that only the bottom edge
        // changes.
        int paddingBottom = this.bottomPadding - 5;
        wholeView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        // Only the confirm button gets the touch listener; the dismiss text keeps just its click
        // listener.
        View[] views = new View[]{button};
        for (View touchView : views) {
            if (touchView != null) {
                synchronized (UiUtils.INSTANCE) {
                    touchView.setOnTouchListener(new com.google.android.material.search.b_2(touchView, 3));
                }
            }
        }
        button.setOnClickListener(this.onConfirmClickListener);
        dismissView.setOnClickListener(this.onCancelClickListener);
    }

    public StartJourneyDialog(PlannerJourneyDetailsActivity context, int bottomPadding, PlannerDetailsClickListener onConfirmClickListener, PlannerDetailsClickListener onCancelClickListener) {
        super(context);
        this.bottomPadding = bottomPadding;
        this.onConfirmClickListener = onConfirmClickListener;
        this.onCancelClickListener = onCancelClickListener;
    }
}
