/*
 * Draws a transit map's overlays on a Google map and moves its camera, and also launches a
 * background location load and finds the tariff area containing a point. Every marker image is a
 * bitmap, either drawn from a drawable at its intrinsic size or rendered from an inflated layout
 * that is measured, laid out and drawn onto a canvas. drawRoute passes its stage to
 * drawLineWithStops, which adds one polyline and then hands the stops to addStopMarkersSkipping or
 * addFirstStopMarker; drawRoutes adds one polyline per shape or segment and then places the stop
 * markers itself. The only shared state is the set of mutable companion fields and the activity
 * stack held by ContextHolder.
 */
package map.markers

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.c0_2
import api.ImkaApi
import app.authorize.TransportMarker
import app.dispatch2.AppDispatchers
import app.repository.ItemComparator
import com.google.android.gms.maps.CameraUpdateFactory
import app.vision.CoroutineLauncher
import app.vision.PagerUtils
import kotlinx.coroutines.CoroutineScope
import com.google.android.gms.maps.CameraUpdate as MapTileResult
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.PolylineOptions
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.GoogleMap as Handle
import maps.*
import com.google.android.gms.maps.model.Marker as AnimationJob
import com.google.android.gms.maps.model.LatLngBounds.Builder as PolygonPointsBuilder
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.entity.AuthorizeApplication
import pl.bralenor.mka.imka.entity.GoogleMapsPosition
import pl.bralenor.mka.imka.entity.StopMarker
import pl.bralenor.mka.imka.enum_.TransportLocationIconTypeEnum
import pl.bralenor.mka.imka.enum_.TransportType
import pl.bralenor.mka.imka.response.map.TransportLocationItem
import pl.bralenor.mka.imka.response.schedule.Shape
import pl.bralenor.mka.imka.ui.MainActivity
import proto.ApiHelpers
import proto.PreconditionsUtil
import java.util.ArrayList
import java.util.Stack
import core.ContextHolder
import app.authorize.AuthorizeCoroutine
import app.beacon.MainViewModel
import kotlinx.coroutines.Job as DialogHolder
import pl.bralenor.mka.imka.entity.TariffWithSubareasList

class TransportMapMarkers {

	/**
	 * Starts the location load as a coroutine in a new scope built on AppDispatchers.io, with all
	 * the inputs handed to an AuthorizeCoroutine. The lock is held only while launching, so the
	 * work runs after this returns. Callers get back the coroutine's Job and can cancel it.
	 */
	@Synchronized
	fun loadTransportLocations(
		context: Context,
		httpServices: ImkaApi,
		authorizeApplication: AuthorizeApplication?,
		transportLocationList: c0_2<*>,
		map: Handle?,
		mainModelView: MainViewModel,
		_errorMsg: c0_2<*>,
		editText: EditText?
	): DialogHolder {
		return CoroutineLauncher.launch(
			CoroutineScope(AppDispatchers.io),
			null,
			AuthorizeCoroutine(
				context,
				editText,
				transportLocationList,
				_errorMsg,
				map,
				null,
				authorizeApplication,
				httpServices,
				mainModelView
			),
			3
		)
	}

