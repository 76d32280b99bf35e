// The parts of TransportMapMarkers.kt that do not compile yet, unchanged and in their order; each moves back
// when its issue brings in what it needs: loadTransportLocations needs app.authorize.AuthorizeCoroutine
// (a copy of coroutines internals, kept out) and BeaconViewModel; addClusterMarker needs MainActivity;
// findTariffAtPoint needs pl.bralenor.mka.imka.entity.TariffWithSubareasList (city parking).

// ---- members of class TransportMapMarkers ----
	@Synchronized
	fun loadTransportLocations(
		context: Context,
		httpServices: ImkaApi,
		authorizeApplication: AuthorizeApplication?,
		transportLocationList: c0_2<*>,
		map: Handle?,
		mainModelView: BeaconViewModel,
		_errorMsg: c0_2<*>,
		editText: EditText?
	): DialogHolder {
		// Runs AuthorizeCoroutine on the io dispatcher and returns its handle at once, without
		// waiting for the result.
		return CoroutineLauncher.launch(
			ScopeFactory.create(AppDispatchers.io),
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

// ---- members of its companion object ----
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

			clusterView.findViewById<TextView>(R.id.tv_cluster_count).text = pointsCount?.toString() ?: ""

			// Both specs 0 are UNSPECIFIED, so the view takes its natural size. Layout must run
			// before draw, or the bitmap would have no size to draw into.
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
			// The tag lets a tap on the cluster marker give back the item.
			if (clusterMarker != null) clusterMarker.setTag(item)

		}

		@JvmStatic
		fun findTariffAtPoint(
			position: LatLng,
			tariffWithSubareasList: ArrayList<TariffWithSubareasList?>
		): TariffWithSubareasList? {
			// The first tariff in list order whose polygon holds the point wins. Null tariffs,
			// polygon lists and polygons are skipped.
			for (tariff in tariffWithSubareasList) {
				if (tariff != null) {
					val polygonList = tariff.polygonList
					if (polygonList != null) {
						for (polygonWrapper in polygonList) {
							if (polygonWrapper != null) {
								val pointsList = polygonWrapper.points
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

