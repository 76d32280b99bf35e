// Stands in for com.canhub.cropper.CropImageView (the cropper library is not served by the registry):
// shows the picture loaded from a Uri and cuts the crop window out of it; g is its overlay and c(...)
// its croppedImageAsync under their R8 names. Loading and cropping report on the main thread, as the
// library does.
package com.canhub.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

import cropview.CropCompleteListener;
import cropview.CropOutcome;
import imageload.ImageUriLoadListener;

public class CropImageView extends ImageView {
    /** the library's default output-size option, under its R8 name */
    public static final int Q0 = 0;

    public final CropOverlayView g = new CropOverlayView();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private CropCompleteListener completeListener;
    private ImageUriLoadListener loadListener;
    private Uri imageUri;
    private Bitmap picture;
    private Rect requestedRect;
    private boolean fixedAspectRatio;
    private int maxZoom;
    private boolean showProgressBar = true;
    private boolean autoZoomEnabled = true;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCropImageCompleteListener(CropCompleteListener listener) {
        completeListener = listener;
    }

    public void setOnSetImageUriCompleteListener(ImageUriLoadListener listener) {
        loadListener = listener;
    }

    public void setFixedAspectRatio(boolean fixed) {
        fixedAspectRatio = fixed;
    }

    public void setMaxZoom(int zoom) {
        maxZoom = zoom;
    }

    public void setShowProgressBar(boolean show) {
        showProgressBar = show;
    }

    public void setAutoZoomEnabled(boolean enabled) {
        autoZoomEnabled = enabled;
    }

    /** The crop window, in the picture's pixels. */
    public void setCropRect(Rect rect) {
        requestedRect = rect == null ? null : new Rect(rect);
    }

    /** Decodes the picture behind uri and shows it; the load listener hears of it afterwards. */
    public void setImageUriAsync(Uri uri) {
        imageUri = uri;
        mainHandler.post(() -> {
            Exception error = null;
            Bitmap decoded = null;
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                decoded = BitmapFactory.decodeStream(in);
                if (decoded == null) {
                    error = new IOException("Cannot decode " + uri);
                }
            } catch (Exception e) {
                error = e;
            }
            picture = decoded;
            setImageBitmap(decoded);
            if (loadListener != null) {
                loadListener.onImageUriLoaded(this, uri, error);
            }
        });
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public Rect getWholeImageRect() {
        return picture == null ? null : new Rect(0, 0, picture.getWidth(), picture.getHeight());
    }

    /** The crop window inside the picture, at least the overlay's smallest window where the picture allows. */
    public Rect getCropRect() {
        if (picture == null) {
            return null;
        }
        Rect whole = getWholeImageRect();
        Rect rect = requestedRect == null ? new Rect(whole) : new Rect(requestedRect);
        if (!rect.intersect(whole)) {
            rect = new Rect(whole);
        }
        int minWidth = Math.min(g.i0.minWidth, whole.width());
        int minHeight = Math.min(g.i0.minHeight, whole.height());
        if (rect.width() < minWidth) {
            rect.left = Math.max(0, Math.min(rect.left, whole.right - minWidth));
            rect.right = rect.left + minWidth;
        }
        if (rect.height() < minHeight) {
            rect.top = Math.max(0, Math.min(rect.top, whole.bottom - minHeight));
            rect.bottom = rect.top + minHeight;
        }
        return rect;
    }

    public float[] getCropPoints() {
        Rect rect = getCropRect();
        if (rect == null) {
            return new float[0];
        }
        return new float[] {rect.left, rect.top, rect.right, rect.top, rect.right, rect.bottom, rect.left, rect.bottom};
    }

    public int getRotatedDegrees() {
        return 0;
    }

    /**
     * croppedImageAsync(format, quality, reqWidth, reqHeight, options, saveUri) under its R8 name:
     * cuts the crop window out of the picture, scaled to reqWidth x reqHeight when both are set,
     * and hands it to the completion listener.
     */
    public void c(int quality, int reqWidth, int reqHeight, Bitmap.CompressFormat format, Uri saveUri, int options) {
        mainHandler.post(() -> {
            Rect rect = getCropRect();
            Bitmap cropped = null;
            Exception error = null;
            if (rect == null) {
                error = new IllegalStateException("No picture to crop");
            } else {
                cropped = Bitmap.createBitmap(picture, rect.left, rect.top, rect.width(), rect.height());
                if (reqWidth > 0 && reqHeight > 0) {
                    cropped = Bitmap.createScaledBitmap(cropped, reqWidth, reqHeight, true);
                }
            }
            if (completeListener != null) {
                completeListener.onCropImageComplete(this, new CropOutcome(cropped, imageUri, rect, error));
            }
        });
    }
}
