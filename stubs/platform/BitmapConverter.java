// Stands in for core-ktx's Drawable.toBitmap() (androidx.core.graphics.drawable.DrawableKt) under the name the period-cycle ticket screen uses.
package platform;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableKt;

public final class BitmapConverter {
    private BitmapConverter() {
    }

    public static Bitmap toBitmap(Drawable drawable) {
        return DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null);
    }
}
