package network

import android.content.Context

/** Whether a network is connected (NetworkChecker.isOnline). */
fun Context.isOnline(): Boolean = NetworkChecker.isOnline(this)

/** Whether a network is connected; without one the user is told so unless [showMessage] is false. */
fun Context.requireConnection(showMessage: Boolean = true): Boolean = NetworkChecker.isNetworkAvailable(this, showMessage)

/** Whether a network is connected; without one the user is told so unless [showMessage] is false. */
fun checkNetwork(context: Context, showMessage: Boolean = true): Boolean = NetworkChecker.isNetworkAvailable(context, showMessage)
