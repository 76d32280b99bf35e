// Stands in for androidx.core.graphics.drawable.RoundedBitmapDrawable (as RoundedBitmapDrawableFactory.create(resources, bitmap) makes it) under the name the circular avatar target (app.ui.CircularImageTarget) gives it, which writes the drawable's fields as setCircular(true) does inline: invalidateSelf() hands circular on to the real drawable's setCircular, which sets the gravity, the corner radius and the paint's shader itself; paint is the real drawable's paint, bitmapWidth/bitmapHeight its bitmap's size.
package drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.DrawableWrapper;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

public class CircularBitmapDrawable extends DrawableWrapper {
    private final RoundedBitmapDrawable real;
    public boolean circular;
    public boolean applyGravity;
    public float cornerRadius;
    public final int bitmapWidth;
    public final int bitmapHeight;
    public final Paint paint;
    public final BitmapShader bitmapShader;

    public CircularBitmapDrawable(Resources resources, Bitmap bitmap) {
        super(RoundedBitmapDrawableFactory.create(resources, bitmap));
        this.real = (RoundedBitmapDrawable) getDrawable();
        this.paint = real.getPaint();
        this.bitmapWidth = bitmap.getWidth();
        this.bitmapHeight = bitmap.getHeight();
        this.bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
    }

    @Override
    public void invalidateSelf() {
        if (real != null) {
            real.setCircular(circular);
        }
        super.invalidateSelf();
    }
}
