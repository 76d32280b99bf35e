/*
 * Drives the vehicle-details screen of TransportLocationDetailsActivity as a one-argument function
 * whose behavior depends on mode. Mode 0 applies a response: error code 9 resets and restarts the
 * app, detail rows fill the details list, and the course's sorted stops are compared with the
 * stored details and the stages adapter. If the direction and stops are unchanged, only the stop
 * scroll and vehicle markers are refreshed. Otherwise the new details replace the view model's
 * copy, and the route, header and stages list are rebuilt. Other modes reload the details while
 * online.
 */
package app.ui.handlers;

import app.authorize.TransportMarker;
import network.NetworkChecker;
import app.repository.ItemComparator;
import app.ui.adapter.TransportDetailAdapter;

import com.google.android.exoplayer2.ui.f0_2;

import proto.pb_2;

import java.util.Iterator;
import java.util.List;

import pl.bralenor.mka.imka.request.TransportLocationDetailsRequest;
import pl.bralenor.mka.imka.response.map.Course;
import pl.bralenor.mka.imka.response.map.StopListItem;
import pl.bralenor.mka.imka.response.map.TransportLocationDetailItem;
import pl.bralenor.mka.imka.response.map.TransportLocationDetails;
import pl.bralenor.mka.imka.response.map.TransportLocationDetailsResponseErrorMsg;
import pl.bralenor.mka.imka.ui.TransportLocationDetailsActivity;

public final class TransportLocationDetailsHandler extends lh.i_2 implements kotlin.jvm.functions.Function1 {
    public final TransportLocationDetailsActivity activity;
    public final int mode;

