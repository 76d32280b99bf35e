/*
 * Routes callbacks from several Android and library sources to screen code, one instance per use.
 * The constructor stores a target object and a kind number, and each callback method picks a
 * branch by kind and casts target to the class that branch needs. c(Object) handles either a
 * barcode scan result, which starts a parking ticket request, or an activity result carrying a
 * vehicle number. onMapClick and onFailure react to map taps and failed tasks in planner,
 * schedule, shopping and map screens. onCompleted answers a Graph API reply by sending a second
 * request for the picture of the id it contains.
 */
package app.callbacks;


import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.lifecycle.c0_2;
import androidx.recyclerview.widget.RecyclerView;

import api.ImkaApi;

import app.api.callback.ResponseCallback;

import app.billing.RequestSigner;

import com.facebook.GraphRequest;
import app.listeners.GraphCallback;
import app.listeners.GraphObjectListener;
import app.listeners.GraphReply;
import com.facebook.HttpMethod;




import app.ixvato.viewmodel.IxvaToListViewModel;




import kotlin.text.CharsKt;

import app.ui.adapter.MultiTypeAdapter2;
import app.work.WorkUtils;

import map.markers.TransportMapMarkers;

import com.facebook.AccessToken;






import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.journeyapps.barcodescanner.ScanIntentResult;




import ids.ViewIds;



import com.google.gson.Gson;

import lh.n_2;








import network.NetworkChecker;

import org.json.JSONObject;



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




import com.google.android.gms.tasks.OnFailureListener;

import text.StringUtils;




/**
 * One class serves many callback interfaces. Each method switches on kind and casts target to the
 * type that branch expects, so a wrong kind and target pairing only fails with ClassCastException
 * when the callback fires. The members that serve only CameraX, Material and ExoPlayer internals
 * stand in app/dispatch/CallbackDispatcherLibraryParts.java (out of the build).
 */
public final class CallbackDispatcher implements androidx.activity.result.a_2, GoogleMap.OnMapClickListener, OnFailureListener, GraphObjectListener {
   // Selects which of the callback behaviours below this instance performs.
   public final int kind;
   /**
    * Its type depends on kind and on which callback fires: an activity in most branches, the
    * GoogleMap itself in the onFailure default branch, and an n_2 value in onCompleted. It is cast
    * only when a callback runs, so the constructor accepts any object.
    */
   public final Object target;

