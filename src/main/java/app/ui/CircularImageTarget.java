/*
 * Shows a loaded bitmap in an ImageView as a circle, with an optional colored ring around it.
 * BitmapViewTarget passes the untyped resource to setResourceInternal, which casts it and calls
 * setResource. When borderWidth is positive, setResource first draws a larger copy with the ring.
 * It then wraps the result in a CircularBitmapDrawable that is set to circular, with a corner
 * radius of half its shorter side.
 */
package app.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.widget.ImageView;

import drawable.CircularBitmapDrawable;
import imaging.BitmapViewTarget;
import preconditions.Checks;

public final class CircularImageTarget extends BitmapViewTarget {
    public final ImageView imageView;
    public final float borderWidth;

    public final int borderColor;

    @Override
    public final void setResource(Bitmap bitmap) {
        // A null bitmap leaves the view's current drawable in place.
        if (bitmap != null) {
            ImageView imageView = this.imageView;
            float borderWidth = this.borderWidth;
            int borderColor = this.borderColor;
            Resources resources = imageView.getResources();
            Bitmap bitmap2 = bitmap;
            if (borderWidth > 0.0f) {
                // Draw the bitmap clipped to a circle and surrounded by a border ring
                int intValue = (int) (2.0f * borderWidth);
                // The half-sizes define the circle. For a 100x80 bitmap and borderWidth 4, the
                // canvas is 108x88, the center is (54, 44) and the radius is 40, so the ring's
                // center line lies on the edge of the shorter side.
                int width = bitmap.getWidth() / 2;
                int height = bitmap.getHeight() / 2;
                float f = (float) width;
                float min = Math.min(f, (float) height);
                Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth() + intValue, bitmap.getHeight() + intValue, Bitmap.Config.ARGB_8888);
                Checks.checkNotNullWithSuffix(createBitmap, "createBitmap(\n          \u2026onfig.ARGB_8888\n        )");
                float f2 = f + borderWidth;
                float f3 = ((float) height) + borderWidth;
                Paint paint = new Paint();
                Canvas canvas = new Canvas(createBitmap);
                // Clearing the canvas to transparent keeps the area outside the circle empty.
                canvas.drawARGB(0, 0, 0, 0);
                paint.setAntiAlias(true);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(f2, f3, min, paint);
                // SRC_IN keeps only the bitmap pixels that land on the filled circle drawn just
                // before.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                // The borderWidth offset centers the original bitmap in the enlarged canvas.
                canvas.drawBitmap(bitmap, borderWidth, borderWidth, paint);
                // The transfer mode must be cleared here; otherwise the ring would be clipped to
                // pixels that already exist and lose its outer half.
                paint.setXfermode(null);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(borderColor);
                paint.setStrokeWidth(borderWidth);
                // The stroke is centered on the same radius, so half of borderWidth falls outside
                // the image and half covers its edge.
                canvas.drawCircle(f2, f3, min, paint);
                bitmap2 = createBitmap;
            }
            CircularBitmapDrawable roundedBitmapDrawable = new CircularBitmapDrawable(resources, bitmap2);
            roundedBitmapDrawable.circular = true;
            roundedBitmapDrawable.applyGravity = true;
            roundedBitmapDrawable.cornerRadius = Math.min(roundedBitmapDrawable.bitmapHeight, roundedBitmapDrawable.bitmapWidth) / 2;
            roundedBitmapDrawable.paint.setShader(roundedBitmapDrawable.bitmapShader);
            // Invalidating requests a redraw that uses the new shader and fields.
            roundedBitmapDrawable.invalidateSelf();
            imageView.setImageDrawable(roundedBitmapDrawable);
        }
    }

    public CircularImageTarget(ImageView imageView, float borderWidth, int borderColor) {
        super(imageView, 0);
        this.imageView = imageView;
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }

    @Override
    public final void setResourceInternal(Object obj) {
        setResource((Bitmap) obj);
    }
}
