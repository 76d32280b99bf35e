// Cases 4 and 5 of ActionRunnable.execute()'s when(secret), for the city parking screens (the city list of
// ChooseCityActivity, which stands nowhere in the tree, and the missing app.parking.CityAdapter and
// ActiveParkingAdapter; nothing in the tree builds these two kinds), moved here unchanged with the imports only
// they use; they go back into ActionRunnable.kt when those screens come in.
import pl.bralenor.mka.imka.entity.spp.City
import pl.bralenor.mka.imka.response.spp.ParkingActiveListItem
import pl.bralenor.mka.imka.ui.spp.ActiveParkingActivity
import pl.bralenor.mka.imka.ui.spp.ChooseCityActivity
import pl.bralenor.mka.imka.ui.spp.SelectParkingZoneActivity
import app.parking.CityAdapter
import app.parking.ActiveParkingAdapter

            4 -> {
                val listener = (param1 as CityAdapter).listener
                if (listener != null) {
                    val city = param2 as City
                    val activity = listener as ChooseCityActivity
                    // Selection mode only hands a city back to the caller when a city was already
                    // chosen. The first pick, or mode 0, always goes on to zone selection.
                    if (activity.viewModel.city != null && activity.viewModel.selectionMode != 0) {
                        activity.viewModel.city = city
                        activity.returnSelectedCity()
                    } else {
                        val intent = Intent(activity, SelectParkingZoneActivity::class.java)
                        intent.putExtra("city", city)
                        val selectedCity = activity.viewModel.city
                        // a different city invalidates the previously chosen tariff
                        if (!(selectedCity != null && selectedCity.id == city.id)) {
                            activity.viewModel.tariff = null
                        }
                        // The tariff is cleared before it is put into the intent, so the zone
                        // screen gets null rather than a tariff from another city.
                        intent.putExtra("tariff", activity.viewModel.tariff)
                        // The city is stored only after the comparison above. Storing it earlier
                        // would always make the ids match.
                        activity.viewModel.city = city
                        activity.startActivityForResult(intent, 1008)
                    }
                }
            }

            5 -> {
                val listener = (param1 as ActiveParkingAdapter).listener
                if (listener != null) {
                    val item = param2 as ParkingActiveListItem
                    (listener as ActiveParkingActivity).onParkingClick(item)
                }
            }

