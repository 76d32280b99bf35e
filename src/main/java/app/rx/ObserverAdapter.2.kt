// Cases of app.rx.ObserverAdapter moved out unchanged: type 2 (the CICO route sheet of
// CICOInformationActivity) calls the screen's viewModel.beaconEntity and updateCheckInView, which stand
// nowhere, and nothing subscribes type 2; the light-version sign-in case (else) needs
// app.facebook.FacebookErrorEvent, which stands nowhere (the sign-in runs through activation.ui.ObserverAdapter).
// They go back into ObserverAdapter.kt when those come in.
package app.rx

import android.widget.Button
import android.widget.RelativeLayout
import pl.bralenor.mka.imka.bus.busEntity.cico.CurrentStop
import pl.bralenor.mka.imka.ui.cico.CICOInformationActivity
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.LoginImkaLightActivity
import app.cico.sheets.BusRouteFragment
import app.facebook.FacebookErrorEvent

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
			else -> {
				if (t is FacebookErrorEvent) {
					val progressLayout = (target as LoginImkaLightActivity).findCachedViewById(ViewIds.btn_authorize_by_facebook) as Button
					progressLayout.isEnabled = true
					val facebookProgress = target.findCachedViewById(ViewIds.progressbar_facebook) as RelativeLayout
					target.unBlockUI(facebookProgress)
					val requestError = t.error
					// Only this exact error/sub-error pair resets the login; any other Facebook
					// error only re-enables the button and unblocks the UI.
					if (requestError.errorCode == 190 && requestError.subErrorCode == 458) (target as LoginImkaLightActivity).resetFacebookLogin()
				}
			}
			2 -> {}
			else -> {
				// Same recovery as a FacebookErrorEvent, without the login reset.
				val progressLayout = (target as LoginImkaLightActivity).findCachedViewById(ViewIds.btn_authorize_by_facebook) as Button
				progressLayout.isEnabled = true
				val facebookProgress = target.findCachedViewById(ViewIds.progressbar_facebook) as RelativeLayout
				target.unBlockUI(facebookProgress)
			}
			2 -> {}
			else -> {
				(target as LoginImkaLightActivity).let {
					// Completion only re-enables the button and leaves the progress overlay as it
					// is.
					val loginButton = (target as LoginImkaLightActivity).findCachedViewById(ViewIds.btn_authorize_by_facebook) as Button
					loginButton.isEnabled = true
				}
			}
