/*
 * Shows harvested tickets one page at a time in a horizontal ViewPager2, with a scrolling page
 * indicator and a custom page transformer. onCreate builds the pager around a
 * PlannerAndTicketsAdapter that starts with an empty list. It reads the "go_to_last" extra into
 * the view model and registers observers for the view model's result and harvested ticket
 * LiveData. Both pressing back and an OK result for request code 1029 open the main screen.
 */
package pl.bralenor.mka.imka.ui.ralleVex

import wl.RalleVexHarvestedInitAction
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import app.planner.ObserverWrapper as v0_2
import androidx.lifecycle.w0_2
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.b_2
import app.dispatch.ResultDispatcher
import app.ui.UiUtils.setDebouncedClickListener
import app.ui.UiUtils.setTouchListeners
import app.rallevex.viewmodel.HarvestedTicketsViewModel
import app.adapter.PlannerAndTicketsAdapter
import app.users.PageTransformParams
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.ui.BasedActivity
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator
import app.ticketlist.ui.FreeTicketHandler

class RalleVexHarvestedActivity : BasedActivity(), FreeTicketHandler {

    lateinit var viewPager2: ViewPager2
    /**
     * Starts with an empty list; this file never fills it itself.
     */
    lateinit var ralleVexHarvestedAdapter: PlannerAndTicketsAdapter

    val viewModel by lazy { ViewModelProvider(this).get(HarvestedTicketsViewModel::class.java) }

    /** The view of the screen with this id; the app bar shadow and the time panel read it. */
    fun findCachedView(viewId: Int): android.view.View? = findViewById(viewId)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_harvested_tickets)

        ralleVexHarvestedAdapter = PlannerAndTicketsAdapter(ArrayList(), viewModel.operatorsById, this)

        viewPager2 = findViewById(R.id.view_pager)
        viewPager2.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        viewPager2.adapter = ralleVexHarvestedAdapter
        // Keeps three pages on each side laid out. With clipping turned off below, neighbouring
        // pages can show in the pager's padding next to the current one.
        viewPager2.offscreenPageLimit = 3
        viewPager2.clipToPadding = false
        viewPager2.clipChildren = false
        viewPager2.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        // ViewPager2 holds its pages in an internal RecyclerView at child index 0. Over-scroll is
        // turned off there too, because setting it on the pager alone does not reach that list.
        val child = viewPager2.getChildAt(0)
        (child as RecyclerView).overScrollMode = RecyclerView.OVER_SCROLL_NEVER

        val itemDecoration = resources.getDimensionPixelOffset(R.dimen.pageMargin).toFloat()
        val itemHeight = resources.getDimensionPixelOffset(R.dimen.offset).toFloat()
        // The page offset and margin are resource dimensions converted to pixels, and the
        // transformer receives them as floats.
        viewPager2.setPageTransformer(PageTransformParams(itemHeight, itemDecoration, 1))

        viewPager2.registerOnPageChangeCallback(b_2(this, 2))

        val pagerIndicator = findViewById<ScrollingPagerIndicator>(R.id.pager_indicator)
        pagerIndicator.attachToPager(viewPager2)

        // Defaults to false when the extra is missing.
        viewModel.loading = intent.getBooleanExtra("go_to_last", false)

        findViewById<ImageView>(R.id.iv_back).setDebouncedClickListener(RalleVexHarvestedInitAction(this, 1))
        setTouchListeners(findViewById<ImageView>(R.id.iv_back))

        viewModel.resultLiveData.observe(this, ResultDispatcher(this, 9))

        viewModel.harvestedLiveData.observe(this, v0_2(w0_2(this, 16), 22))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, or a result other than OK, is ignored here.
        if (resultCode == Activity.RESULT_OK && requestCode == 1029) {
            openMainActivity()
        }
    }

    /**
     * Always opens the main screen instead of calling super, so back never just closes this
     * screen.
     */
    override fun onBackPressed() {
        openMainActivity()
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
