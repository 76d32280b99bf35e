/*
 * Lets the user adjust a free-form crop window over the image whose Uri arrives as the Intent
 * data, then hands the cropped bitmap to CropResultActivity. The bitmap travels through the shared
 * BitmapHolder instance rather than the Intent, and the account flag is renamed from isAccount to
 * is_account on the way. A RESULT_OK from the result screen closes this one with RESULT_OK and its
 * own launching Intent; any other outcome keeps the user here to crop again. Back opens a dialog
 * before anything is discarded.
 */
package pl.bralenor.mka.imka.ui.cropImage;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.canhub.cropper.CropImageView;
import com.canhub.cropper.CropOverlayView;

import ids.ViewIds;

import proto.PreconditionsUtil;

import java.util.LinkedHashMap;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.ui.BasedActivity;

import app.ui.UiUtils;

import app.cropimage.CropCancelListener;
import app.cropimage.CropImageTask;
import app.cropimage.CropLoadListener;

import app.dialog.DeleteProfileDialog;

import app.widgets.BitmapHolder;

import crop.CropState;

import cropview.CropCompleteListener;
import cropview.CropImageListener;
import cropview.CropOutcome;
import cropview.CropWindowBounds;
import cropview.ImageUriLoadListener;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class CropImageActivity extends BasedActivity implements CropCompleteListener, ImageUriLoadListener, CropImageListener {
    public CropImageView cropImageView;

    public final Lazy viewModelLazy;

    public LinkedHashMap viewCache = new LinkedHashMap();

    public static final int defaultFlag = 0;

    public CropImageActivity() {
        // CropImageTask takes a different integer for each role: 0 here supplies the lazily
        // created view model, while 1 and 2 serve the crop and back buttons.
        viewModelLazy = LazyKt.lazy(new CropImageTask(this, 0));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);

        // This is read before any crop can finish, because onCropImageComplete forwards the value.
        getViewModel().isAccount = getIntent().getBooleanExtra("isAccount", false);

        View findViewById = findViewById(R.id.cropImageView);
        PreconditionsUtil.checkNotNullExpressionValue(findViewById, "findViewById(R.id.cropImageView)");
        cropImageView = (CropImageView) findViewById;
        getCropImageView().setOnCropImageCompleteListener(this);
        getCropImageView().setOnSetImageUriCompleteListener(new CropLoadListener(this));
        // Auto zoom is off and the aspect ratio is free, so the window can take any shape no
        // smaller than the minimum set below.
        getCropImageView().setFixedAspectRatio(false);
        getCropImageView().setMaxZoom(0);
        getCropImageView().setShowProgressBar(false);
        getCropImageView().setAutoZoomEnabled(false);
        CropOverlayView cropOverlayView = getCropImageView().g;
        CropWindowBounds bounds = cropOverlayView.i0;
        // The crop window cannot shrink below 300 by 300 units.
        bounds.minWidth = 300;
        bounds.minHeight = 300;

        // The initial window spans left 100 to right 500 and top 300 to bottom 1200, so it starts
        // 400 wide and 900 tall, above the 300 minimum in both directions.
        getCropImageView().setCropRect(new Rect(100, 300, 500,1200));
        Button button = (Button)this.findCachedView(ViewIds.bt_crop);
        PreconditionsUtil.checkNotNullExpressionValue(button, "bt_crop");
        UiUtils.setDebouncedClickListener(button, new CropImageTask(this, 1));
        ImageView imageView = (ImageView)this.findCachedView(ViewIds.iv_back);
        PreconditionsUtil.checkNotNullExpressionValue(imageView, "iv_back");
        UiUtils.setDebouncedClickListener(imageView, new CropImageTask(this, 2));
        UiUtils.setTouchListeners(new View[]{(View)this.findCachedView(ViewIds.bt_crop), (View)this.findCachedView(ViewIds.iv_back)});
        blockUI((RelativeLayout) this.findCachedView(ViewIds.progressbar));
        getViewModel();
        getIntent().getData();
        Uri data = getIntent().getData();
        // The image loads asynchronously, and completion arrives at the CropLoadListener
        // registered above.
        getCropImageView().setImageUriAsync(data);
    }

    @Override
    public final void onCropImageComplete(CropImageView cropImageView, CropOutcome cropResult) {
        new CropResultActivity();
        Intent intent = new Intent(this, CropResultActivity.class);
        // The bitmap is handed over through the shared holder instead of being put into the
        // Intent.
        BitmapHolder holder = BitmapHolder.instance;
        holder.bitmap = cropResult.bitmap;
        // The key here is is_account, which CropResultActivity reads, not the isAccount key used
        // to reach this screen.
        intent.putExtra("is_account", getViewModel().isAccount);
        startActivityForResult(intent, 1003 );
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancels from the result screen are ignored, leaving the crop screen open for another
        // attempt.
        if (requestCode == 1003 && resultCode == RESULT_OK){
            setResult(RESULT_OK, getIntent());
            finish();
        }
    }

    @Override
    public final void onSetImageUriComplete(CropImageView cropImageView, Uri uri, Exception error) {
        PreconditionsUtil.checkNotNullParam(uri, "uri");
    }

    public final CropState getViewModel() {
        return (CropState)this.viewModelLazy.getValue();
    }

    public final CropImageView getCropImageView() {
        CropImageView view = this.cropImageView;
        if (view == null) {
            // Reports a lateinit error if this is called before onCreate has assigned the view.
            PreconditionsUtil.throwLateinitError("cropImageView");
        }

        return view;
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

    @Override
    public final void onBackPressed() {
        showDiscardDialog();
    }

    public final void showDiscardDialog() {

        // Mode 0 handles the dialog's yes choice and mode 1 its no choice.
        CropCancelListener yesAction = new CropCancelListener(this, 0);
        CropCancelListener noAction = new CropCancelListener(this, 1);
        String title = getString(R.string.photo_is_not_save);
        PreconditionsUtil.checkNotNullExpressionValue(title, "getString(R.string.photo_is_not_save)");
        String textKey = getString(R.string.photo_is_not_save_info);
        PreconditionsUtil.checkNotNullExpressionValue(textKey, "getString(R.string.photo_is_not_save_info)");

        permissionDialog = new DeleteProfileDialog(this,yesAction,noAction,title,textKey,null,null, 224);
        permissionDialog.show();



    }

}
