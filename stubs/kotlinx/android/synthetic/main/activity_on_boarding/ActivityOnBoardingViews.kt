// Stands in for the synthetic view properties that kotlin-android-extensions made for layout activity_on_boarding.
package kotlinx.android.synthetic.main.activity_on_boarding

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.viewpager2.widget.ViewPager2
import pl.bralenor.mka.imka.R
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

/**
 * Unlike kotlin-android-extensions, no view is cached and an absent id throws
 * NullPointerException.
 */
val Activity.viewPager2: ViewPager2 get() = findViewById(R.id.viewPager2)
val Activity.pager_indicator: ScrollingPagerIndicator get() = findViewById(R.id.pager_indicator)
val Activity.iv_back: ImageView get() = findViewById(R.id.iv_back)
val Activity.iv_next: ImageView get() = findViewById(R.id.iv_next)
val Activity.bt_skip: Button get() = findViewById(R.id.bt_skip)
val Activity.progressbar: RelativeLayout get() = findViewById(R.id.progressbar)