   /**
    * Target comes first and kind second. In c, kind 0 selects the scan branch and any other value
    * the vehicle number branch. In onMapClick, 1 selects the planner zoom and any other value the
    * schedule reset. In onFailure, 2 and 5 select the two activity branches and any other value
    * the map branch. onCompleted ignores kind.
    */
   public CallbackDispatcher(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public void onCompleted(JSONObject object, GraphReply reply) {
      // onCompleted never reads kind; target is always cast to n_2 and handed on to the callback
      // of the follow-up request.
      n_2 path = (n_2)this.target;
      PreconditionsUtil.checkNotNullParam(path, "$path");
      // Query parameters for the picture request: a 150 by 150 "large" image, with redirect turned
      // off.
      Bundle parameters = new Bundle();
      parameters.putBoolean("redirect", false);
      parameters.putString("height", "150");
      parameters.putString("type", "large");
      parameters.putString("width", "150");
      // The token is whatever is current when the first reply arrives, not one captured when this
      // instance was built.
      AccessToken token = AccessToken.getCurrentAccessToken();
      // The path is built from the reply's "id" field, so an id of 42 gives "/42/picture".
      String graphPath = "/" + (object != null ? object.optString("id") : null) + "/picture";
      // executeAsync sends the GET without waiting; the reply goes to a GraphCallback built from
      // path and the number 5.
      new GraphRequest(token, graphPath, parameters, HttpMethod.GET, new GraphCallback(path, 5)).executeAsync();
   }

   @Override
   public void c(Object object) {
      switch (this.kind) {
         case 0: {
            // Kind 0, the scan branch. No request is sent when the scan returned no contents or
            // when NetworkChecker reports no connection.
            IxvaToListActivity activity = (IxvaToListActivity)this.target;
            ScanIntentResult result = (ScanIntentResult)object;
            PreconditionsUtil.checkNotNullParam(activity, "this$0");
            PreconditionsUtil.checkNotNullParam(result, "result");
            String code = result.getContents();
            // Because of the && order, the connectivity check runs only when a code was read.
            if (code != null && NetworkChecker.isConnected(activity, false, false, 6)) {
               // The view model supplies the API service, the stored application authorization and
               // the error holder that the response callback receives.
               IxvaToListViewModel viewModel = activity.getViewModel();
               ImkaApi httpServices = viewModel.httpServices;
               AuthorizeApplication authorizeApplication = viewModel.authorizeApplication;
               c0_2 errorMsg = viewModel._errorMsg;
               PreconditionsUtil.checkNotNullParam(httpServices, "httpServices");
               PreconditionsUtil.checkNotNullParam(authorizeApplication, "authorizeApplication");
               PreconditionsUtil.checkNotNullParam(errorMsg, "_errorMsg");
               // The scanned code is wrapped in a GetParkingTicketRequest and serialized with
               // Gson. The same JSON serves as the request body and as input to the signed URL.
               String requestJson = new Gson().toJson(new GetParkingTicketRequest(code));
               RequestSigner signer = RequestSigner.INSTANCE;
               String keyComms = String.valueOf(authorizeApplication.getKeyComms());
               RequestName requestName = RequestName.getParkingTicket;
               // createApiCall builds the call from the authorization, the request name, the JSON
               // and the signed URL. The call is then enqueued with a ResponseCallback built from
               // the activity, the error holder and 3.
               WorkUtils.createApiCall(authorizeApplication, requestName, requestJson, WorkUtils.buildAuthorizeUrlChecked(authorizeApplication, requestJson, "requestTemp", signer, requestName, requestJson, keyComms), httpServices)
                     .enqueue(new ResponseCallback(activity, errorMsg, 3));
               // The progress bar blocks the UI only after the call is queued. IxvaToCallback kind
               // 0 calls unBlockUI on the same progressbar view.
               activity.blockUI((RelativeLayout)activity.findCachedView(ViewIds.progressbar));
            }
            return;
         }
         default: {
            // Any kind other than 0: target is a VehicleNumberWizardActivity and the result comes
            // from an activity it launched, with the number in the "value" extra.
            VehicleNumberWizardActivity activity = (VehicleNumberWizardActivity)this.target;
            ActivityResult result = (ActivityResult)object;
            PreconditionsUtil.checkNotNullParam(activity, "this$0");
            // -1 is Activity.RESULT_OK
            if (result.getResultCode() == -1) {
               // Missing data or a missing "value" extra leaves value null, so the field keeps its
               // text.
               Intent data = result.getData();
               String value = null;
               String stringExtra = data != null ? data.getStringExtra("value") : null;
               if (stringExtra != null) {
                  // Trims both ends, then strips any leading characters that CharsKt still
                  // counts as whitespace.
                  String trimmed = StringUtils.trim(stringExtra).toString();
                  int start = 0;
                  while (start < trimmed.length() && CharsKt.isWhitespace(trimmed.charAt(start))) {
                     start++;
                  }
                  value = trimmed.subSequence(start, trimmed.length()).toString();
               }
               // Accepted length is 1 to 20; for example "  KR 12345 " becomes "KR 12345" (8
               // chars). Empty or longer values leave the field untouched. The cursor is then
               // placed after the last character.
               if (value != null && value.length() != 0 && value.length() <= 20) {
                  ((KeyboardEditText)activity.findCachedView(ViewIds.et_vehicle_nr)).setText(value);
                  ((KeyboardEditText)activity.findCachedView(ViewIds.et_vehicle_nr)).setSelection(value.length());
               }
            }
         }
      }
   }

   @Override
   public void onMapClick(LatLng latLng) {
      switch (this.kind) {
         case 1: {
            // Kind 1: a tap on the planner map zooms the camera in one step. The tapped position
            // is null-checked but not used, and nothing happens while the activity holds no map.
            PlannerChooseLocationActivity activity = (PlannerChooseLocationActivity)this.target;
            PreconditionsUtil.checkNotNullParam(activity, "this$0");
            PreconditionsUtil.checkNotNullParam(latLng, "it");
            GoogleMap map = activity.googleMap;
            if (map != null) {
               // CameraUpdateFactory.zoomIn() (R8 had inlined its binder call).
               CameraUpdate move = CameraUpdateFactory.zoomIn();
               map.moveCamera(move);
            }
            return;
         }
         default: {
            // Any other kind: a tap on the stop schedule map clears the selected stop. The marker
            // held in the view model's adapter field is removed from the map, the field is
            // cleared, selectedStopIndex goes back to -1, and schedulesTransportsAdapter is set on
            // the transports list again.
            SchedulesStopActivity activity = (SchedulesStopActivity)this.target;
            PreconditionsUtil.checkNotNullParam(activity, "this$0");
            PreconditionsUtil.checkNotNullParam(latLng, "it");
            Marker marker = activity.getViewModel().adapter;
            if (marker != null) {
               marker.remove();
            }
            // The field is cleared even when it was already null, so repeated taps end in the same
            // state.
            activity.getViewModel().adapter = null;
            activity.getViewModel().selectedStopIndex = -1;
            RecyclerView transports = (RecyclerView)activity.findViewByIdCached(ViewIds.rv_transports);
            MultiTypeAdapter2 adapter = activity.schedulesTransportsAdapter;
            // schedulesTransportsAdapter is a late-initialised property; a tap before it is set
            // takes the lateinit error path instead of touching the list.
            if (adapter == null) {
               PreconditionsUtil.throwLateinitError("schedulesTransportsAdapter");
               throw null;
            }
            transports.setAdapter(adapter);
         }
      }
   }

   @Override
   public void onFailure(Exception exception) {
      switch (this.kind) {
         case 2: {
            // Kind 2: a failure shows a long toast with the planner_no_localization text and
            // changes nothing else.
            PlannerFindLocationExActivity activity = (PlannerFindLocationExActivity)this.target;
            PreconditionsUtil.checkNotNullParam(activity, "this$0");
            PreconditionsUtil.checkNotNullParam(exception, "it");
            Toast.makeText(activity, activity.getString(R.string.planner_no_localization), Toast.LENGTH_LONG).show();
            return;
         }
         case 5: {
            // Kind 5: the shopping wizard gets null through onLocationUpdated in place of a
            // location.
            ShoppingWizardActivity activity = (ShoppingWizardActivity)this.target;
            PreconditionsUtil.checkNotNullParam(activity, "this$0");
            PreconditionsUtil.checkNotNullParam(exception, "it");
            activity.onLocationUpdated(null);
            return;
         }
         default: {
            // Any other kind: target is the GoogleMap itself, and moveCameraToPosition is called
            // with a null position.
            GoogleMap map = (GoogleMap)this.target;
            PreconditionsUtil.checkNotNullParam(map, "$googleMap");
            PreconditionsUtil.checkNotNullParam(exception, "it");
            TransportMapMarkers.moveCameraToPosition(map, null);
         }
      }
   }

}
