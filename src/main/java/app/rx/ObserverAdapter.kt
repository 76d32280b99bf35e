package app.rx

import android.content.ComponentCallbacks
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.SeekBar

import java.util.Date

import pl.bralenor.mka.imka.bus.busEntity.cico.CurrentStop
import pl.bralenor.mka.imka.bus.busEntity.cico.UpdateCICO
import pl.bralenor.mka.imka.entity.beacon.BeaconEntityExt
import pl.bralenor.mka.imka.service.BeaconService
import pl.bralenor.mka.imka.ui.MainActivity
import pl.bralenor.mka.imka.ui.cico.CICOInformationActivity
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.LoginImkaLightActivity

import app.values.BoolValue
import app.values.ClearBeaconsEvent
import app.values.ListReloadEvent
import app.values.LongValue
import app.values.MainRefreshEvent
import app.values.OffsetResetEvent
import app.values.OffsetValue
import app.holder.Registry
import app.cico.sheets.BusRouteFragment
import app.ui.ids.ViewIds
import app.facebook.FacebookErrorEvent
import app.observers.BaseObserver
import app.queue.QueueDrainBase

// Observer whose behaviour is selected by [type]; [target] is the object it reports to.
class ObserverAdapter : BaseObserver<Any> {
	/**
	 * Picks the branch in onNext, onError and onComplete. Each branch casts target to one fixed
	 * class, so a target of another class makes that branch throw ClassCastException.
	 */
	val type: Int
	val target: Any

	constructor(callbacks: ComponentCallbacks, type: Int) : super() {
		this.type = type
		target = callbacks
	}

	constructor(parent: QueueDrainBase, type: Int) : super() {
		this.type = type
		target = parent
	}

	override fun onNext(t: Any) {
		when (type) {
			0 -> {
				val f = target as SecondPinDialog
				f.onBoundary()
			}
			1 -> {
				val f = target as BoundaryWindowObserver
				// The item is queued before enter() is checked, and drainLoop runs only when
				// enter() returns true.
				f.queue.offer(WindowCommand(null, t))
				if (f.enter())
					f.drainLoop()
			}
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
			3 -> {
				if (t is ClearBeaconsEvent) {
					val manager = (target as BeaconService).beaconManager
					manager.stopRanging()
					target.beacons.clear()
					target.beaconHistory.clear()
				}
			}
			4 -> {
				if (t is UpdateCICO) {
					val json = (target as MainActivity).cicoPanel
					if (json != null) {
						val beacon = json.h as BeaconEntityExt?
						if (beacon != null) {
							beacon.setNextStop(t.nextStop)
							val current = json.h as BeaconEntityExt?
							current?.setCurrentStop(t.currentStop)
							json.d()
						}
					}
				} else if (t is LongValue) {
					val activity = target as MainActivity
					val courseId = t.value
					val selected = activity.viewModel.beacons.firstOrNull { (it as BeaconEntityExt?)?.getCourse()?.getId() == courseId } as BeaconEntityExt?
					if (selected != null) {
						// The selection is stored first and then read back through d(), so the
						// stop id and time are set on the stored beacon before saveCheckIn
						// persists it.
						activity.viewModel.selectedBeacon.k(selected)
						(activity.viewModel.selectedBeacon.d() as BeaconEntityExt?)?.let {
							it.setCiStopId((activity.viewModel.selectedBeacon.d() as BeaconEntityExt?)?.currentStop)
						}
						(activity.viewModel.selectedBeacon.d() as BeaconEntityExt?)?.setCiTime(Date().time)
						activity.viewModel.saveCheckIn()
						activity.showBeaconDetails(selected)
						activity.setBluetoothState(3)
					}
					// Posted whether or not a beacon matched courseId.
					Registry.bus.onNext(BoolValue(false))
					val timer = activity.confirmTimer
					timer?.cancel()
					(activity.findCachedViewById(ViewIds.slide_to_confirm) as SeekBar).progress = 89
				} else if (t is OffsetValue)
					(target as MainActivity).applyOffset(t.value)
				else if (t is MainRefreshEvent)
					(target as MainActivity).refreshMainView()
				else if (t is ListReloadEvent) {
					val activity = target as MainActivity
					activity.reloadList()
				} else if (t is OffsetResetEvent) {
					val activity = target as MainActivity
					activity.applyOffset(null)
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
		}
	}

	override fun onError(e1: Throwable) {
		when (type) {
			0 -> {
				val f = target as SecondPinDialog
				f.onError(e1)
			}
			1 -> {
				val f = target as BoundaryWindowObserver
				// Both subscriptions are disposed before the error is passed on, so no further
				// items reach the target after its terminal event.
				f.boundaryDisposable.dispose()
				f.upstreamDisposable.dispose()
				f.onError(e1)
			}
			// Errors and completion are ignored for types 2 to 4.
			2 -> {}
			3 -> {}
			4 -> {}
			else -> {
				// Same recovery as a FacebookErrorEvent, without the login reset.
				val progressLayout = (target as LoginImkaLightActivity).findCachedViewById(ViewIds.btn_authorize_by_facebook) as Button
				progressLayout.isEnabled = true
				val facebookProgress = target.findCachedViewById(ViewIds.progressbar_facebook) as RelativeLayout
				target.unBlockUI(facebookProgress)
			}
		}
	}

	override fun onComplete() {
		when (type) {
			0 -> {
				val f = target as SecondPinDialog
				f.onComplete()
			}
			1 -> {
				val f = target as BoundaryWindowObserver
				f.onComplete()
			}
			2 -> {}
			3 -> {}
			4 -> {}
			else -> {
				(target as LoginImkaLightActivity).let {
					// Completion only re-enables the button and leaves the progress overlay as it
					// is.
					val loginButton = (target as LoginImkaLightActivity).findCachedViewById(ViewIds.btn_authorize_by_facebook) as Button
					loginButton.isEnabled = true
				}
			}
		}
	}
}
