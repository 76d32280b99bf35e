// Stands in for the synthetic view properties that kotlin-android-extensions made for layout free_ticket_harvested_item (on View).
package kotlinx.android.synthetic.main.free_ticket_harvested_item.view

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import pl.bralenor.mka.imka.R

/**
 * Reading a property whose id this view lacks throws NullPointerException, while the
 * kotlin-android-extensions property, a platform type, hands back null.
 */
val View.bt_validity: Button get() = findViewById(R.id.bt_validity)
val View.bus_stop_panel: ConstraintLayout get() = findViewById(R.id.bus_stop_panel)
val View.discount_name: TextView get() = findViewById(R.id.discount_name)
val View.iv_operator: ImageView get() = findViewById(R.id.iv_operator)
val View.lines: RecyclerView get() = findViewById(R.id.lines)
val View.top_panel: ConstraintLayout get() = findViewById(R.id.top_panel)
val View.tv_bus_start: TextView get() = findViewById(R.id.tv_bus_start)
val View.tv_bus_stop: TextView get() = findViewById(R.id.tv_bus_stop)
val View.tv_operator_name: TextView get() = findViewById(R.id.tv_operator_name)
val View.tv_ticket_attribute: TextView get() = findViewById(R.id.tv_ticket_attribute)
val View.tv_ticket_contract_type: TextView get() = findViewById(R.id.tv_ticket_contract_type)
val View.tv_time: TextView get() = findViewById(R.id.tv_time)
val View.tv_validate_ticket_date: TextView get() = findViewById(R.id.tv_validate_ticket_date)
val View.zone_name: TextView get() = findViewById(R.id.zone_name)
