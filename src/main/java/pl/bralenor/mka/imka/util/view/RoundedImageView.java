package pl.bralenor.mka.imka.util.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import g1.h_2;

import proto.BuildFlags;

/**
 * Image view that redraws any drawable it is given with rounded corners built from that drawable's
 * bitmap.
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
        // Anything other than a BitmapDrawable fails this cast; a null drawable passes the cast
        // and reaches the check below.
        BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
        BuildFlags.checkNotNull(bitmapDrawable);
        Bitmap src = bitmapDrawable.getBitmap();
        Resources r = getResources();
        h_2 roundedDrawable = new h_2(r, src);
        // Corner radius is a tenth of the bitmap width; tiny radii drop the shader.
        float cornerRadius = src.getWidth() * 0.1F;
        // A 200 px wide bitmap gives a 20 px radius. The paint and radius are only rewritten, and
        // the drawable invalidated, when the radius changes.
        if (roundedDrawable.g != cornerRadius) {
            roundedDrawable.k = false;
            Paint paint = roundedDrawable.d;
            BitmapShader shader = cornerRadius > 0.05F ? roundedDrawable.e : null;
            paint.setShader(shader);
            roundedDrawable.g = cornerRadius;
            roundedDrawable.invalidateSelf();
        }
        super.setImageDrawable(roundedDrawable);
    }
}
