package app.callbacks;

import accessibility.ViewCommand;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewParent;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.p_2;
import androidx.appcompat.widget.b4_2;
import androidx.lifecycle.c0_2;
import androidx.recyclerview.widget.RecyclerView;

import api.ImkaApi;

import app.api.callback.ResponseCallback;

import app.billing.RequestSigner;

import app.camera.CameraImage;
import app.camera.CameraInitializer;
import app.camera.MetadataReader;
import app.camera.PostProcessingPipeline;
import app.camera.ProcessingReader;

import app.dispatch.FocusHandler;
import app.dispatch.ResultListener;
import app.dispatch.ResultWaiter;
import app.dispatch.SessionCloser;
import app.dispatch.ShutterLagControl;

import app.listeners.GraphCall;
import app.listeners.GraphCallback;
import app.listeners.GraphObjectListener;
import app.listeners.GraphReply;
import app.listeners.HttpVerb;

import app.ixvato.viewmodel.IxvaToListViewModel;

import app.parking.dao.ThreadChecks;

import app.storage.Checks;

import app.ui.adapter.SchedulesTransportsAdapter;

import app.vision.CameraUpdates;
import app.vision.CharChecks;
import app.vision.FutureUtils;
import app.vision.Logs;

import app.work.WorkUtils;

import async.PendingResult;

import auth.TokenStore;

import binder.RemoteProxy;

import capture.ImageSink;

import chain.AsyncStep;

import com.facebook.AccessToken;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.sidesheet.SideSheetBehavior;

import completers.Completion;

import dynamic.RemoteObject;
import dynamic.RemoteObjectStub;

import events.ListenerEvent;

import ids.ViewIds;

import imaging.ImageListener;
import imaging.ImageQueue;

import java.lang.ref.Reference;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.RejectedExecutionException;

import json.JsonConverter;

import lh.n_2;

import mapcamera.CameraMove;

import mapevents.MapClickListener;

import maputil.MapLocationHelper;

import mapview.MapHandle;

import markers.MapMarker;

import media.PlaybackListener;
import media.PlaybackTimeline;
import media.ResultMatcher;

import network.NetworkChecker;

import org.json.JSONObject;

import pipeline.ImageCollector;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.request.parkAndRide.GetParkingTicketRequest;
import pl.bralenor.mka.imka.ui.ixvaTo.IxvaToListActivity;
import pl.bralenor.mka.imka.ui.planner.PlannerChooseLocationActivity;
import pl.bralenor.mka.imka.ui.planner.PlannerFindLocationExActivity;
import pl.bralenor.mka.imka.ui.schedules.SchedulesStopActivity;
import pl.bralenor.mka.imka.ui.wizard.ShoppingWizardActivity;
import pl.bralenor.mka.imka.ui.wizard.VehicleNumberWizardActivity;
import pl.bralenor.mka.imka.util.KeyboardEditText;

import proto.PreconditionsUtil;

import remote.RemoteCallException;

import results.CodeResult;

import runnables.StateRunnable;

import com.google.android.gms.tasks.OnFailureListener;

import text.StringUtils;

import transform.ResultTransform;

import viewsupport.AttachState;

import widgets.WidgetValueSource;

/**
 * One class serves many callback interfaces. Each method switches on kind and casts target to the
 * type that branch expects, so a wrong kind and target pairing only fails with ClassCastException
 * when the callback fires. Some methods ignore kind.
 */
public final class CallbackDispatcher implements androidx.activity.result.a_2, MapClickListener, OnFailureListener, ListenerEvent, GraphObjectListener, WidgetValueSource, ViewCommand, AsyncStep, ResultTransform, ImageListener {
   // Selects which of the callback behaviours below this instance performs.
   public final int kind;
   /**
    * Never checked at construction; its type must match whatever the branch selected by kind casts
    * it to.
    */
   public final Object target;

