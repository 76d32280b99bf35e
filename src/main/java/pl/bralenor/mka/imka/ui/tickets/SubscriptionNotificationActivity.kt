/*
 * Opened from a subscription notification that carries a pass id and a position. It cancels that
 * notification and, when the network check passes, asks for the subscription's details through the
 * view model. It closes as soon as the view model posts either a status or a result. When the
 * activity counter reports exactly one activity, MainActivity is started as well.
 */
package pl.bralenor.mka.imka.ui.tickets

import android.app.NotificationManager
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import map.markers.TransportMapMarkers
import network.NetworkChecker
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.request.SubscriptionDetailsRequest
import pl.bralenor.mka.imka.ui.BasedActivity
import pl.bralenor.mka.imka.ui.MainActivity
import app.vision.SubscriptionApi as RequestLauncher
import viewmodel.SubscriptionViewModel2

class SubscriptionNotificationActivity : BasedActivity() {
    private val viewModelLazy = lazy {
        ViewModelProvider(this)[SubscriptionViewModel2::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing "id" extra gives -2 and a missing "pos" extra gives 0.
        val passId = intent.getLongExtra("id", -2)
        val offset = intent.getIntExtra("pos", 0)
        // Portrait is locked on every release except Android 8.0 (API 26), where the orientation
        // is left unspecified.
        requestedOrientation = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // The instance is created on demand so that the activity count below can be read.
        if (TransportMapMarkers.instance == null) {
            TransportMapMarkers.instance = TransportMapMarkers()
        }
        var activityCount: Int? = null
        if (TransportMapMarkers.instance != null) {
            activityCount =
                TransportMapMarkers.getActivityCount()
        }
        if (activityCount != null && activityCount == 1) {
            startActivityOf(MainActivity::class.java)
        }
        setContentView(R.layout.activity_subscription_notification)

        if (NetworkChecker.checkConnection(this, false)) {
            // The notification id is the two numbers' digits joined and parsed; for example, pass
            // 42 at position 3 gives "423", which is 423. cancel removes only a notification
            // posted under that same id.
            val notificationId = "$passId$offset".toInt()
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(notificationId)

            val viewModel = getViewModel()
            // Loading state and the reply go into the view model's loadingData and resultData.
            // When the network check fails, no request is sent.
            RequestLauncher.getSubscriptionDetails(
                viewModel.apiClient,
                viewModel.requestScope,
                this,
                SubscriptionDetailsRequest(passId),
                viewModel.loadingData,
                viewModel.resultData
            )
        }

        // Any post to statusData or resultData finishes the activity.
        getViewModel().statusData.observe(this) {
            finish()
        }

        getViewModel().resultData.observe(this) {
            finish()
        }
    }

    fun getViewModel() = viewModelLazy.value

    companion object {
        const val DEFAULT_CODE = 0
    }
}
