/*
 * Camera viewport and logging helpers with no shared state. computeViewportCropRects maps every
 * surface into sensor space and intersects them. It then fits the view's aspect ratio into that
 * common area, flips the fitted rect as rotation and mirroring demand, and maps it back into each
 * surface's own pixels. The two logging methods build their tag through makeLogTag and write only
 * when the tag is loggable at that level; the remaining helpers are pure lookups or arithmetic.
 */
package app.api.callback;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.util.Log;
import android.util.Rational;
import android.util.Size;
import api.ImkaApi;
import app.billing.RequestSigner;
import app.text.StringConcat;
import app.vision.Checks;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.request.TransportLocations;

/**
 * Members R8 merged into ViewportUtils that serve only library internals (CameraX's viewport crop
 * rects, the Datatransport runtime's log tags and logging, WindowInsetsCompat's type index, an
 * enum lookup and a hash smear of library code). Moved here unchanged; this file stays out of the
 * build, and ViewportUtils keeps the app's own members.
 */
final class ViewportUtilsLibraryParts {
    /**
     * Computes the crop rect of each surface for the given sensor rect, view ratio, rotation, scale type and
     * layout direction.
     */
    public static HashMap computeViewportCropRects(Rect sensorRect, boolean isMirrored, Rational viewRatio,
            int rotationDegrees, int scaleType, int layoutDirection, HashMap surfaceSizes) {
        // A sensor rect with zero width or height fails this check before any mapping.
        Checks.check("Cannot compute viewport crop rects zero sized sensor rect.",
                sensorRect.width() > 0 && sensorRect.height() > 0);
        RectF fullSensorRect = new RectF(sensorRect);
        HashMap sensorToSurfaceTransforms = new HashMap<>();
        RectF surfaceRect = new RectF(sensorRect);
        for (Map.Entry entry : (Set<Map.Entry>) surfaceSizes.entrySet()) {
            Matrix matrix = new Matrix();
            RectF sizeRect = new RectF(0.0F, 0.0F, ((Size) entry.getValue()).getWidth(),
                    ((Size) entry.getValue()).getHeight());
            // A CENTER fit scales the surface uniformly to lie inside the sensor rect, centered.
            // For example, a 1920x1080 surface in a 4000x3000 sensor at the origin scales by
            // 4000/1920 and covers y 375 to 2625.
            matrix.setRectToRect(sizeRect, fullSensorRect, Matrix.ScaleToFit.CENTER);
            sensorToSurfaceTransforms.put(entry.getKey(), matrix);
            // Narrows the common surface rect to the mapped surface.
            RectF mappedRect = new RectF();
            matrix.mapRect(mappedRect, sizeRect);
            // After the loop, the rect is the area that every surface can show; with a single
            // surface it is just that surface's mapped rect.
            surfaceRect.intersect(mappedRect);
        }
        Rational effectiveRatio;
        // At 90 or 270 degrees the view's ratio is swapped to match the sensor's orientation, so
        // 16:9 becomes 9:16.
        if (rotationDegrees != 90 && rotationDegrees != 270) {
            effectiveRatio = new Rational(viewRatio.getNumerator(), viewRatio.getDenominator());
        } else if (viewRatio == null) {
            effectiveRatio = viewRatio;
        } else {
            effectiveRatio = new Rational(viewRatio.getDenominator(), viewRatio.getNumerator());
        }
        // Scale type 3 skips fitting, so the common area itself becomes the crop. Types 0, 1 and 2
        // fit the view rect to the start, center or end of that area, and any other value throws.
        if (scaleType != 3) {
            Matrix matrix = new Matrix();
            RectF viewRect = new RectF(0.0F, 0.0F, effectiveRatio.getNumerator(), effectiveRatio.getDenominator());
            Matrix.ScaleToFit fit;
            if (scaleType == 0) {
                fit = Matrix.ScaleToFit.START;
            } else if (scaleType == 1) {
                fit = Matrix.ScaleToFit.CENTER;
            } else if (scaleType == 2) {
                fit = Matrix.ScaleToFit.END;
            } else {
                throw new IllegalStateException(StringConcat.concatInt("Unexpected scale type: ", scaleType));
            }
            matrix.setRectToRect(viewRect, surfaceRect, fit);
            RectF fittedRect = new RectF();
            matrix.mapRect(fittedRect, viewRect);
            // A right-to-left layout (direction 1) toggles mirroring, so a mirrored camera in an
            // RTL layout counts as not mirrored.
            boolean mirrored = layoutDirection == 1 ^ isMirrored;
            // Flips the fitted rect horizontally, vertically or both depending on rotation and mirroring.
            if (!(rotationDegrees == 0 && !mirrored) && !(rotationDegrees == 90 && mirrored)) {
                if ((rotationDegrees == 0 && mirrored) || (rotationDegrees == 270 && !mirrored)) {
                    // Horizontal flips reflect about the common area's center. With that area
                    // spanning x 0 to 100, a fitted rect at 10 to 40 becomes 60 to 90.
                    float centerX = surfaceRect.centerX();
                    float doubledCenterX = centerX + centerX;
                    surfaceRect = new RectF(doubledCenterX - fittedRect.right, fittedRect.top,
                            doubledCenterX - fittedRect.left, fittedRect.bottom);
                } else if ((rotationDegrees == 90 && !mirrored) || (rotationDegrees == 180 && mirrored)) {
                    float centerY = surfaceRect.centerY();
                    float doubledCenterY = centerY + centerY;
                    surfaceRect = new RectF(fittedRect.left, doubledCenterY - fittedRect.bottom, fittedRect.right,
                            doubledCenterY - fittedRect.top);
                } else {
                    // Only 180 unmirrored or 270 mirrored reach the two-axis flip. Any rotation
                    // outside 0, 90, 180 and 270 throws here.
                    if (!(rotationDegrees == 180 && !mirrored) && !(rotationDegrees == 270 && mirrored)) {
                        throw new IllegalArgumentException(
                                "Invalid argument: mirrored " + mirrored + " rotation " + rotationDegrees);
                    }
                    float centerY = surfaceRect.centerY();
                    float doubledCenterY = centerY + centerY;
                    RectF flippedRect = new RectF(fittedRect.left, doubledCenterY - fittedRect.bottom,
                            fittedRect.right, doubledCenterY - fittedRect.top);
                    float centerX = surfaceRect.centerX();
                    float doubledCenterX = centerX + centerX;
                    surfaceRect = new RectF(doubledCenterX - flippedRect.right, flippedRect.top,
                            doubledCenterX - flippedRect.left, flippedRect.bottom);
                }
            } else {
                // Rotation 0 unmirrored and rotation 90 mirrored keep the fitted rect as it is.
                surfaceRect = fittedRect;
            }
        }
        HashMap cropRects = new HashMap<>();
        RectF surfaceCropRect = new RectF();
        Matrix inverse = new Matrix();
        // Each surface's crop is the shared rect mapped back through the inverse of its sensor
        // transform and rounded to whole pixels. The Matrix and RectF are reused across
        // iterations, but every entry gets a new Rect.
        for (Map.Entry entry : (Set<Map.Entry>) sensorToSurfaceTransforms.entrySet()) {
            ((Matrix) entry.getValue()).invert(inverse);
            inverse.mapRect(surfaceCropRect, surfaceRect);
            Rect cropRect = new Rect();
            surfaceCropRect.round(cropRect);
            cropRects.put(entry.getKey(), cropRect);
        }
        return cropRects;
    }

