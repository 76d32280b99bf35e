// Stands in for com.canhub.cropper.CropImageView.OnSetImageUriCompleteListener under the R8 name the load listener implements (the cropper library is not served by the registry).
package imageload;

import android.net.Uri;

import com.canhub.cropper.CropImageView;

public interface ImageUriLoadListener {
    void onImageUriLoaded(CropImageView view, Uri uri, Exception error);
}