    public TransportLocationDetailsHandler(TransportLocationDetailsActivity transportLocationDetailsActivity, int i) {
        super(1);
        this.mode = i;
        this.activity = transportLocationDetailsActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Integer num = null;
        List<StopListItem> stopList;
        StopListItem stopListItem;
        // The response may be null, and every read of it below is guarded, so a null response
        // changes nothing.
        switch (this.mode) {
            case 0:
                TransportLocationDetailsResponseErrorMsg transportLocationDetailsResponseErrorMsg = (TransportLocationDetailsResponseErrorMsg) obj;
                // The restart is requested but processing continues, so details carried in the
                // same response are still applied below.
                if ((transportLocationDetailsResponseErrorMsg == null ? null : transportLocationDetailsResponseErrorMsg.getErrorMsg()) != null && transportLocationDetailsResponseErrorMsg.getErrorMsg().getCode() == 9) {
                    this.activity.resetAppAndRestart();
                }
                TransportLocationDetails transportLocationDetails = transportLocationDetailsResponseErrorMsg == null ? null : transportLocationDetailsResponseErrorMsg.getTransportLocationDetails();
                if (transportLocationDetails != null) {
                    if (transportLocationDetails.getDetails() != null && transportLocationDetails.getDetails() != null) {
                        TransportLocationDetailsActivity transportLocationDetailsActivity = this.activity;
                        TransportDetailAdapter transportDetailAdapter = transportLocationDetailsActivity.detailsAdapter;
                        // The first response that has details creates the list through
                        // setupDetailsList. Later responses replace the adapter's items in place
                        // and then call its d().
                        if (transportDetailAdapter == null) {
                            List<TransportLocationDetailItem> details = transportLocationDetails.getDetails();
                            pb_2.g(details);
                            transportLocationDetailsActivity.setupDetailsList(details);
                        } else {
                            List<TransportLocationDetailItem> details = transportLocationDetails.getDetails();
                            pb_2.g(details);
                            transportDetailAdapter.items.clear();
                            transportDetailAdapter.items.addAll(details);
                            transportDetailAdapter.d();
                        }
                    }
                    Course course = transportLocationDetails.getCourse();
                    // Stops are sorted with ItemComparator(3) before any comparison, the same
                    // order the stages list is filled with further down. A missing course or stop
                    // list yields null.
                    List stops = (course == null || (stopList = course.getStopList()) == null) ? null : kotlin.collections.CollectionsKt.sortedWith(stopList, new ItemComparator(3));
                    Course course2 = transportLocationDetails.getCourse();
                    String direction = course2 == null ? null : course2.getDirection();
                    TransportLocationDetailsActivity transportLocationDetailsActivity2 = this.activity;
                    int i = TransportLocationDetailsActivity.DEFAULT_STATE;
                    // The previously stored response is read here, before the new one overwrites
                    // it further down.
                    TransportLocationDetails transportLocationDetails2 = transportLocationDetailsActivity2.getViewModel().locationDetails;
                    Course course3 = transportLocationDetails2 == null ? null : transportLocationDetails2.getCourse();
                    // The short path needs an unchanged direction and, next, a sorted stop list
                    // equal to the list the stages adapter holds in h. Any difference falls
                    // through to the full rebuild.
                    if (pb_2.c(direction, course3 == null ? null : course3.getDirection())) {
                        f0_2 stagesAdapter = this.activity.stagesAdapter;
                        // Same course and stops: only the current stop and the markers are refreshed
                        if (pb_2.c(stops, stagesAdapter == null ? null : (List) stagesAdapter.h)) {
                            // With no stops, or with no stopId in the response, no scrolling
                            // happens.
                            if (stops != null) {
                                TransportLocationDetailsActivity transportLocationDetailsActivity3 = this.activity;
                                Number stopId = transportLocationDetails.getStopId();
                                if (stopId != null) {
                                    transportLocationDetailsActivity3.scrollToStop(stopId.longValue(), stops);
                                }
                            }
                            // Markers are replaced only when latitude, longitude and icon type are
                            // all present. Otherwise the markers already on the map stay.
                            if (transportLocationDetails.getLatitude() != null && transportLocationDetails.getLongitude() != null && transportLocationDetails.getIconType() != null) {
                                TransportMarker transportMarker = this.activity.getViewModel().locationDetailsViewModel;
                                if (transportMarker != null) {
                                    // All four old markers are removed before updateVehicleMarker
                                    // runs. Each one is reached through the view model's
                                    // locationDetailsViewModel, which may be null.
                                    com.google.android.gms.maps.model.Marker arrowMarker = transportMarker.arrowMarker;
                                    if (arrowMarker != null) {
                                        arrowMarker.remove();
                                    }
                                }
                                TransportMarker transportMarker2 = this.activity.getViewModel().locationDetailsViewModel;
                                if (transportMarker2 != null) {
                                    com.google.android.gms.maps.model.Marker numberMarker = transportMarker2.numberMarker;
                                    if (numberMarker != null) {
                                        numberMarker.remove();
                                    }
                                }
                                TransportMarker transportMarker3 = this.activity.getViewModel().locationDetailsViewModel;
                                if (transportMarker3 != null) {
                                    com.google.android.gms.maps.model.Marker vehicleMarker = transportMarker3.vehicleMarker;
                                    if (vehicleMarker != null) {
                                        vehicleMarker.remove();
                                    }
                                }
                                TransportMarker transportMarker4 = this.activity.getViewModel().locationDetailsViewModel;
                                if (transportMarker4 != null) {
                                    com.google.android.gms.maps.model.Marker timeUpdate = transportMarker4.timeUpdate;
                                    if (timeUpdate != null) {
                                        timeUpdate.remove();
                                    }
                                }
                                // Without a map the old markers are still removed, and no new
                                // marker is drawn.
                                TransportLocationDetailsActivity transportLocationDetailsActivity5 = this.activity;
                                com.google.android.gms.maps.GoogleMap googleMap = transportLocationDetailsActivity5.googleMap;
                                if (googleMap != null) {
                                    transportLocationDetailsActivity5.updateVehicleMarker(transportLocationDetails, googleMap);
                                }
                            }
                            // Returning here skips storing the new response, so the view model
                            // keeps the earlier details and the next comparison still uses them.
                            return kotlin.Unit.INSTANCE;
                        }
                    }
                    // The new response becomes the reference for the next comparison and is read
                    // straight back to draw the route.
                    this.activity.getViewModel().locationDetails = transportLocationDetails;
                    TransportLocationDetails transportLocationDetails3 = this.activity.getViewModel().locationDetails;
                    if (transportLocationDetails3 != null) {
                        TransportLocationDetailsActivity transportLocationDetailsActivity6 = this.activity;
                        com.google.android.gms.maps.GoogleMap googleMap2 = transportLocationDetailsActivity6.googleMap;
                        if (googleMap2 != null) {
                            transportLocationDetailsActivity6.drawRoute(googleMap2, transportLocationDetails3);
                        }
                    }
                    this.activity.updateHeader();
                    if (stops == null) {
                        stopListItem = null;
                    } else {
                        // Linear search for the first stop whose id equals the response's stopId.
                        // A null entry in the list is compared as if its id were null.
                        Iterator it = stops.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                stopListItem = null;
                                break;
                            }
                            Object next = it.next();
                            StopListItem candidate = (StopListItem) next;
                            if (pb_2.c(candidate == null ? null : candidate.getId(), transportLocationDetails.getStopId())) {
                                stopListItem = (StopListItem) next;
                                break;
                            }
                        }
                    }
                    if (stops != null) {
                        // Example: for sorted stops [A, B, C] where B matches, the index is 1.
                        // With no match, stopListItem is null and indexOf(null) returns -1 unless
                        // the list contains a null entry.
                        num = Integer.valueOf(stops.indexOf(stopListItem));
                    }
                    if (stops != null) {
                        f0_2 stagesAdapter2 = this.activity.stagesAdapter;
                        if (stagesAdapter2 != null) {
                            // num is null only when stops is null, and that case never reaches
                            // this block, so -1 is only a fallback.
                            int selectedIndex = num == null ? -1 : num.intValue();
                            ((List) stagesAdapter2.h).clear();
                            ((List) stagesAdapter2.h).addAll(stops);
                            stagesAdapter2.e = selectedIndex;
                            stagesAdapter2.d();
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
            // Every mode other than 0 is a refresh trigger, and the Long it receives is not used
            // in the reload.
            default:
                Long l = (Long) obj;
                TransportLocationDetailsActivity transportLocationDetailsActivity8 = this.activity;
                int i2 = TransportLocationDetailsActivity.DEFAULT_STATE;
                // Triggers that arrive while the device is offline are dropped, not queued for
                // later.
                if (NetworkChecker.isOnline(transportLocationDetailsActivity8, false, false, 4)) {
                    TransportLocationDetailsRequest transportLocationDetailsRequest = transportLocationDetailsActivity8.getViewModel().locationDetailsRequest;
                    // Until a request has been stored on the view model there is nothing to
                    // reload.
                    if (transportLocationDetailsRequest != null) {
                        transportLocationDetailsActivity8.getViewModel().loadTransportLocationDetails(transportLocationDetailsActivity8, transportLocationDetailsRequest);
                    }
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