    /**
     * Creates a tag for use with {@link Log}; limited to 23 characters before API 26.
     */
    public static String makeLogTag(String name) {
        // Before API 26, log tags may hold at most 23 characters. The 9-character prefix leaves 14
        // for the name, so a 20-character name loses its last 6.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            String tag = StringConcat.concat("TRuntime.", name);
            return tag.length() > 23 ? tag.substring(0, 23) : tag;
        }
        return StringConcat.concat("TRuntime.", name);
    }

    /**
     * Converts a single-bit type flag into its index.
     */
    public static int flagToIndex(int type) {
        // The index is the position of the single set bit, so flags 1 to 256 give 0 to 8. Zero,
        // combined bits or higher flags throw.
        switch (type) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 4:
                return 2;
            case 8:
                return 3;
            case 16:
                return 4;
            case 32:
                return 5;
            case 64:
                return 6;
            case 128:
                return 7;
            case 256:
                return 8;
            default:
                throw new IllegalArgumentException(
                        StringConcat.concatInt("type needs to be >= FIRST and <= LAST, type=", type));
        }
    }

    public static void logDebug(Object arg, String loggingName, String format) {
        String tag = makeLogTag(loggingName);
        // The message is formatted only when the tag is enabled at DEBUG, so disabled logging
        // skips the String.format work.
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, String.format(format, arg));
        }
    }

    public static void logError(String loggingName, String message, Exception error) {
        String tag = makeLogTag(loggingName);
        // The same tag check applies at ERROR level, and the exception is logged with its stack
        // trace.
        if (Log.isLoggable(tag, Log.ERROR)) {
            Log.e(tag, message, error);
        }
    }

    /**
     * Returns the value whose ordinal (value - 1) equals the given one, or 1 if none matches.
     */
    public static int valueForOrdinal(int ordinal) {
        int[] values = {1, 2, 3, 4, 5, 6};
        // Values run from 1 to 6 with ordinal value - 1, so ordinal 3 returns 4. Any ordinal
        // outside 0 to 5, such as 9, falls back to 1.
        for (int index = 0; index < 6; index++) {
            int value = values[index];
            int valueOrdinal = value - 1;
            if (value == 0) {
                throw null;
            }
            if (valueOrdinal == ordinal) {
                return value;
            }
        }
        return 1;
    }

    public static int mixHash(int h) {
        // Multiplies, rotates left by 15 bits and multiplies again. The products are computed in
        // long and truncated to int, so overflow wraps instead of failing.
        return (int) (Integer.rotateLeft((int) (h * -862048943L), 15) * 461845907L);
    }
}
