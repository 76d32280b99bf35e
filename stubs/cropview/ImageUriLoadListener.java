// Stands in for com.canhub.cropper.CropImageView.OnSetImageUriCompleteListener under its R8 name, as a screen implements it (the cropper library is not served by the registry).
package cropview;

import android.net.Uri;

import com.canhub.cropper.CropImageView;

public interface ImageUriLoadListener {
    void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
}
