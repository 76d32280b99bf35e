/*
 * Makes two text views equally wide after layout, in two one-shot passes. A mode 1 listener on the
 * first view records its width, then registers a mode 0 listener on the second view with the
 * arguments swapped. That listener records the second width and sets the narrower view's layout
 * width to the other view's text layout width.
 */
package app.widgets;

import android.view.ViewTreeObserver;
import android.widget.TextView;

import kotlin.jvm.internal.Ref;

public final class TextWidthSyncListener implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Mode 0 compares and resizes, while mode 1 records and chains; each constructor fixes the
     * mode.
     */
    public final int mode;
    public final TextView firstText;
    public final Ref.IntRef firstWidthHolder;
    public final TextView secondText;
    public final Ref.IntRef secondWidthHolder;

    public TextWidthSyncListener(TextView firstText, Ref.IntRef firstWidthHolder,
                                 Ref.IntRef secondWidthHolder, TextView secondText) {
        this.mode = 0;

        this.firstText = firstText;
        this.firstWidthHolder = firstWidthHolder;
        this.secondWidthHolder = secondWidthHolder;
        this.secondText = secondText;
    }

    public TextWidthSyncListener(TextView firstText, Ref.IntRef firstWidthHolder, TextView secondText, Ref.IntRef secondWidthHolder) {
        this.mode = 1;

        this.firstText = firstText;
        this.firstWidthHolder = firstWidthHolder;
        this.secondText = secondText;
        this.secondWidthHolder = secondWidthHolder;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.mode) {
            case 0:
                // Both widths are known now: widen the narrower text to the wider one.
                this.firstText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                this.firstWidthHolder.element = this.firstText.getWidth();
                // The holder filled by the earlier mode 1 pass is compared with this view's width:
                // with 120 recorded there and 80 here, this view takes the other view's layout
                // width.
                if (this.secondWidthHolder.element > this.firstWidthHolder.element) {
                    this.firstText.getLayoutParams().width = this.secondText.getLayout().getWidth();
                    this.firstText.requestLayout();
                } else {
                    this.secondText.getLayoutParams().width = this.firstText.getLayout().getWidth();
                    this.secondText.requestLayout();
                }
                break;
            default:
                // Each listener removes itself first, so it runs once instead of again on every
                // later layout.
                this.firstText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                this.firstWidthHolder.element = this.firstText.getWidth();
                this.secondText.getViewTreeObserver().addOnGlobalLayoutListener(
                        new TextWidthSyncListener(this.secondText, this.secondWidthHolder, this.firstWidthHolder, this.firstText));
        }
    }
}
