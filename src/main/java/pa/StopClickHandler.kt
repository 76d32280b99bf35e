package pa

import pl.bralenor.mka.imka.entity.TariffWithSubareasList

/** A screen listing parking zones: a tap on a zone's row (i0_2 kind 5) hands the zone to it. */
interface StopClickHandler {
    fun onZoneClick(tariff: TariffWithSubareasList)
}
