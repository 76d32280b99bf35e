/*
 * Zero-argument task bound to a CropImageActivity, with the mode fixed at construction deciding
 * what a() does. Mode 0 gets the screen's CropState from a ViewModelProvider built with the
 * activity's own factory and returns it. Every other mode runs rotateAndCrop, which switches on
 * mode a second time. There, mode 1 passes the view model's crop height and width, together with
 * the JPEG format, to the activity's CropImageView. Any other mode shows the activity's discard
 * dialog.
 */
package app.cropimage;

import android.graphics.Bitmap;

import com.canhub.cropper.CropImageView;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Lambda;

import kh.a_2;

import crop.CropState;

import pl.bralenor.mka.imka.ui.cropImage.CropImageActivity;

import kotlin.Unit;

public final class CropImageTask extends Lambda implements a_2 {

    public final int mode;
    public final CropImageActivity activity;

    public CropImageTask(CropImageActivity cropImageActivity, int mode) {
        super(0);
        this.mode = mode;
        this.activity = cropImageActivity;
    }

    @Override
    public final Object a() {
        switch (mode) {
            case 0: {

                // ViewModelProvider keeps one CropState per activity store, so repeated calls
                // return the same instance for as long as that store lives.
                return (CropState) new ViewModelProvider(
                        activity,
                        activity.getViewModelFactory()).get(CropState.class);


            }
            case 1: {
                rotateAndCrop();

                // Modes other than 0 return Unit.INSTANCE and produce no value of their own.
                return Unit.INSTANCE;
            }
            default: {
                rotateAndCrop();

                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Reached from a() only for non-zero modes; every mode except 1 takes the default branch and
     * shows the discard dialog.
     */
    public final void rotateAndCrop() {
        switch (mode) {
            case 1: {
                CropImageActivity host = activity;
                int flag = CropImageActivity.defaultFlag;

                CropImageView cropImageView = host.getCropImageView();
                int viewModelCropHeight = host.getViewModel().cropHeight;
                int viewModelCropWidth = host.getViewModel().cropWidth;
                int viewFlag = CropImageView.Q0;
                // Height and width are read from the view model on each call, so a changed
                // cropHeight or cropWidth takes effect the next time this runs.
                cropImageView.c(90, viewModelCropHeight, viewModelCropWidth, Bitmap.CompressFormat.JPEG, null, 3);

                return;
            }
            default: {
                CropImageActivity host = activity;
                int flag = CropImageActivity.defaultFlag;

                host.showDiscardDialog();

                return;
            }
        }
    }
}
