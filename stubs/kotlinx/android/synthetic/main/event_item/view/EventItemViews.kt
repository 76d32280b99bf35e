// Stands in for the synthetic view properties that kotlin-android-extensions made for layout event_item (on View).
package kotlinx.android.synthetic.main.event_item.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.imageview.ShapeableImageView
import pl.bralenor.mka.imka.R

/**
 * An id absent from this view throws NullPointerException here; kotlin-android-extensions'
 * platform-typed property would give null.
 */
val View.iv_blur: ShapeableImageView get() = findViewById(R.id.iv_blur)
val View.iv_event_thumbnail: ImageView get() = findViewById(R.id.iv_event_thumbnail)
val View.iv_ticket_end: ImageView get() = findViewById(R.id.iv_ticket_end)
val View.ticket_info_panel: RelativeLayout get() = findViewById(R.id.ticket_info_panel)
val View.top_panel: ConstraintLayout get() = findViewById(R.id.top_panel)
val View.tv_event_name: TextView get() = findViewById(R.id.tv_event_name)
val View.tv_event_short_descr: TextView get() = findViewById(R.id.tv_event_short_descr)
val View.tv_id_category_name: TextView get() = findViewById(R.id.tv_id_category_name)
val View.tv_ticket_counter: TextView get() = findViewById(R.id.tv_ticket_counter)
