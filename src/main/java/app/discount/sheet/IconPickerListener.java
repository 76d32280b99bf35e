/*
 * Receives the icon sheet's result: either a chosen drawable, or a reset when the grid's first
 * cell is tapped.
 */
package app.discount.sheet;

import android.graphics.drawable.Drawable;

public interface IconPickerListener {
    void onIconSelected(Drawable drawable);
    void onIconReset();
}
