/*
 * Routes a map marker tap by listener.kind. It casts listener.owner to the matching activity and
 * listener.payload to its GoogleMap. On the main map, tapping a transport-location marker does one
 * of two things. For a cluster, it zooms the camera one level in on the marker. Otherwise, when
 * the network is up, it blocks the UI and asks the secondary view model for that vehicle's
 * details. Both stop maps run the same selection toggle against their own view-model fields. A
 * first tap on a stop draws a yellow highlight marker over it and fills the transports list with
 * the stop's lines. A tap on the selected stop, or on its highlight, clears the highlight and
 * restores the screen's default adapter. The Boolean result tells the map whether the tap was
 * consumed.
 */
package listeners

import app.ui.adapter.TransportAdapter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.MarkerOptions
import ids.ViewIds
import app.ui.handlers.TaskCompleteListener
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import maps.X
import maps.Y
import network.NetworkChecker
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.enum_.TransportLocationIconTypeEnum
import pl.bralenor.mka.imka.request.TransportLocationDetailsRequest
import pl.bralenor.mka.imka.response.map.TransportLocationItem
import pl.bralenor.mka.imka.response.schedule.TransportStopWithLines
import pl.bralenor.mka.imka.ui.MainActivity
import pl.bralenor.mka.imka.ui.cico.CICOStopActivity
import pl.bralenor.mka.imka.ui.schedules.SchedulesStopActivity

/**
 * The app's marker taps, which R8 merged into Play services' marker-click binder stub (that part
 * stays out: maps/OnMarkerClickListenerBinder.kt). The map hands the tapped marker to the screen's
 * listener, TaskCompleteListener, built with the screen and its map; its kind picks the body: 1 the
 * main map, 3 a check-in stop's map, any other the timetable stop's map.
 */
object MarkerClickHandler {

