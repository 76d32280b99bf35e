/*
 * Exposes one shared static instance whose public bitmap field starts null and is read and written
 * directly by callers.
 */
package app.widgets;

import android.graphics.Bitmap;

public final class BitmapHolder {

    public static final BitmapHolder instance = new BitmapHolder();

    public Bitmap bitmap;
}
