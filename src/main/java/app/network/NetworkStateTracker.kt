/*
 * Listens for connectivity-change broadcasts through the IntentReceiver base and passes each new
 * state to handleState. Both onReceive and getNetworkState compute the state the same way, through
 * Writer2 from the system ConnectivityManager.
 */
package app.network

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import app.lifecycle.ModelProvider
import app.work.WorkLogger

/**
 * Tracks network connectivity by listening for CONNECTIVITY_CHANGE broadcasts.
 */
class NetworkStateTracker(
    context: Context,
    provider: ModelProvider,
) : IntentReceiver(context, provider) {

    private val connectivityManager =
        appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    override fun onReceive(broadcastIntent: Intent) {
        // Intents with any other action are ignored without logging or a state update.
        if (broadcastIntent.action == ConnectivityManager.CONNECTIVITY_ACTION) {
            WorkLogger.getInstance().d(Writer2.TAG, "Network broadcast received")
            handleState(Writer2.getNetworkState(connectivityManager))
        }
    }

    override fun getNetworkState(): NetworkState = Writer2.getNetworkState(connectivityManager)

    override fun createIntentFilter(): IntentFilter =
        IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
}
