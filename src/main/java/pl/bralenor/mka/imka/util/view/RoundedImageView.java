package pl.bralenor.mka.imka.util.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import proto.BuildFlags;

/**
 * Image view that redraws any bitmap drawable it is given with rounded corners built from that
 * drawable's bitmap; other drawables, and null, are shown as given.
 */
@SuppressLint("AppCompatCustomView")
public final class RoundedImageView extends ImageView {

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // Anything other than a BitmapDrawable, including null, is shown as given.
        if (!(drawable instanceof BitmapDrawable)) {
            super.setImageDrawable(drawable);
            return;
        }
        BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
        BuildFlags.checkNotNull(bitmapDrawable);
        Bitmap src = bitmapDrawable.getBitmap();
        Resources r = getResources();
        RoundedBitmapDrawable roundedDrawable = RoundedBitmapDrawableFactory.create(r, src);
        // Corner radius is a tenth of the bitmap width; tiny radii drop the shader.
        float cornerRadius = src.getWidth() * 0.1F;
        // A 200 px wide bitmap gives a 20 px radius. The paint and radius are only rewritten, and
        // the drawable invalidated, when the radius changes (setCornerRadius, which R8 inlined).
        roundedDrawable.setCornerRadius(cornerRadius);
        super.setImageDrawable(roundedDrawable);
    }
}
