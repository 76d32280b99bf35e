/*
 * Starts the app's crop screen for a picture the cropper library passes to x2. It sends the Uri
 * and the isAccount flag under request code 1024, then hands the final outcome back to its own
 * caller. Results under code 1003 or 1024 become this activity's result and close it, so the
 * caller sees one result for the whole flow.
 */
package pl.bralenor.mka.imka.ui.cropImage;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageView;

import ids.ViewIds;

import proto.PreconditionsUtil;

import java.util.LinkedHashMap;

import pl.bralenor.mka.imka.R;

public final class ChoosePictureActivity extends com.canhub.cropper.CropImageActivity {
    public boolean isAccount;

    public LinkedHashMap viewCache = new LinkedHashMap();


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // This runs before super.onCreate: on API 26 the orientation is left unspecified, and on
        // every other level it is locked to portrait.
        int android8Value = Build.VERSION.SDK_INT == Build.VERSION_CODES.O ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        setRequestedOrientation(android8Value);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_choose_picture);
        isAccount = getIntent().getBooleanExtra("isAccount", false);
    }

    @Override
    public final void x2(Uri savePath) {
        // A null Uri closes the screen without setting a result, so the caller gets
        // RESULT_CANCELED.
        if (savePath == null){
            finish();
        } else {
            Intent intent = new Intent(this, CropImageActivity.class);
            intent.setData(savePath);
            intent.putExtra("isAccount", isAccount);
            startActivityForResult(intent, 1024);
        }

    }

    @Override
    public final void z2(Uri savePath, Exception e, int i) {
       new CropImage.ActivityResult(((CropImageView)this.findCachedView(ViewIds.cropImageView)).getImageUri(), savePath, e, ((CropImageView)this.findCachedView(ViewIds.cropImageView)).getCropPoints(), ((CropImageView)this.findCachedView(ViewIds.cropImageView)).getCropRect(), ((CropImageView)this.findCachedView(ViewIds.cropImageView)).getRotatedDegrees(), ((CropImageView)this.findCachedView(ViewIds.cropImageView)).getWholeImageRect(), i);
    }


    @Override
    public final Intent w2(Uri uri, Exception error, int sampleSize) {
        Intent result = super.w2(uri, error, sampleSize);
        result.putExtra("EXTRA_KEY", "Extra data");
        PreconditionsUtil.checkNotNullExpressionValue(result, "result.putExtra(\"EXTRA_KEY\", \"Extra data\")");
        return result;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1003 || requestCode == 1024){
            // Only RESULT_OK passes through, returning the launching Intent with its data and
            // isAccount extra; any other code becomes RESULT_CANCELED with an empty Intent.
            int result = (resultCode == RESULT_OK) ? RESULT_OK : RESULT_CANCELED;
            Intent returnIntent = (resultCode == RESULT_OK) ? getIntent() : new Intent();
            setResult(result, returnIntent);
            finish();
        }
    }

    public final View findCachedView(int id) {
        View view;
        // Found views are cached by id; a missing id is never cached, so each later call searches
        // again and returns null.
        if ((view = (View)this.viewCache.get(id)) == null) {
            view = this.findViewById(id);
            if (view == null) {
                return null;
            }

            this.viewCache.put(id, view);
        }

        return view;
    }



}
