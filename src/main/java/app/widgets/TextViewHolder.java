/*
 * Wraps one AutoResizeTextView reference, fixed at construction, so the view can be carried around
 * as a single object.
 */
package app.widgets;

import pl.bralenor.mka.imka.util.view.AutoResizeTextView;

public final class TextViewHolder {

    public final AutoResizeTextView textView;

    public TextViewHolder(AutoResizeTextView textView) {
        this.textView = textView;
    }
}
