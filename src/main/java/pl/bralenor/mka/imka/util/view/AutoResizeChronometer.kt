package pl.bralenor.mka.imka.util.view

import android.content.Context
import android.util.AttributeSet
import android.widget.Chronometer

/**
 * The chronometer of a start-stop parking, showing the time parked.
 */
class AutoResizeChronometer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    Chronometer(context, attrs)
