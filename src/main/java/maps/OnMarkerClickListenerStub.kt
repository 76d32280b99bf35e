package maps

import app.ui.adapter.TransportAdapter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Parcel
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.MarkerOptions
import ids.ViewIds
import listeners.MarkerClickHandler
import network.NetworkChecker
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.enum_.TransportLocationIconTypeEnum
import pl.bralenor.mka.imka.request.TransportLocationDetailsRequest
import pl.bralenor.mka.imka.response.map.TransportLocationItem
import pl.bralenor.mka.imka.response.schedule.TransportStopWithLines
import pl.bralenor.mka.imka.ui.MainActivity
import pl.bralenor.mka.imka.ui.cico.CICOStopActivity
import pl.bralenor.mka.imka.ui.schedules.SchedulesStopActivity

abstract class OnMarkerClickListenerStub : z9.b_2 {

    constructor() : super("com.google.android.gms.maps.internal.IOnMarkerClickListener", 3)

    /**
     * Only transaction code 1 is handled; any other code returns false without writing to reply.
     */
    final override fun S(code: Int, data: Parcel, reply: Parcel): Boolean {
        when (code) {
            1 -> {
                // Reads the clicked marker's delegate from the transaction
                val binder = data.readStrongBinder()
                val marker: da.a_2? = if (binder == null) {
                    null
                } else {
                    val localInterface =
                        binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate")
                    // A delegate living in this process is used directly; a remote binder is
                    // wrapped instead.
                    if (localInterface is da.a_2) localInterface else da.o_2(binder)
                }
                da.k_2.b(data)

                val callback = this as pa.j_2

                val animationJob = ra.c_2(marker)

                // kind decides which owner class the casts below expect; a kind that disagrees
                // with owner's class throws ClassCastException.
                val listener = callback.c as MarkerClickHandler

                when (listener.kind) {
                    1 -> {
                        val activity = listener.owner as MainActivity
                        val map = listener.payload as u6.i_2

                        val companion = MainActivity.INITIAL_STATE

                        var mapReaction = false

                        // Any TransportLocationItem replies 1, even when nothing is sent because
                        // the network is down; other objects reply 0.
                        if (animationJob.b() is TransportLocationItem) {
                            val data = animationJob.b() as TransportLocationItem
                            mapReaction = true
                            // Cluster items never request details; only the map call below runs
                            // for them.
                            if (data.iconType == TransportLocationIconTypeEnum.CLUSTER) {
                                val newLatLngZoom = ga.wa_2.h(
                                    animationJob.a(),
                                    activity.googleMap!!.x().g + 1
                                )
                                map.l(newLatLngZoom)
                            } else {
                                val transportLocationDetailsRequest: TransportLocationDetailsRequest =
                                    TransportLocationDetailsRequest(
                                        data.type.toString(),
                                        data.vehicleId.toString()
                                    )
                                // With no network the tap is dropped without feedback; the UI is
                                // blocked only when a request is actually issued.
                                if (NetworkChecker.isNetworkAvailable(activity)) {
                                    activity.blockUI(activity.findCachedViewById(ViewIds.progress_bar) as RelativeLayout)
                                    activity.getViewModel2().getTransportLocationDetails(
                                        activity,
                                        transportLocationDetailsRequest
                                    )
                                    activity.getViewModel2().selectedTransportLocation = data
                                }
                            }
                        }

                        // 1 tells the map that the click was handled
                        reply.writeNoException()
                        reply.writeInt(if (mapReaction) 1 else 0)
                        return true
                    }
                    3 -> {
                        val activity = listener.owner as CICOStopActivity
                        val map = listener.payload as u6.i_2

                        val companion = CICOStopActivity.INITIAL_VALUE

                        val indexOf = activity.getViewModel().markers.indexOf(animationJob)
                        val isSameMarker =
                            activity.getViewModel().selectedMarker == animationJob

                        // A tap counts as a new selection only if its index differs from
                        // selectedMarkerIndex and it is not the highlight marker. Tapping the
                        // highlight clears the selection, and so does an index of -1 (not in
                        // markers) while nothing is selected.
                        if (indexOf != activity.getViewModel().selectedMarkerIndex && !isSameMarker) {
                            // The old highlight is removed before a new one is created, so
                            // selectedMarker holds at most one marker.
                            activity.getViewModel().selectedMarker?.c()
                            activity.getViewModel().selectedMarker = null
                            activity.getViewModel().selectedMarkerIndex = -1
                            val stop =
                                (animationJob.b() as TransportStopWithLines)
                            val lineList = stop.lineList

                            // With no lines or no stop id the list keeps its current adapter, but
                            // the marker is still highlighted below.
                            if (lineList != null) {
                                val platformId = stop.id

                                if (platformId != null) {
                                    (activity.findCachedViewById(ViewIds.rv_transports) as RecyclerView).adapter =
                                        TransportAdapter(lineList, activity, platformId.toLong())
                                    val layoutManager = LinearLayoutManager(
                                        null, 1, false
                                    )
                                    layoutManager.setOrientation(1)
                                    (activity.findCachedViewById(ViewIds.rv_transports) as RecyclerView).isNestedScrollingEnabled =
                                        false
                                    (activity.findCachedViewById(ViewIds.rv_transports) as RecyclerView).layoutManager =
                                        layoutManager
                                }
                            }

                            activity.getViewModel().selectedMarkerIndex = indexOf
                            val newMarker =
                                MarkerOptions()
                            newMarker.X = 0.5f
                            newMarker.Y = 0.5f
                            newMarker.A0(animationJob.a())
                            // The highlight is a separate marker at the tapped position;
                            // selectedMarker holds it, not the tapped marker.
                            activity.getViewModel().selectedMarker = map.h(newMarker)

                            val lock = d1.h_2.a
                            val drawable = d1.c_2.b(
                                activity,
                                R.drawable.ic_oval_yellow
                            )
                            val icon =
                                (drawable)?.let {
                                    val intrinsicWidth = it.intrinsicWidth
                                    val intrinsicHeight = it.intrinsicHeight
                                    // Bounds must be set before drawing; a Drawable paints only
                                    // inside its bounds, so without this the bitmap stays blank.
                                    it.setBounds(
                                        0,
                                        0,
                                        intrinsicWidth,
                                        intrinsicHeight
                                    )
                                    val bitmapWidth = intrinsicWidth
                                    val bitmapHeight = intrinsicHeight
                                    val config = Bitmap.Config.ARGB_8888
                                    // A drawable with no intrinsic size reports -1, and
                                    // createBitmap throws for sizes that are not positive.
                                    val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, config)
                                    val canvas = Canvas(bitmap)
                                    it.draw(canvas)
                                    ja.rb_2.h(bitmap)
                                }
                            // If the drawable could not be loaded, icon is null here.
                            activity.getViewModel().selectedMarker?.d(icon)
                        } else {
                            // Deselecting also puts back the activity's default schedules adapter.
                            activity.getViewModel().selectedMarker?.c()
                            activity.getViewModel().selectedMarker = null
                            activity.getViewModel().selectedMarkerIndex = -1
                            (activity.findCachedViewById(ViewIds.rv_transports) as RecyclerView).adapter =
                                activity.schedulesTransportsAdapter
                        }

                        reply.writeNoException()
                        // Always 0, so the map's default click handling still runs for stop
                        // markers.
                        reply.writeInt(0)
                        return true
                    }
                    else -> {
                        // Every kind other than 1 and 3 lands here, so owner must be a
                        // SchedulesStopActivity.
                        val activity = listener.owner as SchedulesStopActivity
                        val map = listener.payload as u6.i_2

                        val companion = SchedulesStopActivity.ROUTE_INDEX_DEFAULT

                        val indexOf = activity.getViewModel().markers.indexOf(animationJob)
                        val isSameMarker =
                            activity.getViewModel().selectedMarker == animationJob

                        // This mirrors the kind 3 branch; a change to one needs the same change in
                        // the other.
                        if (indexOf != activity.getViewModel().selectedMarkerIndex && !isSameMarker) {
                            activity.getViewModel().selectedMarker?.c()
                            activity.getViewModel().selectedMarker = null
                            activity.getViewModel().selectedMarkerIndex = -1
                            val stop =
                                (animationJob.b() as TransportStopWithLines)
                            val lineList = stop.lineList

                            if (lineList != null) {
                                val platformId = stop.id

                                if (platformId != null) {
                                    (activity.findCachedViewById(ViewIds.rv_transports) as RecyclerView).adapter =
                                        TransportAdapter(lineList, activity, platformId.toLong())
                                    val layoutManager = LinearLayoutManager(
                                        null, 1, false
                                    )
                                    layoutManager.setOrientation(1)
                                    (activity.findCachedViewById(ViewIds.rv_transports) as RecyclerView).isNestedScrollingEnabled =
                                        false
                                    (activity.findCachedViewById(ViewIds.rv_transports) as RecyclerView).layoutManager =
                                        layoutManager
                                }
                            }

                            activity.getViewModel().selectedMarkerIndex = indexOf
                            val newMarker =
                                MarkerOptions()
                            newMarker.X = 0.5f
                            newMarker.Y = 0.5f
                            newMarker.A0(animationJob.a())
                            activity.getViewModel().selectedMarker = map.h(newMarker)

                            val lock = d1.h_2.a
                            val drawable = d1.c_2.b(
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
                                    ja.rb_2.h(bitmap)
                                }
                            activity.getViewModel().selectedMarker?.d(icon)
                        } else {
                            activity.getViewModel().selectedMarker?.c()
                            activity.getViewModel().selectedMarker = null
                            activity.getViewModel().selectedMarkerIndex = -1
                            (activity.findCachedViewById(ViewIds.rv_transports) as RecyclerView).adapter =
                                activity.schedulesTransportsAdapter
                        }

                        reply.writeNoException()
                        reply.writeInt(0)
                        return true
                    }
                }
            }
            else -> {
                return false
            }
        }
    }

}
