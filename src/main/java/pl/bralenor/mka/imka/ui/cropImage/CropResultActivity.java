/*
 * Shows the cropped bitmap held by the view model and lets the user confirm, go back, or crop
 * again. Confirming ends with RESULT_OK, which the crop screen turns into its own RESULT_OK.
 * Backing out ends with RESULT_CANCELED and drops the view model's bitmap reference, which leaves
 * the crop screen open. CropResultTask takes selector 0 for the view model and 1 to 3 for the
 * back, confirm and crop-again buttons.
 */
package pl.bralenor.mka.imka.ui.cropImage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import ids.ViewIds;

import com.bumptech.glide.Glide;

import crop.CropViewModel;

import proto.PreconditionsUtil;

import java.util.LinkedHashMap;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.ui.BasedActivity;

import app.dialog.DeleteProfileDialog;
import app.dispatch.ResultDispatcher;

import app.ui.UiUtils;

import app.cropimage.CropResultTask;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class CropResultActivity extends BasedActivity {

    public final Lazy viewModelLazy;

    public LinkedHashMap viewCache = new LinkedHashMap();

    public static final int defaultFlag = 0;

    public CropResultActivity() {
        viewModelLazy = LazyKt.lazy(new CropResultTask(this, 0));
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_result);
        // The is_account extra sent by the crop screen is stored in the view model's busy field
        // and defaults to false.
        getViewModel().busy = getIntent().getBooleanExtra("is_account", false);

        Bitmap bitmap = getViewModel().bitmap;
        // With no bitmap the image view stays empty, but the buttons are still wired.
        if (bitmap != null) {
            ImageView resultImageView = (ImageView)this.findCachedView(ViewIds.resultImageView);
            PreconditionsUtil.checkNotNullExpressionValue(resultImageView, "resultImageView");
            // Loading through the application context ties the Glide request to the app's
            // lifecycle rather than this activity's.
            Glide.with(this.getApplicationContext()).asBitmap().load(bitmap).into(resultImageView);
        }

        ImageView imageView = (ImageView)this.findCachedView(ViewIds.iv_back);
        PreconditionsUtil.checkNotNullExpressionValue(imageView, "iv_back");
        UiUtils.setDebouncedClickListener(imageView, new CropResultTask(this, 1));
        Button button = (Button)this.findCachedView(ViewIds.bt_confirm);
        PreconditionsUtil.checkNotNullExpressionValue(button, "bt_confirm");
        UiUtils.setDebouncedClickListener(button, new CropResultTask(this, 2));
        button = (Button)this.findCachedView(ViewIds.bt_crop_again);
        PreconditionsUtil.checkNotNullExpressionValue(button, "bt_crop_again");
        UiUtils.setDebouncedClickListener(button, new CropResultTask(this, 3));
        UiUtils.setTouchListeners(new View[]{(View)this.findCachedView(ViewIds.iv_back), (View)this.findCachedView(ViewIds.bt_confirm), (View)this.findCachedView(ViewIds.bt_crop_again)});
        // The view model's result is given this activity and a ResultDispatcher built with
        // selector 6.
        this.getViewModel().result.e(this, new ResultDispatcher(this,6));
    }

    public final CropViewModel getViewModel() {
        return (CropViewModel)this.viewModelLazy.getValue();
    }

    public final View findCachedView(int id) {
        View view;
        if ((view = (View)this.viewCache.get(id)) == null) {
            view = this.findViewById(id);
            if (view == null) {
                return null;
            }

            this.viewCache.put(id, view);
        }

        return view;
    }

    public final void cancelAndFinish() {
        // 0 is RESULT_CANCELED, and the empty Intent carries no data.
        this.setResult(0, new Intent());
        // The reference is cleared so the view model no longer holds the cropped image after this
        // screen closes.
        if (this.getViewModel().bitmap != null) {
            this.getViewModel().bitmap = null;
        }

        this.finish();
    }

    @Override
    public final void onBackPressed() {
        cancelAndFinish();
    }

    /**
     * Asks whether to leave without saving the photo, as the crop screen does: yes returns
     * RESULT_CANCELED and closes, no keeps this screen.
     */
    public final void showDiscardDialog() {
        String title = getString(R.string.photo_is_not_save);
        String text = getString(R.string.photo_is_not_save_info);
        permissionDialog = new DeleteProfileDialog(this, view -> cancelAndFinish(), view -> permissionDialog.dismiss(), title, text, null, null, 224);
        permissionDialog.show();
    }

    public final void confirmAndFinish() {
        // -1 is RESULT_OK, which makes the crop screen finish with RESULT_OK too.
        this.setResult(-1, new Intent());
        this.finish();
    }

}