   public CallbackDispatcher(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public void onImageAvailable(ImageQueue imageQueue) {
      // Image ownership differs per branch: whoever accepts an image must close it, and a branch
      // that cannot hand it on closes it itself.
      switch (this.kind) {
         case 0: {
            // acquireLatest may return null when no image is ready, and that frame is skipped.
            // Once enqueued, the image belongs to imageRing.
            ShutterLagControl control = (ShutterLagControl)this.target;
            try {
               CameraImage image = imageQueue.acquireLatest();
               if (image != null) {
                  control.imageRing.enqueue(image);
               }
            } catch (IllegalStateException exception) {
               // An IllegalStateException from the queue is logged and not rethrown.
               Logs.error("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + exception.getMessage());
            }
            return;
         }
         case 1: {
            PostProcessingPipeline pipeline = (PostProcessingPipeline)this.target;
            // acquireNext sits outside the try, so an exception from it reaches the caller. On
            // success the queued task owns the image.
            CameraImage image = imageQueue.acquireNext();
            try {
               pipeline.executor.execute(new p_2(pipeline, 11, image));
            } catch (RejectedExecutionException exception) {
               Logs.error("CaptureProcessorPipeline", "The executor for post-processing might have been shutting down or terminated!");
               // A rejected task never runs, so the image is closed here to release it.
               image.close();
            }
            return;
         }
         case 2: {
            ImageSink sink = (ImageSink)this.target;
            try {
               CameraImage image = imageQueue.acquireLatest();
               if (image != null) {
                  // A false return means the sink refused the image, so it is closed here. On true
                  // the sink owns it.
                  if (!sink.offer(image)) {
                     image.close();
                  }
               } else {
                  // Unlike kind 0, a missing image is reported to the sink as a failure.
                  sink.fail(new IllegalStateException("Unable to acquire image"));
               }
            } catch (IllegalStateException exception) {
               sink.fail(exception);
            }
            return;
         }
         case 3: {
            ProcessingReader reader = (ProcessingReader)this.target;
            // Only the counter update is guarded; processImage runs outside the lock.
            synchronized (reader.lock) {
               reader.receivedCount++;
            }
            reader.processImage(imageQueue);
            return;
         }
         case 4: {
            MetadataReader reader = (MetadataReader)this.target;
            // Here the whole handler runs under the lock.
            synchronized (reader.lock) {
               reader.handleImage(imageQueue);
            }
            return;
         }
         // Covers every kind other than 0 to 4. A missing image throws NullPointerException, and
         // the call must be on the main thread.
         default: {
            ImageCollector collector = (ImageCollector)this.target;
            CameraImage image = imageQueue.acquireNext();
            Objects.requireNonNull(image);
            ThreadChecks.checkMainThread();
            WorkUtils.ensure(collector.state);
            ((Set)collector.images).add(image);
         }
      }
   }

   @Override
   public PendingResult apply(Object object) {
      switch (this.kind) {
         case 0: {
            FocusHandler handler = (FocusHandler)this.target;
            Boolean enabled = (Boolean)object;
            PendingResult result;
            // Boolean.TRUE.equals treats null like false, giving an already-completed future with
            // a null value instead of waiting.
            if (Boolean.TRUE.equals(enabled)) {
               // Waits up to handler.timeout for a capture result accepted by ResultMatcher(1).
               ResultListener listener = new ResultListener(handler.timeout, new ResultMatcher(1));
               handler.cameraControl.addResultListener(listener);
               result = listener.future;
            } else {
               result = FutureUtils.immediate(null);
            }
            return result;
         }
         case 1: {
            ResultWaiter waiter = (ResultWaiter)this.target;
            ResultListener listener = new ResultListener(ResultWaiter.timeout, new ResultMatcher(4));
            waiter.cameraControl.addResultListener(listener);
            return listener.future;
         }
         case 2:
            return ((CameraInitializer)this.target).initFuture;
         // Any kind other than 0 to 2 expects a SessionCloser target.
         default:
            return ((Completion)((SessionCloser)this.target).completion).future();
      }
   }

   @Override
   public void onCompleted(JSONObject object, GraphReply reply) {
      // kind is not consulted; target must be a ValueRef.
      n_2 path = (n_2)this.target;
      PreconditionsUtil.checkNotNullParam(path, "$path");
      Bundle parameters = new Bundle();
      parameters.putBoolean("redirect", false);
      parameters.putString("height", "150");
      parameters.putString("type", "large");
      parameters.putString("width", "150");
      AccessToken token = TokenStore.currentToken();
      // For an object with id "42" this requests "/42/picture" as a 150×150 large image. With
      // redirect off, the reply is JSON describing the picture rather than a redirect.
      String graphPath = "/" + (object != null ? object.optString("id") : null) + "/picture";
      new GraphCall(token, graphPath, parameters, HttpVerb.GET, new GraphCallback(path, 5)).sendAsync();
   }

   @Override
   public void c(Object object) {
      switch (this.kind) {
         case 0: {
            IxvaToListActivity activity = (IxvaToListActivity)this.target;
            CodeResult result = (CodeResult)object;
            PreconditionsUtil.checkNotNullParam(activity, "this$0");
            PreconditionsUtil.checkNotNullParam(result, "result");
            String code = result.contents;
            // Nothing is sent, and the UI is not blocked, when the scan has no contents or there
            // is no network.
            if (code != null && NetworkChecker.isConnected(activity, false, false, 6)) {
               IxvaToListViewModel viewModel = activity.getViewModel();
               ImkaApi httpServices = viewModel.httpServices;
               AuthorizeApplication authorizeApplication = viewModel.authorizeApplication;
               c0_2 errorMsg = viewModel._errorMsg;
               PreconditionsUtil.checkNotNullParam(httpServices, "httpServices");
               PreconditionsUtil.checkNotNullParam(authorizeApplication, "authorizeApplication");
               PreconditionsUtil.checkNotNullParam(errorMsg, "_errorMsg");
               String requestJson = new JsonConverter().toJson(new GetParkingTicketRequest(code));
               RequestSigner signer = RequestSigner.INSTANCE;
               String keyComms = String.valueOf(authorizeApplication.getKeyComms());
               RequestName requestName = RequestName.getParkingTicket;
               // The request JSON is signed with the application's keyComms before the call is
               // queued. The response goes to ResponseCallback with the view model's error holder.
               WorkUtils.createCall(authorizeApplication, requestName, requestJson, WorkUtils.signRequest(authorizeApplication, requestJson, "requestTemp", signer, requestName, requestJson, keyComms), httpServices)
                     .enqueue(new ResponseCallback(activity, errorMsg, 3));
               // The UI is blocked only once a request has been queued.
               activity.blockUI((RelativeLayout)activity.findCachedView(ViewIds.progressbar));
            }
            return;
         }
         // Any kind other than 0 handles a vehicle number result.
         default: {
            VehicleNumberWizardActivity activity = (VehicleNumberWizardActivity)this.target;
            ActivityResult result = (ActivityResult)object;
            PreconditionsUtil.checkNotNullParam(activity, "this$0");
            // -1 is Activity.RESULT_OK
            if (result.getResultCode() == -1) {
               Intent data = result.getData();
               String value = null;
               String stringExtra = data != null ? data.getStringExtra("value") : null;
               if (stringExtra != null) {
                  // Trims both ends, then strips any leading characters that CharChecks still
                  // counts as whitespace.
                  String trimmed = StringUtils.trim(stringExtra).toString();
                  int start = 0;
                  while (start < trimmed.length() && CharChecks.isWhitespace(trimmed.charAt(start))) {
                     start++;
                  }
                  value = trimmed.subSequence(start, trimmed.length()).toString();
               }
               // Accepted length is 1 to 20; for example "  KR 12345 " becomes "KR 12345" (8
               // chars). Empty or longer values leave the field untouched. The non-zero length
               // also keeps value.length() - 1 from going negative.
               if (value != null && value.length() != 0 && value.length() <= 20) {
                  ((KeyboardEditText)activity.findCachedView(ViewIds.et_vehicle_nr)).setText(value);
                  ((KeyboardEditText)activity.findCachedView(ViewIds.et_vehicle_nr)).setSelection(value.length() - 1);
               }
            }
         }
      }
   }

   @Override
   public void onMapClick(LatLng latLng) {
      switch (this.kind) {
         // Only kind 1 moves the camera; every other kind clears the stop selection.
         case 1: {
            PlannerChooseLocationActivity activity = (PlannerChooseLocationActivity)this.target;
            PreconditionsUtil.checkNotNullParam(activity, "this$0");
            PreconditionsUtil.checkNotNullParam(latLng, "it");
            MapHandle map = activity.googleMap;
            // Clicks arriving before the map is set are ignored.
            if (map != null) {
               CameraMove move;
               try {
                  RemoteProxy factory = CameraUpdates.delegate;
                  Checks.checkNotNull(factory, "CameraUpdateFactory is not initialized");
                  // The camera update is built through the remote factory. The reply parcel is
                  // recycled once its binder has been read.
                  Parcel reply = factory.transact(factory.obtainData(), 1);
                  RemoteObject wrapped = RemoteObjectStub.asInterface(reply.readStrongBinder());
                  reply.recycle();
                  move = new CameraMove(wrapped);
               } catch (RemoteException exception) {
                  // RemoteException is checked, so it is rethrown wrapped in RemoteCallException.
                  throw new RemoteCallException(exception);
               }
               map.updateCamera(move);
            }
            return;
         }
         default: {
            SchedulesStopActivity activity = (SchedulesStopActivity)this.target;
            PreconditionsUtil.checkNotNullParam(activity, "this$0");
            PreconditionsUtil.checkNotNullParam(latLng, "it");
            MapMarker marker = activity.getViewModel().selectedMarker;
            if (marker != null) {
               marker.remove();
            }
            activity.getViewModel().selectedMarker = null;
            // -1 is the reset value, matching selectedMarker being cleared above.
            activity.getViewModel().selectedIndex = -1;
            RecyclerView transports = (RecyclerView)activity.findCachedView(ViewIds.rv_transports);
            SchedulesTransportsAdapter adapter = activity.schedulesTransportsAdapter;
            if (adapter == null) {
               // The throw guarantees the code below never runs with a null adapter, even if the
               // helper were to return.
               PreconditionsUtil.throwLateinitError("schedulesTransportsAdapter");
               throw null;
            }
            transports.setAdapter(adapter);
         }
      }
   }

   @Override
   public boolean perform(View view) {
      SideSheetBehavior behavior = (SideSheetBehavior)this.target;
      // Here kind is the requested sheet state.
      int state = this.kind;
      // States 1 and 2 (dragging, settling) cannot be requested, and any other value is accepted.
      // For example, kind 1 throws "STATE_DRAGGING should not be set externally."
      if (state == 1 || state == 2) {
         throw new IllegalArgumentException("STATE_" + (state == 1 ? "DRAGGING" : "SETTLING") + " should not be set externally.");
      }
      // With no live sheet view, the state is applied directly without settling.
      Reference viewReference = behavior.o;
      if (viewReference != null && viewReference.get() != null) {
         View sheet = (View)behavior.o.get();
         StateRunnable settle = new StateRunnable(state, 2, behavior);
         ViewParent parent = sheet.getParent();
         // While a layout pass is pending on an attached view, run after it.
         if (parent != null && parent.isLayoutRequested() && AttachState.isAttachedToWindow(sheet)) {
            sheet.post(settle);
         } else {
            settle.run();
         }
      } else {
         behavior.s(state);
      }
      // Always reports the command as handled.
      return true;
   }

   @Override
   public void onFailure(Exception exception) {
      // The exception is only null-checked, never inspected; each branch reacts to the failure
      // alone.
      switch (this.kind) {
         case 2: {
            PlannerFindLocationExActivity activity = (PlannerFindLocationExActivity)this.target;
            PreconditionsUtil.checkNotNullParam(activity, "this$0");
            PreconditionsUtil.checkNotNullParam(exception, "it");
            Toast.makeText(activity, activity.getString(R.string.planner_no_localization), Toast.LENGTH_LONG).show();
            return;
         }
         case 5: {
            ShoppingWizardActivity activity = (ShoppingWizardActivity)this.target;
            PreconditionsUtil.checkNotNullParam(activity, "this$0");
            PreconditionsUtil.checkNotNullParam(exception, "it");
            activity.applyLocation(null);
            return;
         }
         // Covers every kind other than 2 and 5.
         default: {
            MapHandle map = (MapHandle)this.target;
            PreconditionsUtil.checkNotNullParam(map, "$googleMap");
            PreconditionsUtil.checkNotNullParam(exception, "it");
            MapLocationHelper.moveToLocation(map, null);
         }
      }
   }

   @Override
   public Object provide(b4_2 value) {
      // Both branches return target unchanged; value and kind are ignored.
      switch (this.kind) {
         case 0:
            return this.target;
         default:
            return this.target;
      }
   }

   /**
    * kind is passed through unchanged as the second argument of onTimelineChanged.
    */
   @Override
   public void invoke(Object listener) {
      PlaybackTimeline timeline = (PlaybackTimeline)this.target;
      ((PlaybackListener)listener).onTimelineChanged(timeline, this.kind);
   }
}
