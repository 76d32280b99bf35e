package pl.bralenor.mka.imka.util.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * The horizontal bar of a parking's time used, coloured by AppSupport.setProgressColor.
 */
class MyProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal) {

    /** The listener TicketUiHelper.updateTripProgress sets: the ticket row's views. */
    var changeListener: app.widgets.ProgressHolder? = null

    fun setOnMyProgressBarChangeListener(listener: app.widgets.ProgressHolder?) {
        changeListener = listener
    }
}
