/*
 * Builds a bottom-sheet profile screen with three parts: a horizontal ViewPager2 of profile items
 * fed by MultiTypeAdapter, a ScrollingPagerIndicator bound to that pager, and a debounced
 * add-profile button. A builds all of it from profileViewModel and myContext. Both are lateinit,
 * so x must have stored the activity and profileViewModel must be assigned before A runs. The
 * adapter starts with an empty item list, and A registers an observer on profilesLiveData. w sets
 * isLoaded on the view model before passing the result to the superclass.
 */
package app.users

import app.schedule.adapter.ActionRunnable as ClickAction
import app.ui.adapter.MultiTypeAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.discount.sheet.BaseBottomSheetFragment
import adapter.ProfileInteraction
import ids.ViewIds
import pl.bralenor.mka.imka.R
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator
import app.ui.UiUtils as ViewUtils
import app.profile.vm.ProfileViewModel

class ProfileFragment : BaseBottomSheetFragment(), ProfileInteraction {
    lateinit var pagerIndicator: ScrollingPagerIndicator
    /**
     * This class never assigns it, so it must be set before A runs, and its account must be
     * non-null at that point.
     */
    lateinit var profileViewModel: ProfileViewModel
    /**
     * Set in x. The activity passed there must be a FragmentActivity, or the cast throws
     * ClassCastException.
     */
    lateinit var myContext: FragmentActivity
    lateinit var viewPager2: ViewPager2
    lateinit var profileItemAdapter: MultiTypeAdapter

    override fun A(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(
            R.layout.profile_fragment_layout,
            container, false
        )
        viewPager2 = root.findViewById(R.id.view_pager)
        pagerIndicator = root.findViewById(R.id.pager_indicator)
        // If account is null, the let yields null and the !! throws NullPointerException, so the
        // view cannot be built without an account.
        profileItemAdapter = profileViewModel.account?.let {
            MultiTypeAdapter(
                myContext,
                arrayListOf<Any>(),
                it, this
            )
        }!!
        viewPager2.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        viewPager2.adapter = profileItemAdapter
        // Keeps up to three pages on each side of the current one laid out, so they exist before
        // the user swipes to them.
        viewPager2.offscreenPageLimit = 3

        // With clipping off, neighbouring pages moved by the page transformer can be drawn outside
        // the pager's padded area instead of being cut off.
        viewPager2.clipToPadding = false
        viewPager2.clipChildren = false
        (viewPager2.getChildAt(0) as RecyclerView).overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        // Both dimension resources are read as whole-pixel offsets and widened to Float for
        // PageTransformParams.
        val margin = l().getDimensionPixelOffset(R.dimen.pageMargin).toFloat()
        val offset = l().getDimensionPixelOffset(R.dimen.offset).toFloat()
        viewPager2.setPageTransformer(PageTransformParams(offset, margin, 0))

        // Attaches the indicator to the pager, detaching any previous attacher first
        val attacher = lo.f_2()
        val currentAttacher = pagerIndicator.v0
        if (currentAttacher != null) {
            currentAttacher.c()
            pagerIndicator.v0 = null
            pagerIndicator.u0 = null
        }
        pagerIndicator.w0 = false
        attacher.a(pagerIndicator, viewPager2)
        pagerIndicator.v0 = attacher
        pagerIndicator.u0 = m1.a_2(pagerIndicator, viewPager2, attacher, 24)

        // Registers the page change callback on the pager
        val onPageChangeCallback = androidx.viewpager2.widget.b_2(this, 1)
        viewPager2.registerOnPageChangeCallback(onPageChangeCallback)

        profileViewModel.profilesLiveData.e(
            n(),
            app.planner.ObserverWrapper(androidx.lifecycle.w0_2(this, 10), 6)
        )

        ViewUtils.setTouchListeners(root.findViewById<Button>(ViewIds.bt_add_profile))
        val context = myContext
        ViewUtils.setTouchListeners(root.findViewById<Button>(ViewIds.bt_add_profile))
        val addProfileBtn: Button = root.findViewById(ViewIds.bt_add_profile)
        ViewUtils.setDebouncedClickListener(addProfileBtn, ClickAction(this, 8, context))

        return root
    }

    override fun w(requestCode: Int, resultCode: Int, data: Intent?) {
        // Set before super is called, whatever the requestCode or resultCode, so even a cancelled
        // result marks the view model as loaded.
        profileViewModel.isLoaded = true
        super.w(requestCode, resultCode, data)
    }

    override fun x(activity: Activity) {
        myContext = activity as FragmentActivity
        D0 = true
    }

    companion object {
        const val initialPage = 0
    }
}
