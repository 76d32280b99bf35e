// Stands in for com.canhub.cropper.CropImageView.OnCropImageCompleteListener under its R8 name (the cropper library is not served by the registry).
package cropview;

import com.canhub.cropper.CropImageView;

public interface CropCompleteListener {
    void onCropImageComplete(CropImageView view, CropOutcome result);
}
