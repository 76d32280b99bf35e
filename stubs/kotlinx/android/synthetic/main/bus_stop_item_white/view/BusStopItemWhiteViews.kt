// Stands in for the synthetic view properties that kotlin-android-extensions made for layout bus_stop_item_white (on View).
package kotlinx.android.synthetic.main.bus_stop_item_white.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import pl.bralenor.mka.imka.R

val View.iv_indicator_grey: ImageView get() = findViewById(R.id.iv_indicator_grey)
val View.tv_bus_stop_name: TextView get() = findViewById(R.id.tv_bus_stop_name)
val View.tv_time: TextView get() = findViewById(R.id.tv_time)
val View.v_indicator: ImageView get() = findViewById(R.id.v_indicator)
