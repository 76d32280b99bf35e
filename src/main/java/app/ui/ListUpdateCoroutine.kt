/*
 * Runs replaceAllEntriesTask for the given vehicle list on the IO dispatcher, and the caller stays
 * suspended until it finishes.
 */
package app.ui

import app.parking.dao.VehiclesDao
import pl.bralenor.mka.imka.entity.spp.VehiclesItem as Vehicle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun updateItems(vehiclesDao: VehiclesDao, vehicles: List<Vehicle?>) {
    withContext(Dispatchers.IO) {
        replaceAllEntriesTask(vehiclesDao, vehicles)
    }
}
