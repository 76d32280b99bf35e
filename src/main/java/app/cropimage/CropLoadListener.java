/*
 * Listener that unblocks a CropImageActivity's progressbar view once a CropImageView reports that
 * an image URI has loaded. The exception argument is never read, so the screen is unblocked
 * whether the load succeeded or failed. Before anything else, the activity and the URI go through
 * not-null checks.
 */
package app.cropimage;

import android.net.Uri;
import android.widget.RelativeLayout;

import com.canhub.cropper.CropImageView;

import imageload.ImageUriLoadListener;

import proto.BuildFlags;

import res.ViewIds;

import pl.bralenor.mka.imka.ui.cropImage.CropImageActivity;

public final class CropLoadListener implements ImageUriLoadListener {

    public final CropImageActivity activity;

    public CropLoadListener(CropImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onImageUriLoaded(CropImageView cropImageView, Uri uri, Exception exception) {
        CropImageActivity host = activity;
        int flag = CropImageActivity.defaultFlag;

        BuildFlags.checkNotNullParam(host, "this$0");
        BuildFlags.checkNotNullParam(uri, "<anonymous parameter 1>");

        host.unBlockUI((RelativeLayout) host.findCachedView(ViewIds.progressbar));

    }
}
