// Members R8 merged into TransportMapMarkers that serve only library internals (OkHttp's cipher-suite
// lookup by Java name, the Facebook SDK's integrity detector, ExoPlayer's seek map and extractor
// input, a message-digest key and a Long supplier of a preferences flag). Moved here unchanged; this
// file stays out of the build, and TransportMapMarkers keeps the app's own members.
package map.markers

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.c0_2
import api.ImkaApi
import app.authorize.AuthorizeCoroutine
import app.authorize.TransportMarker
import app.beacon.BeaconViewModel
import app.dispatch2.AppDispatchers
import app.dispatch2.DialogHolder
import app.repository.ItemComparator
import util.CameraUpdates
import app.vision.CoroutineLauncher
import app.vision.PagerUtils
import app.vision.ScopeFactory
import com.google.android.gms.maps.CameraUpdate as MapTileResult
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import compat.ColorCompat
import compat.Storage
import crash.CrashShield
import extractor.TimeoutValue
import extractor.ValueKey
import extractor.WaitingPaymentParkingHolder
import handlers.StopClickHandler
import holders.PaymentMethodHolder
import keys.AppStrings
import com.google.android.gms.maps.GoogleMap as Handle
import maps.*
import mtml.MtmlMethod
import mtml.MtmlRunner
import com.google.android.gms.maps.model.Marker as AnimationJob
import com.google.android.gms.maps.model.LatLngBounds.Builder as PolygonPointsBuilder
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.entity.AuthorizeApplication
import pl.bralenor.mka.imka.entity.GoogleMapsPosition
import pl.bralenor.mka.imka.entity.StopMarker
import pl.bralenor.mka.imka.entity.TariffWithSubareasList
import pl.bralenor.mka.imka.enum_.TransportLocationIconTypeEnum
import pl.bralenor.mka.imka.enum_.TransportType
import pl.bralenor.mka.imka.response.map.TransportLocationItem
import pl.bralenor.mka.imka.response.schedule.Shape
import pl.bralenor.mka.imka.ui.MainActivity
import prefs.PreferencesProvider
import prefs.UserPreferences
import proto.ApiHelpers
import proto.PreconditionsUtil
import security.ContextHolder
import app.bridge2.Supplier
import java.security.MessageDigest
import java.util.ArrayList
import java.util.Stack

/**
 * Gathers several unrelated interface implementations in one class; the members share no state,
 * except that getByJavaName and register both write into ContextHolder.instances.
 */
class TransportMapMarkersLibraryParts : AppStrings, StopClickHandler, PaymentMethodHolder, Supplier {

	override fun get(): Any {
		// The cast only checks that the provider holds UserPreferences; any other type throws
		// ClassCastException before the flag is read.
		PreferencesProvider.instance.get() as UserPreferences
		return (UserPreferences.valueFlag.get() as Long)
	}

	/**
	 * Synchronized on this instance, so the lookup, the fallback lookup and the store in
	 * ContextHolder.instances run as one step for callers of the same object.
	 */
	@Synchronized
	fun getByJavaName(javaName: String): ContextHolder {
		val instances = ContextHolder.instances
		var instance: ContextHolder? = instances[javaName]
		if (instance == null) {
			// Example: asked for "TLS_X" with only "SSL_X" cached, the SSL_ holder is reused and
			// then also stored under "TLS_X", so both names give the same instance from then on.
			instance = instances[swapTlsSslPrefix(javaName)]
			if (instance == null) {
				// Neither spelling is cached, so a new holder is made; it is stored under the
				// requested name only.
				instance = ContextHolder(javaName)
			}
			instances[javaName] = instance
		}
		return instance
	}

	fun hasIntegrityIssue(s: String): Boolean {
		if (CrashShield.isCrashing(this)) {
			return false
		}
		try {
			var detectedCheat: String? = null
			if (!CrashShield.isCrashing(this)) {
				try {
					// The detector is handed one row of 30 features, all zero, with s as its only
					// text input.
					var data = FloatArray(30)
					for (i in 0..29) {
						data[i] = 0f
					}

					val mtmlRunnerResult = MtmlRunner.execute(
						MtmlMethod.MTML_INTEGRITY_DETECT,
						arrayOf<FloatArray>(data),
						arrayOf<String?>(s)
					)

					// A null result, or a null first entry, is read as "none".
					detectedCheat = mtmlRunnerResult?.get(0) ?: "none"
				} catch (e: Throwable) {
					CrashShield.recordError(this, e)
				}
			}
			// Any label other than "none" counts as an integrity issue.
			return "none" != detectedCheat
		} catch (e: Throwable) {
			CrashShield.recordError(this, e)
			// An error caught here reports no issue.
			return false
		}
	}

	override fun update(bytes: ByteArray, value: Any?, digest: MessageDigest) {
	}

	override fun apply(value: Any?): Any? {
		// Passes the value through, typed as a byte array; a non-null value of another type throws
		// ClassCastException.
		return value as ByteArray?
	}

	override fun read(input: WaitingPaymentParkingHolder): Long {
		// Reports -1 for every read.
		return -1L
	}

	override fun createMapping(): ValueKey {
		return TimeoutValue(-9223372036854775807L)
	}

	override fun seekTo(position: Long) {
	}

	companion object {
		@JvmStatic
		fun register(owner: TransportMapMarkers, javaName: String): ContextHolder {
			// Unlike getByJavaName, this always makes a new holder and replaces any entry already
			// stored under javaName.
			val instance = ContextHolder(javaName)
			ContextHolder.instances[javaName] = instance
			return instance
		}

		// Maps a "TLS_" name to its "SSL_" counterpart and vice versa.
		@JvmStatic
		fun swapTlsSslPrefix(javaName: String): String {
			val prefix: String
			if (javaName.startsWith("TLS_")) {
				prefix = "SSL_"
			} else {
				if (!javaName.startsWith("SSL_")) {
					return javaName
				}
				prefix = "TLS_"
			}
			// Both prefixes are four characters long, so substring(4) keeps the rest:
			// "TLS_AES_128_GCM_SHA256" becomes "SSL_AES_128_GCM_SHA256"; names with neither prefix
			// were returned unchanged above.
			return prefix + javaName.substring(4)
		}

	}
}
