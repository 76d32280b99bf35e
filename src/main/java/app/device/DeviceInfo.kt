/*
 * Keeps one random identifier per process, created on the first request and returned unchanged
 * afterwards. Its only accessor checks CrashShield first and reports any throwable to it, so
 * failures give null rather than an exception.
 */
package app.device

import android.hardware.SensorManager
import crashshield.CrashShield
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

object DeviceInfo {

    private val eventHandler = ShakeDetector()

    private val firstRun = AtomicBoolean(true)

    private val running = AtomicBoolean(false)

    @Volatile
    private var sensorActive: Boolean = false

    private var sensorManager: SensorManager? = null
    private var sensorListener: SensorListener? = null

    private var deviceId: String? = null

    // Lazily creates a random id once and returns it; null when the crash guard is active or on failure.
    @JvmStatic
    fun getDeviceId(): String? {
        if (CrashShield.isCrashing(DeviceInfo::class.java)) {
            return null
        }

        try {
            // Locking on the object makes the null check and the creation one step, so two threads
            // calling at once cannot each make a different id.
            synchronized(this) {
                if (deviceId == null) {
                    deviceId = UUID.randomUUID().toString()
                }
                return deviceId as String
            }
        } catch (th: Throwable) {
            CrashShield.handleThrowable(DeviceInfo::class.java, th)
            return null
        }
    }

}
