// The parts of TransportMapMarkers.kt that do not compile yet, unchanged and in their order; each moves back
// when its issue brings in what it needs:
// findTariffAtPoint needs pl.bralenor.mka.imka.entity.TariffWithSubareasList (city parking).

// ---- members of its companion object ----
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

