package ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

/** Sets a drawable resource, resolved against the context's theme, on an image view. */
public final class ViewDrawables {
    private ViewDrawables() {
    }

    public static void setImage(Context context, Resources resources, int drawableRes, String message, ImageView imageView) {
        Drawable drawable = resources.getDrawable(drawableRes, context.getTheme());
        Intrinsics.checkNotNullExpressionValue(drawable, message);
        imageView.setImageDrawable(drawable);
    }
}