    @JvmStatic
    fun onMarkerClick(listener: TaskCompleteListener, animationJob: Marker): Boolean {
                when (listener.kind) {
                    1 -> {
                        // If owner or payload is not the type expected for this kind, these casts
                        // throw ClassCastException.
                        val activity = listener.owner as MainActivity
                        val map = listener.payload as GoogleMap

                        val companion = MainActivity.NO_REQUEST_CODE

                        var mapReaction = false

                        // A marker with any other tag leaves mapReaction false, so the map applies
                        // its default marker-click behaviour.
                        if (animationJob.tag is TransportLocationItem) {
                            val data = animationJob.tag as TransportLocationItem
                            mapReaction = true
                            if (data.iconType == TransportLocationIconTypeEnum.CLUSTER) {
                                // The new zoom is the current zoom plus one, for example 12.0 to
                                // 13.0, centred on the cluster marker. The zoom is read from
                                // activity.googleMap, which must be non-null, while the animation
                                // runs on the payload map.
                                val newLatLngZoom = com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(
                                    animationJob.position,
                                    activity.googleMap!!.cameraPosition.zoom + 1
                                )
                                map.animateCamera(newLatLngZoom)
                            } else {
                                // The vehicle's type and id are sent as their string forms.
                                val transportLocationDetailsRequest: TransportLocationDetailsRequest =
                                    TransportLocationDetailsRequest(
                                        data.type.toString(),
                                        data.vehicleId.toString()
                                    )
                                // With no network, nothing is requested, yet the method still
                                // returns true, so the tap is consumed without any visible effect.
                                if (NetworkChecker.isNetworkAvailable(activity)) {
                                    activity.blockUI(activity.findCachedViewById(ViewIds.progress_bar) as RelativeLayout)
                                    activity.secondaryViewModel.loadTransportLocationDetails(
                                        activity,
                                        transportLocationDetailsRequest
                                    )
                                    // The tapped item is kept in the view model after the request
                                    // is issued.
                                    activity.secondaryViewModel.selectedLocationItem = data
                                }
                            }
                        }

                        // true tells the map that the click was handled
                        return mapReaction
                    }
                    3 -> {
                        val activity = listener.owner as CICOStopActivity
                        val map = listener.payload as GoogleMap

                        val companion = CICOStopActivity.INITIAL_VALUE

                        // indexOf gives -1 for a marker that is not in stopMarkers, such as the
                        // highlight marker itself.
                        val indexOf = activity.getViewModel().stopMarkers.indexOf(animationJob)
                        val isSameMarker =
                            activity.getViewModel().selectedMarker == animationJob

                        // Example with stopMarkers [A, B, C] and selectedMarkerIndex -1. Tapping B
                        // gives index 1, which differs from -1, so B is selected and the index
                        // becomes 1. Tapping B again gives 1 == 1, so the else branch clears the
                        // selection. Tapping the yellow highlight gives -1 but isSameMarker is
                        // true, which also clears.
                        if (indexOf != activity.getViewModel().selectedMarkerIndex && !isSameMarker) {
                            // The previous highlight is removed first, so at most one highlight
                            // marker stays on the map.
                            activity.getViewModel().selectedMarker?.remove()
                            activity.getViewModel().selectedMarker = null
                            activity.getViewModel().selectedMarkerIndex = -1
                            val stop =
                                (animationJob.tag as TransportStopWithLines)
                            val lineList = stop.lineList

                            // If the stop has no line list or no id, the transports list keeps
                            // whatever adapter it already had.
                            if (lineList != null) {
                                val platformId = stop.id

                                if (platformId != null) {
                                    (activity.findViewByIdCached(ViewIds.rv_transports) as RecyclerView).adapter =
                                        TransportAdapter(lineList, activity, platformId.toLong())
                                    // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
                                    // Nested scrolling on the list is switched off.
                                    val layoutManager = LinearLayoutManager(
                                        null, 1, false
                                    )
                                    layoutManager.setOrientation(1)
                                    (activity.findViewByIdCached(ViewIds.rv_transports) as RecyclerView).isNestedScrollingEnabled =
                                        false
                                    (activity.findViewByIdCached(ViewIds.rv_transports) as RecyclerView).layoutManager =
                                        layoutManager
                                }
                            }

                            // The index is stored even when the lines were missing, so a second
                            // tap on the same stop still clears the selection.
                            activity.getViewModel().selectedMarkerIndex = indexOf
                            val newMarker =
                                MarkerOptions()
                            newMarker.X = 0.5f
                            newMarker.Y = 0.5f
                            newMarker.position(animationJob.position)
                            // The highlight is a new marker at the tapped marker's position, kept
                            // in selectedMarker so later taps can remove it.
                            activity.getViewModel().selectedMarker = map.addMarker(newMarker)

                            val lock = d1.h_2.a
                            val drawable = ContextCompat.getDrawable(
                                activity,
                                R.drawable.ic_oval_yellow
                            )
                            // The drawable is drawn at its intrinsic size into an ARGB_8888
                            // bitmap, so a 24×24 px drawable becomes a 24×24 bitmap. A drawable
                            // without an intrinsic size reports -1, and createBitmap throws for
                            // non-positive sizes. If getDrawable returns null, icon is null and is
                            // passed to setIcon as it is.
                            val icon =
                                (drawable)?.let {
                                    val intrinsicWidth = it.intrinsicWidth
                                    val intrinsicHeight = it.intrinsicHeight
                                    it.setBounds(
                                        0,
                                        0,
                                        intrinsicWidth,
                                        intrinsicHeight
                                    )
                                    val bitmapWidth = intrinsicWidth
                                    val bitmapHeight = intrinsicHeight
                                    val config = Bitmap.Config.ARGB_8888
                                    val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, config)
                                    val canvas = Canvas(bitmap)
                                    it.draw(canvas)
                                    BitmapDescriptorFactory.fromBitmap(bitmap)
                                }
                            activity.getViewModel().selectedMarker?.setIcon(icon)
                        } else {
                            // Deselects the stop and puts back the screen's default
                            // schedulesTransportsAdapter. The layout manager set by an earlier
                            // selection stays in place.
                            activity.getViewModel().selectedMarker?.remove()
                            activity.getViewModel().selectedMarker = null
                            activity.getViewModel().selectedMarkerIndex = -1
                            (activity.findViewByIdCached(ViewIds.rv_transports) as RecyclerView).adapter =
                                activity.schedulesTransportsAdapter
                        }

                        // Always false, so the map's default click handling still runs for stop
                        // markers.
                        return false
                    }
                    else -> {
                        val activity = listener.owner as SchedulesStopActivity
                        val map = listener.payload as GoogleMap

                        val companion = SchedulesStopActivity.ROUTE_INDEX_DEFAULT

                        // In this screen the view model's adapter field holds the highlight Marker
                        // and selectedStopIndex holds the selected position. They play the roles
                        // that selectedMarker and selectedMarkerIndex play for kind 3, and the
                        // toggle works the same way.
                        val indexOf = activity.getViewModel().stops.indexOf(animationJob)
                        val isSameMarker =
                            activity.getViewModel().adapter == animationJob

                        if (indexOf != activity.getViewModel().selectedStopIndex && !isSameMarker) {
                            activity.getViewModel().adapter?.remove()
                            activity.getViewModel().adapter = null
                            activity.getViewModel().selectedStopIndex = -1
                            val stop =
                                (animationJob.tag as TransportStopWithLines)
                            val lineList = stop.lineList

                            if (lineList != null) {
                                val platformId = stop.id

                                if (platformId != null) {
                                    (activity.findViewByIdCached(ViewIds.rv_transports) as RecyclerView).adapter =
                                        TransportAdapter(lineList, activity, platformId.toLong())
                                    val layoutManager = LinearLayoutManager(
                                        null, 1, false
                                    )
                                    layoutManager.setOrientation(1)
                                    (activity.findViewByIdCached(ViewIds.rv_transports) as RecyclerView).isNestedScrollingEnabled =
                                        false
                                    (activity.findViewByIdCached(ViewIds.rv_transports) as RecyclerView).layoutManager =
                                        layoutManager
                                }
                            }

                            activity.getViewModel().selectedStopIndex = indexOf
                            val newMarker =
                                MarkerOptions()
                            newMarker.X = 0.5f
                            newMarker.Y = 0.5f
                            newMarker.position(animationJob.position)
                            // The new highlight marker is stored in adapter so the next tap can
                            // remove it.
                            activity.getViewModel().adapter = map.addMarker(newMarker)

                            val lock = d1.h_2.a
                            val drawable = ContextCompat.getDrawable(
                                activity,
                                R.drawable.ic_oval_yellow
                            )

                            val icon =
                                (drawable)?.let {
                                    val intrinsicWidth = it.intrinsicWidth
                                    val intrinsicHeight = it.intrinsicHeight
                                    it.setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                                    val bitmapWidth = intrinsicWidth
                                    val bitmapHeight = intrinsicHeight
                                    val config = Bitmap.Config.ARGB_8888
                                    val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, config)
                                    val canvas = Canvas(bitmap)
                                    it.draw(canvas)
                                    BitmapDescriptorFactory.fromBitmap(bitmap)
                                }
                            activity.getViewModel().adapter?.setIcon(icon)
                        } else {
                            activity.getViewModel().adapter?.remove()
                            activity.getViewModel().adapter = null
                            activity.getViewModel().selectedStopIndex = -1
                            (activity.findViewByIdCached(ViewIds.rv_transports) as RecyclerView).adapter =
                                activity.schedulesTransportsAdapter
                        }

                        // Always false, like the check-in stop branch.
                        return false
                    }
                }
    }
}
