// Stands in for the synthetic view properties that kotlin-android-extensions made for layout planner_journey_stage_simple_item (on View).
package kotlinx.android.synthetic.main.planner_journey_stage_simple_item.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import pl.bralenor.mka.imka.R

val View.iv_icon: ImageView get() = findViewById(R.id.iv_icon)
val View.iv_icon_2: ImageView get() = findViewById(R.id.iv_icon_2)
val View.number_view: RelativeLayout get() = findViewById(R.id.number_view)
val View.tv_end_time: TextView get() = findViewById(R.id.tv_end_time)
val View.tv_number: TextView get() = findViewById(R.id.tv_number)
val View.tv_start_time: TextView get() = findViewById(R.id.tv_start_time)
