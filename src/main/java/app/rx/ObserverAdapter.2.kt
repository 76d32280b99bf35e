// The case of app.rx.ObserverAdapter.onNext moved out unchanged: type 2 (the CICO route sheet of
// CICOInformationActivity) calls the screen's viewModel.beaconEntity (its view model is a lazy value
// whose beacon is named otherwise) and updateCheckInView, which stands nowhere, and nothing
// subscribes type 2. It goes back into ObserverAdapter.kt when those come in.
package app.rx

import pl.bralenor.mka.imka.bus.busEntity.cico.CurrentStop
import pl.bralenor.mka.imka.ui.cico.CICOInformationActivity
import app.cico.sheets.BusRouteFragment

			2 -> {
				if (t is CurrentStop) {
					val activity = (target as BusRouteFragment).activity as CICOInformationActivity
					val beaconEntity = activity.viewModel.beaconEntity
				} else if (t is BoolValue) {
					// True closes the hosting activity. False keeps it open and only resets its
					// check-in view.
					if (t.value) {
						val activity = (target as BusRouteFragment).activity
						activity?.finish()
					} else {
						val activity = (target as BusRouteFragment).activity as CICOInformationActivity
						activity.updateCheckInView(false)
					}
				}
			}
