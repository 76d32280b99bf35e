/*
 * Opens a camera preview screen and asks for the camera permission. Before asking, it prepares a
 * QrCodeAnalyzer with the picture view and the display size in pixels. A single-thread executor is
 * created in onCreate and shut down in onDestroy. The permission result is handled by an
 * ErrorDialogCallback bound to this activity.
 */
package pl.bralenor.mka.imka.ui;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import androidx.camera.lifecycle.c_2;
import androidx.camera.view.PreviewView;
import androidx.lifecycle.q0_2;

import strings.AppStrings;

import views.ViewIds;

import callbacks.ErrorDialogCallback;

import androidx.activity.result.contract.ActivityResultContracts;

import proto.PreconditionsUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import pl.bralenor.mka.imka.R;

import app.ui.QrCodeAnalyzer;
import app.ui.UiUtils;

import app.camera.AnalysisUseCase;
import app.camera.CameraHolder;

public final class ScanTextActivity extends BasedActivity {
   public static final int $stable = 0;
   /**
    * Single-threaded, so tasks submitted to it run one at a time in submission order.
    */
   public ExecutorService executor;
   public c_2 cameraProvider;
   public CameraHolder camera;
   public AnalysisUseCase analysisUseCase;
   public LinkedHashMap viewCache = new LinkedHashMap<>();
   public final ArrayList detectedTexts = new ArrayList<>();
   /**
    * Built at construction time with an AppStrings bound to this activity; onCreate later sets its
    * picture view and size.
    */
   public final QrCodeAnalyzer previewBounds = new QrCodeAnalyzer(new AppStrings(this, 1));

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      setContentView(R.layout.activity_scan_text);
      View[] views = new View[1];
      views[0] = (ImageView) findCachedView(ViewIds.iv_back);
      UiUtils.setTouchListeners(views);
      ImageView backView = (ImageView) findCachedView(ViewIds.iv_back);
      UiUtils.setDebouncedClickListener(backView, new q0_2(this, 16));
      executor = Executors.newSingleThreadExecutor();
      DisplayMetrics metrics = new DisplayMetrics();
      // Reads the metrics of the default display rather than of the preview view, so the analyzer
      // receives the screen size in pixels.
      getWindowManager().getDefaultDisplay().getMetrics(metrics);
      int heightPixels = metrics.heightPixels;
      int widthPixels = metrics.widthPixels;
      QrCodeAnalyzer analyzer = previewBounds;
      View pictureView = findCachedView(ViewIds.picture);
      PreconditionsUtil.checkNotNullWithSuffix(pictureView, "picture");
      PreviewView previewView = (PreviewView) findCachedView(ViewIds.previewView);
      PreconditionsUtil.checkNotNullWithSuffix(previewView, "previewView");
      analyzer.picture = pictureView;
      analyzer.imageHeight = heightPixels;
      analyzer.imageWidth = widthPixels;
      // The permission request is launched only after the analyzer's picture, height and width
      // have been set.
      l2(new ErrorDialogCallback(this, 24), new ActivityResultContracts.RequestPermission()).launch("android.permission.CAMERA");
   }

   // Looks a view up by id and caches it once found.
   public final View findCachedView(int id) {
      LinkedHashMap cache = viewCache;
      View view = (View) cache.get(id);
      if (view == null) {
         view = findViewById(id);
         if (view != null) {
            cache.put(id, view);
         }
      }

      return view;
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      ExecutorService service = executor;
      // Null when onCreate never reached the executor's creation. shutdown lets queued tasks
      // finish but accepts no new ones.
      if (service != null) {
         service.shutdown();
      }
   }
}
