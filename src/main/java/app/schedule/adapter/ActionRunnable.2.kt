// Cases 4 and 5 of ActionRunnable.execute()'s when(secret), for the city parking screens (the city list of
// ChooseCityActivity, which stands nowhere in the tree, and the missing app.parking.CityAdapter and
// ActiveParkingAdapter; nothing in the tree builds these two kinds), moved here unchanged with the imports only
// they use; they go back into ActionRunnable.kt when those screens come in.
// Cases 0 (the timetable favourites of SchedulesActivity), 8 (ProfileFragment's add-profile button) and 14
// (PaymentSettingsForOperatorsActivity), moved here unchanged with the imports only they use, so ActionRunnable.kt
// builds with the main screen; they go back when SchedulesActivity, ProfileFragment and the payment settings come in.
import pl.bralenor.mka.imka.ui.profilling.AddEditExtraProfileActivity
import pl.bralenor.mka.imka.ui.schedules.SchedulesActivity
import pl.bralenor.mka.imka.ui.settings.PaymentSettingsForOperatorsActivity
import app.users.ProfileFragment
import app.schedule.dao.ScheduleDaoBase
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

            0 -> {
                val listener = (param1 as ScheduleFavouriteHolder).listener
                if (listener != null) {
                    val favourite = param2 as ScheduleFavourite
                    val activity = listener as SchedulesActivity
                    // When there is no network nothing happens: the UI is not blocked and no
                    // request is sent.
                    if (NetworkUtils.isNetworkAvailable(activity)) {
                        activity.blockUI(activity.getCachedView(ViewIds.progressbar) as RelativeLayout)
                        val viewModel = activity.viewModel
                        val date = Date()
                        viewModel.selectedFavourite = favourite
                        val request = favourite.request
                        viewModel.timetableRequest = request
                        if (request != null) {
                            // The schedule date is the moment of the click, so reopening a
                            // favourite always asks for the timetable from now on.
                            request.scheduleDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(date)
                        }
                        ScheduleDaoBase.fetchTimetable(
                            viewModel.timetableRequest!!,
                            viewModel.httpServices,
                            viewModel.authorizeApplication,
                            activity,
                            viewModel.mutableError,
                            viewModel.mutableResult
                        )
                    }
                }
            }

            8 -> {
                val fragment = param1 as ProfileFragment
                // At most 4 profiles are allowed. With 3 existing the add screen opens, and with 4
                // the info dialog explains the limit of 4.
                if (fragment.profileViewModel.profiles.size < 4) {
                    val context = param2 as Context
                    (context as AppCompatActivity).window.setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    )

                    val intent = Intent(
                        fragment.myContext,
                        AddEditExtraProfileActivity::class.java
                    )

                    fragment.startActivityForResult(intent, 1004)
                } else {
                    val context = param2 as Context
                    val dialog = InfoDialog(
                        context,
                        fragment.getString(R.string.can_not_add_profile),
                        fragment.getString(R.string.can_not_add_profile_info, 4)
                    )
                    // The dialog cannot be dismissed by back or by tapping outside it.
                    dialog.setCancelable(false)
                    dialog.show()
                }
            }

            14 -> {
                (param1 as TextView).visibility = View.GONE
                (param2 as PaymentSettingsForOperatorsActivity).updatePayForAllSwitch()
                (param2 as PaymentSettingsForOperatorsActivity).updateOtherServicesSwitch()
            }

