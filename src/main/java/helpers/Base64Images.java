package helpers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/** Images that travel as Base64 text, such as operator logos. */
public final class Base64Images {
    private Base64Images() {
    }

    /** The decoded image, or null when the bytes are not an image. */
    public static Bitmap decode(String base64) {
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