	companion object {
		/**
		 * Holds mutable process-wide flags and references that any caller can overwrite.
		 */
		@JvmField
		var activityStack: Stack<Activity?>? = null

		@JvmField
		var instance: TransportMapMarkers? = null

		@JvmField
		var enabled: Boolean = false

		@JvmField
		var ready: Boolean = false

		/**
		 * Each of these fields holds its own instance, but the class has no instance fields, so
		 * the instances share nothing.
		 */
		@JvmField
		val markers = TransportMapMarkers()

		@JvmField
		val cipherSuites = TransportMapMarkers()

		@JvmField
		val integrityDetector = TransportMapMarkers()

		@JvmField
		val transportLocations = TransportMapMarkers()

		@JvmField
		val seeker = TransportMapMarkers()

		/**
		 * Adds one stop icon at latLon and returns the created marker, or null when the position
		 * is rejected.
		 */
		@JvmStatic
		fun addStopIconMarker(
			context: Context,
			map: Handle,
			latLon: LatLng
		): AnimationJob? {

			// A coordinate that is exactly 0.0 in either latitude or longitude counts as missing,
			// so no marker is added.
			if (latLon.latitude == 0.0 || latLon.longitude == 0.0) return null

			val marker = MarkerOptions().apply {
				position(latLon)

				// The bounds must be set before drawing, or the drawable would draw into an empty
				// rectangle; the bitmap below takes the same intrinsic width and height.
				val drawableIconMarker = ContextCompat.getDrawable(context, R.drawable.ic_stop_icon)?.also {
					it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
				}

				val iconMarkerBitmap = drawableIconMarker?.let { d ->
					Bitmap.createBitmap(
						d.intrinsicWidth,
						d.intrinsicHeight,
						Bitmap.Config.ARGB_8888
					).also {
						val canvas = Canvas(it)
						d.draw(canvas)
					}
				}

				t = iconMarkerBitmap?.let { ApiHelpers.createBitmapDescriptor(it) }!!

				X = .5F
				Y = .5F
			}

			return map.addMarker(marker)
		}

		/**
		 * Adds one marker per stop. The first stop gets a numbered badge when firstStopNumberName
		 * is given; otherwise the icon depends on the stop's position and its routeVariant.
		 */
		@JvmStatic
		fun addStopMarkersSkipping(
			stopList: List<StopMarker>,
			skipFirstLatLon: LatLng?,
			map: Handle,
			context: Context,
			transportType: TransportType,
			firstStopNumberName: String?
		) {
			for (indexItem in stopList.withIndex()) {
				val (index, stopMarker) = indexItem
				// The badge branch never reaches the skip check below, so the first stop is drawn
				// even if it sits at skipFirstLatLon.
				if (index == 0 && firstStopNumberName != null) {
					val marker = MarkerOptions().apply {
						position(stopMarker.latLng)
						this.g = stopMarker.stopName
						t = ApiHelpers.createBitmapDescriptor(
							PagerUtils.createStopBadge(
								context, firstStopNumberName, transportType
							)
						)
						this.m0 = 1F

						X = .3f
						Y = .3f
					}
					map.addMarker(marker)
				} else {
					// The icon is chosen in this order: the first stop gets the full transport
					// marker, variant 0 gets the empty marker, any other variant gets that
					// variant's marker, and a null variant gets the empty marker. For example,
					// routeVariant 2 at index 3 uses getVariantMarker(2).
					val stopIconId: Int = when {
						index == 0 -> {
							TransportType.getTransportStopMarker(transportType.value)
						}

						stopMarker.routeVariant != null -> {
							if (stopMarker.routeVariant == 0) {
								TransportType.getTransportStopMarkerEmpty(transportType.value)
							} else {
								TransportType.getVariantMarker(stopMarker.routeVariant)
							}
						}

						else -> TransportType.getTransportStopMarkerEmpty(transportType.value)
					}
					// The coordinates are compared exactly, so a stop only a tiny distance away
					// from skipFirstLatLon is still drawn.
					if (
						// no marker for the stop at the current position
						skipFirstLatLon != null && skipFirstLatLon.latitude == stopMarker.latLng.latitude && skipFirstLatLon.longitude == stopMarker.latLng.longitude
					) {
						continue
					}
					val marker = MarkerOptions().apply {
						position(stopMarker.latLng)
						val sourceDrawable = ContextCompat.getDrawable(context, stopIconId)?.also {
							it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
						}
						val bitmap = sourceDrawable?.let { d ->
							Bitmap.createBitmap(
								d.intrinsicWidth,
								d.intrinsicHeight,
								Bitmap.Config.ARGB_8888
							).also {
								val canvas = Canvas(it)
								d.draw(canvas)
							}
						}
						t = bitmap?.let { ApiHelpers.createBitmapDescriptor(it) }!!
						this.g = stopMarker.stopName
						this.X = .3f
						this.Y = .3f
					}
					map.addMarker(marker)
				}
			}
		}

		/**
		 * Renders a numbered cluster bubble from a layout and tags the marker with item, so the
		 * item can be read back later from the marker's tag.
		 */
		@JvmStatic
		fun addClusterMarker(
			map: Handle,
			context: MainActivity,
			pointsCount: Int?,
			lat: Double,
			lon: Double,
			item: TransportLocationItem
		) {
			val position = LatLng(lat, lon)

			val options = MarkerOptions()

			options.position(position)

			val clusterView: View =
				LayoutInflater.from(context)
					.inflate(R.layout.cluster_view, null, false)

			// A null count leaves the bubble's text empty instead of showing the word "null".
			clusterView.findViewById<TextView>(R.id.tv_cluster_count).text = pointsCount?.toString() ?: ""

			// Passing 0 as both measure specs asks for UNSPECIFIED size, so the view takes its
			// natural size; the layout call is needed so that draw has real bounds.
			clusterView.measure(0, 0);
			clusterView.layout(0, 0, clusterView.measuredWidth, clusterView.measuredHeight)

			val bitmap: Bitmap = Bitmap.createBitmap(
				clusterView.measuredWidth,
				clusterView.measuredHeight,
				Bitmap.Config.ARGB_8888
			)

			clusterView.draw(Canvas(bitmap))

			options.t = ApiHelpers.createBitmapDescriptor(bitmap)

			options.X = .5f
			options.Y = .5f
			val clusterMarker = map.addMarker(options)
			if (clusterMarker != null) clusterMarker.setTag(item)

		}

		/**
		 * Builds up to four markers at the same position: an optional time badge, an optional
		 * note, the vehicle icon (always added) and an optional heading arrow. All four are tagged
		 * with transportItem, which may be null.
		 */
		@JvmStatic
		fun addTransportLocationMarkers(
			context: Context,
			map: Handle,
			latLon: LatLng,
			elapsedTimeToDepartureInMins: String?,
			transportType: TransportLocationIconTypeEnum,
			courseAngle: Int?,
			transportItem: TransportLocationItem? = null,
			note: String? = null
		): TransportMarker {
			// The time badge is added only for a non-empty elapsedTimeToDepartureInMins, with its
			// background chosen from the icon type.
			val markerTime = if (elapsedTimeToDepartureInMins.isNullOrEmpty()) null
			else {

				val timeMarker = MarkerOptions().apply {
					position(latLon)

					X = .5f
					Y = 2.1f
					m0 = 1F

					t = ApiHelpers.createBitmapDescriptor(
						PagerUtils.createTextBadge(
							TransportType.getTransportLocationRoundBackground(transportType),
							context,
							elapsedTimeToDepartureInMins
						)
					)
				}

				map.addMarker(timeMarker)

			}

			val markerXlargeNote = if (note.isNullOrEmpty()) null
			else {
				// The y value passed to the note marker depends on whether a time badge exists:
				// 3.7 with a badge, 2.5 without.
				val y = if (markerTime != null) {
					3.7f
				} else {
					2.5f
				}
				createTimeUpdateMarker(
					context,
					map,
					latLon,
					transportType,
					note,
					y
				)
			}

			val markerIcon = MarkerOptions().apply {
				position(latLon)

				X = .5f
				Y = .5f
				m0 = 1f

				// This drawable is required; the non-null assertion turns a missing resource into
				// a crash.
				val sourceDrawable = ContextCompat.getDrawable(
					context,
					TransportType.getTransportLocationMapIndicator(transportType)
				)!!.also { it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight) }

				val bitmap = Bitmap.createBitmap(
					sourceDrawable.intrinsicWidth,
					sourceDrawable.intrinsicHeight,
					Bitmap.Config.ARGB_8888
				).also {
					val canvas = Canvas(it)
					sourceDrawable.draw(canvas)
				}
				t = ApiHelpers.createBitmapDescriptor(bitmap)

			}
			val markerIconMarker = map.addMarker(markerIcon)

			// A null courseAngle means no arrow. Otherwise the arrow drawable is chosen from the
			// icon type together with the angle.
			val markerIconArrowMarker = if (courseAngle == null) null else {
				val markerIconArrow = MarkerOptions().apply {
					position(latLon)

					X = .5f
					Y = .5f
					m0 = 1f

					val sourceDrawable = ContextCompat.getDrawable(
						context,
						TransportType.getTransportLocationMapArrow(transportType, courseAngle)
					)!!.also { it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight) }

					val bitmap = Bitmap.createBitmap(
						sourceDrawable.intrinsicWidth,
						sourceDrawable.intrinsicHeight,
						Bitmap.Config.ARGB_8888
					).also {
						val canvas = Canvas(it)
						sourceDrawable.draw(canvas)
					}
					t = ApiHelpers.createBitmapDescriptor(bitmap)

					h0 = true

				}
				map.addMarker(markerIconArrow)

			}

