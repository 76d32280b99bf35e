// Stands in for the synthetic view properties that kotlin-android-extensions made for layout activity_control_ticket.
package kotlinx.android.synthetic.main.activity_control_ticket

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import pl.bralenor.mka.imka.R
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

val Activity.iv_back: ImageView get() = findViewById(R.id.iv_back)
val Activity.bt_extend_validity: Button get() = findViewById(R.id.bt_extend_validity)
val Activity.pager_indicator: ScrollingPagerIndicator get() = findViewById(R.id.pager_indicator)
