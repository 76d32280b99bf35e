/*
 * Hosts a two-tab settings screen whose pager holds a profiles fragment and a users fragment, with
 * the tab strip bound to that pager and a back arrow that closes the screen. On every resume it
 * hides the soft keyboard when some view has focus and clears the not-touchable window flag, so
 * touches reach the window again if the flag had been set. The companion builds an explicit intent
 * for this activity and hands it to a launcher the caller supplies.
 */
package pl.bralenor.mka.imka.ui.profilling

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import com.google.android.material.tabs.TabLayout
import app.cico.CICOPagerAdapter
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.entity.profile.ProfileDisplay
import pl.bralenor.mka.imka.ui.BasedActivity
import pl.bralenor.mka.imka.viewPager.ViewPagerNoSwipe
import app.users.ProfileFragment
import app.users.UsersListFragment
import app.ui.UiUtils.setDebouncedClickListener
import app.ui.UiUtils.setTouchListeners

class ProfileSettingsActivity : BasedActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_settings)

        val viewPager = findViewById<ViewPagerNoSwipe>(R.id.viewpager)
        val adapter = CICOPagerAdapter(supportFragmentManager, null as Any?)
        adapter.addFragment(ProfileFragment(), getString(R.string.profiles))
        adapter.addFragment(UsersListFragment(), getString(R.string.users))
        viewPager.adapter = adapter

        val tlTabs: TabLayout = findViewById(R.id.tabs)
        // The tab strip builds its tabs from the adapter already attached to the pager, so this
        // call has to stay after the adapter assignment.
        tlTabs.setupWithViewPager(findViewById<ViewPagerNoSwipe>(R.id.viewpager))

        val ivBack = findViewById<ImageView>(R.id.iv_back)
        ivBack.setDebouncedClickListener { finish() }
        ivBack.setTouchListeners()
    }

    override fun onResume() {
        super.onResume()

        // The null check guards the !! below; both read currentFocus on the main thread, so the
        // value cannot change in between.
        if (currentFocus != null) {
            val inputMethodManager = getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(
                currentFocus!!.windowToken,
                0
            )
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    companion object {
        /**
         * The events list's profile photo: hands [start] the intent of this screen, where the
         * profiles are chosen ([profile] is the one shown now). The app's package is the one of
         * its resources.
         */
        @JvmStatic
        fun updateCurrentProfile(profile: ProfileDisplay?, start: (Intent) -> Unit) {
            // The component is named by strings: the package comes from the R class and the class
            // name from this activity, and a null package makes the !! throw.
            start(Intent().setClassName(R::class.java.`package`!!.name, ProfileSettingsActivity::class.java.name))
        }
    }
}