			// Tagging every part with the same item lets a tap on any of them resolve to the same
			// vehicle.
			markerIconMarker?.setTag(transportItem)
			markerIconArrowMarker?.setTag(transportItem)
			markerTime?.setTag(transportItem)
			markerXlargeNote?.setTag(transportItem)

			// The constructor takes the parts in the order icon, time, arrow, note, which differs
			// from the order in which they were created.
			return TransportMarker(
				markerIconMarker,
				markerTime,
				markerIconArrowMarker,
				markerXlargeNote
			)
		}

		/**
		 * Renders the planner_update_time layout into a marker at latLon and returns it.
		 */
		@JvmStatic
		fun createTimeUpdateMarker(
			context: Context,
			map: Handle,
			latLon: LatLng,
			transportType: TransportLocationIconTypeEnum,
			message: String?,
			y: Float
		): AnimationJob? {
			val options = MarkerOptions().apply {
				position(latLon)
				X = .5F
				Y = y

				m0 = 1F
			}

			val view = LayoutInflater.from(context).inflate(R.layout.planner_update_time, null, false)
			// The cast throws ClassCastException unless that layout's root view is a
			// RelativeLayout.
			val layout = view as RelativeLayout
			val timeMessage = layout.findViewById<TextView>(R.id.tv_time_update)

			// For a null or empty message, the text view keeps whatever text and colour the layout
			// defines.
			if (!message.isNullOrEmpty()) {
				val markerColor = TransportType.getTransportLocationIconColor(transportType)
				timeMessage.text = message
				timeMessage.setTextColor(
					ContextCompat.getColor(
						timeMessage.context, markerColor
					)
				)
			}

			layout.measure(
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
			)

			layout.layout(0, 0, layout.measuredWidth, layout.measuredHeight)

			// After layout(), width and height equal the measured size, so the bitmap fits the
			// view exactly.
			val bitmap = Bitmap.createBitmap(
				layout.width,
				layout.height,
				Bitmap.Config.ARGB_8888
			)
			val canvas = Canvas(bitmap)
			layout.draw(canvas)

			options.t = ApiHelpers.createBitmapDescriptor(bitmap)

			return map.addMarker(options)
		}

		/**
		 * Returns the first tariff, in list order, that has any polygon containing position. Null
		 * tariffs, null polygon lists and null polygons are skipped, and the result is null when
		 * nothing matches.
		 */
		@JvmStatic
		fun findTariffAtPoint(
			position: LatLng,
			tariffWithSubareasList: ArrayList<TariffWithSubareasList?>
		): TariffWithSubareasList? {
			for (tariff in tariffWithSubareasList) {
				if (tariff != null) {
					val polygonList = tariff.polygonList
					if (polygonList != null) {
						for (polygonWrapper in polygonList) {
							if (polygonWrapper != null) {
								// The points are copied into a new ArrayList because
								// isPointInPolygon requires an ArrayList.
								val pointsList = ArrayList(polygonWrapper.points)
								if (isPointInPolygon(position, pointsList)) {
									return tariff
								}
							}
						}
					}
				}
			}
			return null
		}

		// Ray casting over the polygon edges in radians, with longitude differences wrapped
		// into [-PI, PI) and rhumb-line (mercator) interpolation for the edge crossing test.
		@JvmStatic
		fun isPointInPolygon(point: LatLng, polygonVertices: ArrayList<LatLng>): Boolean {
			val x = point.latitude
			val y = point.longitude
			val numberOfVertices = polygonVertices.size
			if (numberOfVertices != 0) {
				val xRadians = Math.toRadians(x)
				val yRadians = Math.toRadians(y)
				// The walk starts with the last vertex as the previous point, so the edge that
				// closes the polygon, from last back to first, is tested first.
				val lastCoordinate = polygonVertices[numberOfVertices - 1]
				var xj = Math.toRadians(lastCoordinate.latitude)
				var yj = Math.toRadians(lastCoordinate.longitude)
				var intersections = 0
				for (coordinate in polygonVertices) {
					var dy = yRadians - yj
					// Wraps into [-PI, PI). For example, a difference of 350 degrees (about 6.109
					// rad) becomes 6.109 + PI = 9.25, mod 2PI = 2.967, minus PI = -0.1745, which
					// is -10 degrees.
					if (!(dy >= -Math.PI && dy < Math.PI)) {
						dy = ((dy - -Math.PI) % (2 * Math.PI) + 2 * Math.PI) % (2 * Math.PI) + -Math.PI
					}
					// If the point equals the edge's start vertex exactly, it counts as inside
					// straight away.
					if (xRadians == xj && dy == 0.0) {
						return true
					}
					val xi = Math.toRadians(coordinate.latitude)
					val yi = Math.toRadians(coordinate.longitude)
					var dyi = yi - yj
					if (!(dyi >= -Math.PI && dyi < Math.PI)) {
						dyi = ((dyi - -Math.PI) % (2 * Math.PI) + 2 * Math.PI) % (2 * Math.PI) + -Math.PI
					}

					// An edge is tested only if the point's longitude offset lies between 0 and
					// the edge's span (inclusive of 0 on the positive side), and only if neither
					// the point nor the edge ends touch a pole.
					val crosses = if (
						!(dy >= 0.0 && dy >= dyi) &&
						!(dy < 0.0 && dy < dyi) &&
						!(xRadians <= -Math.PI / 2) &&
						!(xj <= -Math.PI / 2) &&
						!(xi <= -Math.PI / 2) &&
						!(xj >= Math.PI / 2) &&
						!(xi >= Math.PI / 2) &&
						!(dyi <= -Math.PI)
					) {
						// xAtY is the edge's latitude at the point's longitude, found by linear
						// interpolation. For example, with xj at 50, xi at 52, dy at 1 and dyi at
						// 2 degrees, it gives 51 degrees.
						val dyRest = dyi - dy
						val xAtY = (xi * dy + xj * dyRest) / dyi
						// An edge with both ends at or north of the equator counts only when the
						// point is at or above the interpolated latitude, so the ray runs south.
						// With xAtY at 51, a point at 50.5 is not counted.
						if (xj >= 0.0 && xi >= 0.0 && xRadians < xAtY) {
							false
						} else if ((xj <= 0.0 && xi <= 0.0 && xRadians >= xAtY) || xRadians >= Math.PI / 2) {
							true
						} else {
							// When the edge straddles the equator, the comparison uses
							// mercator-projected latitudes, so it follows the rhumb line instead
							// of a straight line in degrees.
							PreconditionsUtil.mercator(xRadians) >=
								(PreconditionsUtil.mercator(xi) * dy + PreconditionsUtil.mercator(xj) * dyRest) / dyi
						}
					} else {
						false
					}
					if (crosses) {
						intersections++
					}
					yj = yi
					xj = xi
				}

				// An odd number of counted edges means the point is inside; an empty vertex list
				// is never inside.
				if (intersections and 1 != 0) {
					return true
				}
			}
			return false
		}

		/**
		 * Fits the camera around all the given positions with an animation and returns the update
		 * that was used. It returns null when the list is empty or when anything throws.
		 */
		@JvmStatic
		fun zoomToPositions(
			map: Handle,
			context: Context,
			padd: Int,
			listPositions: ArrayList<LatLng>
		): MapTileResult? {
			try {
				val boundsBuilder = PolygonPointsBuilder()

				for (point in listPositions) {
					boundsBuilder.add(point)
				}

				// The bounds are built only for a non-empty list, because a LatLngBounds builder
				// with no points cannot build. The call passes the screen width as the width, padd
				// as the height and 30 as the padding.
				if (listPositions.isNotEmpty()) {
					val result = CameraUpdateFactory.newLatLngBounds(
						boundsBuilder.build(),
						context.resources.displayMetrics.widthPixels,
						padd, 30
					)
					map.animateCamera(result)
					return result
				}
				// With no positions, the camera jumps to the fixed default centre at zoom 12.
				moveCameraToPosition(map, null)
			} catch (e: Exception) {
				// camera update failures are ignored
			}
			return null
		}

		/**
		 * Draws a route either from shapesLocations, one polyline per shape, or, when
		 * shapesLocations is null, from validRoutePoints, one polyline per segment. Afterwards it
		 * places the stop markers.
		 */
		@JvmStatic
		fun drawRoutes(
			context: Context,
			map: Handle,
			validRoutePoints: ArrayList<List<LatLng>>,
			transportType: TransportType,
			stopList: List<StopMarker>? = null,
			shapesLocations: List<Shape>? = null,
			isBicycleLane: Boolean = false
		) {
			val allLocations = arrayListOf<LatLng>()
			if (shapesLocations != null) {
				for (shape in shapesLocations.sortedWith(ItemComparator(11))) {
					val validShapes = arrayListOf<LatLng>()
					for (each in shape.positions!!) {
						// Points with a latitude or longitude of exactly 0.0 are dropped before
						// drawing.
						if ((each.latitude != 0.0 && each.longitude != 0.0)) {
							validShapes.add(each)
							allLocations.add(each)
						}
					}

					// A shape with a non-zero routeVariant takes that variant's colour; a variant
					// of 0 or null takes the transport's own colour.
					val colorRes =
						if (shape.routeVariant != null && shape.routeVariant != 0) TransportType.getVariantColor(
							shape.routeVariant
						)
						else if (shape.routeVariant == null) TransportType.getTransportColor(transportType.value)
						else TransportType.getTransportColor(transportType.value)

					addPolyline(
						map = map,
						polylineList = validShapes,
						previousLocation = null,
						color = ContextCompat.getColor(context, colorRes)
					)
				}
			} else {
				for (segment in validRoutePoints) {
					val validSegmentPoints = arrayListOf<LatLng>()
					// The last segment takes the transport colour, and earlier ones take the
					// variant colour counted back from the end. With 3 segments, index 0 uses
					// variant 2, index 1 uses variant 1 and index 2 uses the transport colour.
					// indexOf finds the first equal list, so equal segments share one colour.
					val color = validRoutePoints.indexOf(segment).let {
						if (it == validRoutePoints.size - 1) {
							TransportType.getTransportColor(transportType.value)

						} else TransportType.getVariantColor(validRoutePoints.size - 1 - it)
					}
					val segmentColor = ContextCompat.getColor(context, color)
					for (each in segment) {
						if (!(each.latitude != 0.0 && each.longitude != 0.0)) continue

						validSegmentPoints.add(each)
						allLocations.add(each)
					}

					addPolyline(
						map = map,
						polylineList = validSegmentPoints,
						previousLocation = null,
						color = segmentColor
					)

				}
			}

			// Without a bicycle lane, the stops go to addStopMarkersSkipping with no skip point
			// and no badge, so its first stop gets the full marker.
			stopList?.let { stopsWithVariants ->
				if (!isBicycleLane) {
					addStopMarkersSkipping(stopsWithVariants, null, map, context, transportType, null)
				} else {
					// the first stop of the default route variant gets the full stop marker
					val transportStopDefaultRemovedVariant =
						stopsWithVariants.firstOrNull { it.routeVariant == null || it.routeVariant == 0 }

					stopsWithVariants.forEach {
						// The same icon order as addStopMarkersSkipping, except that the full
						// marker goes to the first default-variant stop instead of index 0.
						// Nothing is skipped here.
						val stopIconId: Int = when {
							it == transportStopDefaultRemovedVariant -> {
								TransportType.getTransportStopMarker(transportType.value)
							}

							it.routeVariant != null -> {
								if (it.routeVariant == 0) {
									TransportType.getTransportStopMarkerEmpty(transportType.value)
								} else {
									TransportType.getVariantMarker(it.routeVariant)
								}
							}

							else -> TransportType.getTransportStopMarkerEmpty(transportType.value)
						}
						val marker = MarkerOptions().apply {
							position(it.latLng)
							val sourceDrawable = ContextCompat.getDrawable(context, stopIconId)?.also { d ->
								d.setBounds(0, 0, d.intrinsicWidth, d.intrinsicHeight)
							}
							val bitmap = sourceDrawable?.let { d ->
								Bitmap.createBitmap(
									d.intrinsicWidth,
									d.intrinsicHeight,
									Bitmap.Config.ARGB_8888
								).also { bitmap ->
									val canvas = Canvas(bitmap)
									d.draw(canvas)
								}
							}
							t = bitmap?.let { b -> ApiHelpers.createBitmapDescriptor(b) }!!
							this.g = it.stopName
							this.X = .3f
							this.Y = .3f
						}
						map.addMarker(marker)
					}
				}
			}

		}

		/**
		 * Adds one polyline through polylineList. When previousLocation is non-null, it is passed
		 * to setItems on the added line. color must already be a resolved colour int, not a
		 * resource id.
		 */
		@JvmStatic
		fun addPolyline(map: Handle, polylineList: ArrayList<LatLng>, previousLocation: List<LatLng>?, color: Int) {
			val options = PolylineOptions().apply {
				Z = true
				addAll(polylineList)
			}
			map.addPolylineOptions(options).apply {
				previousLocation?.let { this.setItems(it) }
				setColor(color)
			}
		}

		/**
		 * Draws a single polyline in the transport colour through the non-zero points. With
		 * stopList, the stops are placed by addStopMarkersSkipping; without it, only the first
		 * point gets a marker, and only when firstStopNumberName is given.
		 */
		@JvmStatic
		fun drawLineWithStops(
			context: Context,
			googleMap: Handle,
			validRoutePoints: ArrayList<LatLng>,
			transportType: TransportType,
			firstStopNumberName: String? = null,
			previousLocation: List<LatLng>? = null,
			isBicycleLane: Boolean = true,
			stopList: List<StopMarker>? = null,
			skipLatLon: LatLng? = null
		) {
			val allLocations = arrayListOf<LatLng>()

			for (each in validRoutePoints) {
				if (!(each.latitude != 0.0 && each.longitude != 0.0)) continue

				allLocations.add(each)
			}

			val options = PolylineOptions().apply {
				Z = true
				addAll(allLocations)
			}
			googleMap.addPolylineOptions(options).apply {
				previousLocation?.let { this.setItems(it) }
				val color = TransportType.getTransportColor(transportType.value)
				setColor(ContextCompat.getColor(context, color))

			}

			// When both stopList and firstStopNumberName are null, no stop markers are added.
			if (stopList == null) {
				if (firstStopNumberName != null) {
					addFirstStopMarker(allLocations, googleMap, context, transportType, firstStopNumberName, isBicycleLane)
				}
			} else {
				addStopMarkersSkipping(
					stopList = stopList,
					skipFirstLatLon = skipLatLon,
					map = googleMap,
					context = context,
					transportType = transportType,
					firstStopNumberName = firstStopNumberName
				)
			}

		}

		/**
		 * One stage of a planned journey: its line through [polylineCords] in the transport's colour,
		 * with [trackPatterns] (a walk's dashes) and the stop markers ([stops], or the first point with
		 * [trackNumber]); the stop at [nextCords], where the next ride starts, is left to that ride.
		 */
		@JvmStatic
		fun drawRoute(
			context: Context,
			map: Handle,
			polylineCords: List<LatLng>,
			transportType: TransportType,
			trackNumber: String?,
			trackPatterns: List<PatternItem>? = null,
			nextCords: LatLng? = null,
			stops: List<StopMarker>?
		) {
			// isBicycleLane keeps its default of true, so when stops is null, the first point of a
			// WAIT or WALK stage gets the empty stop marker.
			@Suppress("UNCHECKED_CAST")
			drawLineWithStops(
				context, map, ArrayList(polylineCords), transportType, trackNumber,
				previousLocation = trackPatterns as List<LatLng>?, stopList = stops, skipLatLon = nextCords
			)
		}

		/**
		 * Marks only the first point; every later point is passed over.
		 */
		@JvmStatic
		fun addFirstStopMarker(
			points: ArrayList<LatLng>,
			map: Handle,
			context: Context,
			transportType: TransportType,
			firstStopNumberName: String,
			showEmptyMarker: Boolean
		) {
			for ((index, point) in points.withIndex()) {
				if (index == 0) {
					// Types other than WAIT and WALK get the numbered badge; WAIT and WALK get the
					// empty stop icon, and only when showEmptyMarker is true.
					if (transportType.value != TransportType.WAIT.value && transportType.value != TransportType.WALK.value) {
						val markerStopNumber = MarkerOptions().apply {
							position(point)
							t = ApiHelpers.createBitmapDescriptor(
								PagerUtils.createStopBadge(context, firstStopNumberName, transportType)
							)
							X = .5f
							Y = .5f
						}
						map.addMarker(markerStopNumber)
						continue
					}
					val stopIconId: Int = TransportType.getTransportStopMarkerEmpty(transportType.value)
					if (showEmptyMarker) {
						val markerStopIcon = MarkerOptions().apply {
							position(point)
							val sourceDrawable = ContextCompat.getDrawable(context, stopIconId)?.also {
								it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
							}
							val bitmap = sourceDrawable?.let { d ->
								Bitmap.createBitmap(
									d.intrinsicWidth,
									d.intrinsicHeight,
									Bitmap.Config.ARGB_8888
								).also { bitmap ->
									val canvas = Canvas(bitmap)
									d.draw(canvas)
								}
							}
							t = bitmap?.let { ApiHelpers.createBitmapDescriptor(it) }!!

							X = .5f

							Y = .5f
						}
						map.addMarker(markerStopIcon)
					}
				}
			}
		}

		/**
		 * Picks a centre and zoom level, then jumps the camera there without animation.
		 */
		@JvmStatic
		fun moveCameraToPosition(googleMap: Handle, lastPosition: GoogleMapsPosition?) {
			val cameraCenterLat: Double
			val cameraCenterLon: Double
			val cameraLvlZoom: Float

			// With no saved position, the camera uses the fixed default centre at zoom 12.
			if (lastPosition == null) {
				cameraCenterLat = 50.06143
				cameraCenterLon = 19.93658
				cameraLvlZoom = 12f
			} else {
				val lat: Double? = lastPosition.lat
				val lon: Double? = lastPosition.lon
				val lvl: Float? = lastPosition.lvlZoom
				// If any saved field is null, the camera stays where it is.
				if (lvl == null || lat == null || lon == null) {
					return
				}

				// A saved latitude or longitude that counts as zero falls back to the default
				// centre, but at zoom 15.
				if (PreconditionsUtil.isZeroValue(lat) || PreconditionsUtil.isZeroValue(lon)) {
					cameraLvlZoom = 15f
					cameraCenterLat = 50.06143
					cameraCenterLon = 19.93658
				} else {
					cameraLvlZoom = lvl
					cameraCenterLat = lat
					cameraCenterLon = lon
				}
			}
			moveCamera(googleMap, cameraCenterLat, cameraCenterLon, cameraLvlZoom)
		}

		/**
		 * Moves the camera at once; unlike animateCamera, this does not animate.
		 */
		@JvmStatic
		fun moveCamera(googleMap: Handle, lat: Double, lon: Double, zoom: Float) {
			googleMap.moveCamera(
				CameraUpdateFactory.newLatLngZoom(
					LatLng(lat, lon), zoom
				)
			)
		}

		/**
		 * Returns 0 when the stack held by ContextHolder is null or empty.
		 */
		@JvmStatic
		fun getActivityCount() = ContextHolder.activityStack.takeIf { !it.isNullOrEmpty() }?.size ?: 0

		/**
		 * Matches the exact class, not subclasses, and returns the first match in the stack's
		 * iteration order, which runs from the bottom of the stack.
		 */
		@JvmStatic
		fun findActivity(clazz: Class<*>): Activity? = ContextHolder.activityStack!!.find { it?.javaClass == clazz }
	}
}
