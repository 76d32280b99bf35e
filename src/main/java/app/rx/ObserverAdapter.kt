/*
 * Routes items from an Rx stream to one Android component, with the integer fixed at construction
 * choosing both the component class and the events handled. Type 3 stops beacon ranging and
 * empties a BeaconService's collections. Type 4 drives MainActivity's beacon and trip state from
 * check-in, selection, refresh and end-of-trip events. Any other type handles Facebook login
 * errors on LoginImkaLightActivity. For types 2, 3 and 4, onError and onComplete do nothing;
 * otherwise they restore that activity's login button.
 */
package app.rx

import android.content.ComponentCallbacks
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.SeekBar

import java.util.Date

import pl.bralenor.mka.imka.bus.busEntity.cico.UpdateCICO
import pl.bralenor.mka.imka.entity.beacon.BeaconEntityExt
import pl.bralenor.mka.imka.service.BeaconService
import pl.bralenor.mka.imka.ui.BaseBluetoothActivity
import pl.bralenor.mka.imka.ui.MainActivity
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.LoginImkaLightActivity

import app.values.BoolValue
import app.values.ClearBeaconsEvent
import app.values.ListReloadEvent
import app.values.LongValue
import app.values.MainRefreshEvent
import app.values.OffsetResetEvent
import app.values.OffsetValue
import app.holder.Registry
import app.ui.ids.ViewIds
import app.error.ErrorHolder as FacebookErrorEvent
import io.reactivex.observers.DisposableObserver as BaseObserver

// Observer whose behaviour is selected by [type]; [target] is the object it reports to.
class ObserverAdapter : BaseObserver<Any> {
	val type: Int
	/**
	 * Held untyped and cast in each branch, so a target of the wrong class throws
	 * ClassCastException on the first event.
	 */
	val target: Any

	constructor(callbacks: ComponentCallbacks, type: Int) : super() {
		this.type = type
		target = callbacks
	}

	override fun onNext(t: Any) {
		when (type) {
			3 -> {
				if (t is ClearBeaconsEvent) {
					val manager = (target as BeaconService).beaconManager
					manager.stopRanging()
					target.items.clear()
					target.cache.clear()
				}
			}
			4 -> {
				// Copies check-out time to nextStop and check-in time to currentStop, then calls
				// d(). Nothing happens when the adapter or its entry is null.
				if (t is UpdateCICO) {
					val json = (target as MainActivity).adapter
					if (json != null) {
						val beacon = json.h as BeaconEntityExt?
						if (beacon != null) {
							beacon.nextStop = t.checkOutTime
							val current = json.h as BeaconEntityExt?
							current?.currentStop = t.checkInTime
							json.d()
						}
					}
				} else if (t is LongValue) {
					val activity = target as MainActivity
					val courseId = t.value
					// Picks the first discount entry whose course id equals the value; for
					// example, value 42 selects the first entry with course.id 42.
					val selected = activity.viewModel.discountList.firstOrNull { (it as BeaconEntityExt?)?.course?.id == courseId } as BeaconEntityExt?
					if (selected != null) {
						activity.viewModel.beaconEntityLiveData.k(selected)
						(activity.viewModel.beaconEntityLiveData.d() as BeaconEntityExt?)?.let {
							// ciStopId and ciTime are set before saveBeaconEntity, so the saved
							// entity includes them; only then does the trip start.
							it.ciStopId = (activity.viewModel.beaconEntityLiveData.d() as BeaconEntityExt?)?.currentStop
						}
						(activity.viewModel.beaconEntityLiveData.d() as BeaconEntityExt?)?.ciTime = Date().time
						activity.viewModel.saveBeaconEntity()
						activity.selectBeacon(selected)
						BaseBluetoothActivity.startTrip(activity, 3)
					}
					// Runs whether or not a match was found: it publishes false, cancels any
					// confirm timer and resets the slider.
					Registry.components.onNext(BoolValue(false))
					val timer = activity.confirmTimer
					timer?.cancel()
					(activity.findCachedViewById(ViewIds.slide_to_confirm) as SeekBar).progress = 89
				} else if (t is OffsetValue)
					(target as MainActivity).endTrip(t.value)
				else if (t is MainRefreshEvent)
					(target as MainActivity).resetAndRefresh()
				else if (t is ListReloadEvent) {
					val activity = target as MainActivity
					activity.reloadList()
				} else if (t is OffsetResetEvent) {
					// Unlike OffsetValue, which passes its value, this ends the trip with null.
					val activity = target as MainActivity
					activity.endTrip(null)
				}
			}
			else -> {
				// Also reached for type 2.
				if (t is FacebookErrorEvent) {
					val progressLayout = (target as LoginImkaLightActivity).findCachedViewById(ViewIds.btn_authorize_by_facebook) as Button
					progressLayout.isEnabled = true
					val facebookProgress = target.findCachedViewById(ViewIds.progressbar_facebook) as RelativeLayout
					target.unBlockUI(facebookProgress)
					val requestError = t.error
					// The login is reset only for error code 190 with subcode 458; other errors
					// just re-enable the UI.
					if (requestError.errorCode == 190 && requestError.subErrorCode == 458) (target as LoginImkaLightActivity).resetFacebookLogin()
				}
			}
		}
	}

	override fun onError(e1: Throwable) {
		when (type) {
			2 -> {}
			3 -> {}
			4 -> {}
			else -> {
				// Same UI restore as the error-event branch of onNext, without the login reset.
				val progressLayout = (target as LoginImkaLightActivity).findCachedViewById(ViewIds.btn_authorize_by_facebook) as Button
				progressLayout.isEnabled = true
				val facebookProgress = target.findCachedViewById(ViewIds.progressbar_facebook) as RelativeLayout
				target.unBlockUI(facebookProgress)
			}
		}
	}

	override fun onComplete() {
		when (type) {
			2 -> {}
			3 -> {}
			4 -> {}
			else -> {
				(target as LoginImkaLightActivity).let {
					// Only the button is re-enabled; the progress layout is left as it is.
					val loginButton = (target as LoginImkaLightActivity).findCachedViewById(ViewIds.btn_authorize_by_facebook) as Button
					loginButton.isEnabled = true
				}
			}
		}
	}
}
