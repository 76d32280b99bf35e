/*
 * A coroutine body that records the map's current camera target and zoom on the view model, then
 * derives an enlarged query rectangle from the visible region and asks ViewportUtils to load
 * transport locations into the two live data holders. create copies every captured field into a
 * fresh instance bound to a new continuation, and b runs that copy's invokeSuspend at once. No
 * request is sent when there is no application or when the zoom is not strictly between 0 and 21.
 */
package app.authorize;

import app.beacon.MainViewModel;

import android.content.Context;
import android.widget.EditText;

import androidx.lifecycle.c0_2;

import kotlin.coroutines.Continuation;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import eh.f_2;

import app.vision.kb_2;

import proto.pb_2;

import kh.p_2;

import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.request.TransportLocations;

import kotlinx.coroutines.CoroutineScope;

import com.google.android.gms.maps.GoogleMap;

import app.api.callback.ViewportUtils;

import api.ImkaApi;

import kotlin.Unit;

public final class TransportLocationsLoader extends f_2 implements p_2 {
   public final MainViewModel mapFragment;
   public final GoogleMap handle;
   public final EditText searchField;
   public final AuthorizeApplication authorizeApplication;
   public final ImkaApi httpServices;
   public final Context context;
   public final c0_2 locationsLiveData;
   public final c0_2 errorLiveData;

   @Override
   public final Object invokeSuspend(Object result) {
      kb_2.l(result);
      // The camera position is saved on the view model before the region is read, and it is saved
      // even when no request follows.
      this.mapFragment.lastLatLng = this.handle.getCameraPosition().target;
      this.mapFragment.zoomLevel = this.handle.getCameraPosition().zoom;
      LatLngBounds curScreen = this.handle.getProjection().getVisibleRegion().latLngBounds;
      pb_2.j(curScreen, "mMap.projection.visibleRegion.latLngBounds");
      LatLng curScreenNe = curScreen.northeast;
      pb_2.j(curScreenNe, "curScreen.northeast");
      LatLng curScreenSw = curScreen.southwest;
      pb_2.j(curScreenSw, "curScreen.southwest");
      LatLng mapCenter = this.handle.getCameraPosition().target;
      pb_2.j(mapCenter, "mMap.cameraPosition.target");
      // Reflects the map center across each screen corner, so the queried area is twice the visible one
      double lngNe = curScreenNe.longitude;
      double lngCenter = mapCenter.longitude;
      // Lies beyond the NE edge by the same distance that edge lies from the center: center 20.0
      // and NE 21.0 give 22.0.
      double lngWest = lngNe - (lngCenter - lngNe);
      double latNe = curScreenNe.latitude;
      double latCenter = mapCenter.latitude;
      // Same reflection on latitude: center 50.0 and NE 50.5 give 51.0.
      double latSouth = latNe + latNe - latCenter;
      double lngSe = curScreenSw.longitude;
      // lngNe is reused here and from now on holds the reflected SW longitude: SW 19.0 and center
      // 20.0 give 18.0.
      lngNe = lngSe - (lngCenter - lngSe);
      double latSw = curScreenSw.latitude;
      // SW latitude 49.5 with center 50.0 gives 49.0.
      double latNorth = latSw + latSw - latCenter;
      float mapZoom = this.handle.getCameraPosition().zoom;
      String searchText = this.searchField.getText().toString();
      // Reflection near the edge of the map can leave the valid range, e.g. SW -179.8 with center
      // -179.0 gives -180.6, which is clamped to -180.0.
      double clampedLng = lngNe;
      if (lngNe < (double)-180) {
         clampedLng = -180.0;
      } else if (lngNe > (double)180) {
         clampedLng = 180.0;
      }

      // Latitudes are clamped to [-90, 90] in the same way.
      if (latSouth < (double)-90) {
         latSouth = -90.0;
      } else if (latSouth > (double)90) {
         latSouth = 90.0;
      }

      if (lngWest < (double)-180) {
         lngWest = -180.0;
      } else if (lngWest > (double)180) {
         lngWest = 180.0;
      }

      if (latNorth < (double)-90) {
         latNorth = -90.0;
      } else if (latNorth > (double)90) {
         latNorth = 90.0;
      }

      // Truncates toward zero, so zoom 14.7 is sent as 14.
      int zoom = (int)mapZoom;
      String searchQuery = searchText;
      // An empty search box becomes null, so the request carries no text filter.
      if (searchText.length() == 0) {
         searchQuery = null;
      }

      // Argument order is reflected SW longitude, reflected NE latitude, reflected NE longitude,
      // reflected SW latitude.
      TransportLocations request = new TransportLocations(clampedLng, latSouth, lngWest, latNorth, zoom, searchQuery);
      AuthorizeApplication application = this.authorizeApplication;
      // The check uses the float zoom, so 20.9 passes and 21.0 does not; when it fails, nothing is
      // posted to either live data.
      if (application != null && mapZoom > (float)0 && mapZoom < (float)21) {
         ViewportUtils.loadTransportLocations(this.httpServices, application, this.context, request, this.locationsLiveData, this.errorLiveData);
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Object b(Object scope, Object continuation) {
      // Each call runs a new copy made by create, so separate runs never share continuation state.
      return ((TransportLocationsLoader)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object scope, Continuation continuation) {
      return new TransportLocationsLoader(this.context, this.searchField, this.locationsLiveData, this.errorLiveData, this.handle, continuation, this.authorizeApplication, this.httpServices, this.mapFragment);
   }

   public TransportLocationsLoader(Context context, EditText searchField, c0_2 locationsLiveData, c0_2 errorLiveData, GoogleMap handle, Continuation continuation, AuthorizeApplication authorizeApplication, ImkaApi httpServices, MainViewModel mapFragment) {
      // The 2 matches the two parameters that b takes.
      super(2, continuation);
      this.mapFragment = mapFragment;
      this.handle = handle;
      this.searchField = searchField;
      this.authorizeApplication = authorizeApplication;
      this.httpServices = httpServices;
      this.context = context;
      this.locationsLiveData = locationsLiveData;
      this.errorLiveData = errorLiveData;
   }
}
