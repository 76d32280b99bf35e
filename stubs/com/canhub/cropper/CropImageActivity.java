// Stands in for com.canhub.cropper.CropImageActivity (the cropper library is not served by the registry):
// it asks Android for a picture (gallery or camera, through the chooser) and hands the one that comes
// back on the activity-result path to x2 (onPickImageResult); z2 is setResult(uri, error, sampleSize)
// and w2 getResultIntent under their R8 names.
package com.canhub.cropper;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class CropImageActivity extends AppCompatActivity {
    public static final int PICK_IMAGE_CHOOSER_REQUEST_CODE = 200;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            startActivityForResult(Intent.createChooser(pick, null), PICK_IMAGE_CHOOSER_REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE_CHOOSER_REQUEST_CODE) {
            if (resultCode == RESULT_CANCELED) {
                setResult(RESULT_CANCELED);
                finish();
            } else {
                x2(data != null ? data.getData() : null);
            }
        }
    }

    /** onPickImageResult: a picked picture; none cancels. */
    public void x2(Uri uri) {
        if (uri == null) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    /** setResult(uri, error, sampleSize): returns the outcome to the caller and closes. */
    public void z2(Uri uri, Exception error, int sampleSize) {
        setResult(error == null ? RESULT_OK : CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, w2(uri, error, sampleSize));
        finish();
    }

    /** getResultIntent(uri, error, sampleSize) */
    public Intent w2(Uri uri, Exception error, int sampleSize) {
        Intent intent = new Intent();
        intent.setData(uri);
        return intent;
    }
}
