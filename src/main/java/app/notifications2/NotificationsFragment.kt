/*
 * Bottom sheet that lists special notifications grouped by start date, built entirely in
 * onCreateView. It deletes by the current timestamp, loads the remaining notifications and
 * flattens them into date headers, each followed by that date's notifications. It then hands the
 * list and a quarter-screen item height to the RecyclerView's adapter. Call-to-action clicks come
 * back through onCtaClicked and go to the hosting NotificationsActivity, and notificationViewModel
 * must be set before the view is created.
 */
package app.notifications2

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.discount.sheet.BaseBottomSheetFragment
import app.ui.adapters.NotificationBase
import calendar.CalendarUtils
import app.notifications.NotificationViewModel
import com.google.android.exoplayer2.ui.f0_2
import java.text.SimpleDateFormat
import java.util.Date
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.entity.notification.NotificationAndDate
import pl.bralenor.mka.imka.response.notification.SpecialNotification
import pl.bralenor.mka.imka.ui.notification.NotificationsActivity

class NotificationsFragment : BaseBottomSheetFragment(), NotificationBase {

    lateinit var notificationViewModel: NotificationViewModel
    private var adapter: f0_2? = null
    private lateinit var tvPlaceholder: TextView
    private lateinit var notificationGroupList: RecyclerView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.notification_fragment, container, false)
        tvPlaceholder = view.findViewById<TextView>(R.id.placeholder)!!
        notificationGroupList = view.findViewById<RecyclerView>(R.id.notification_group_list)!!

        val context = activity as Context
        val date = Date()
        // The current time, formatted to whole seconds, is the string passed as the id to
        // deleteById.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        notificationViewModel.specialNotificationRepository.deleteById(sdf.format(date))
        val allSpecialNotificationsGroups = notificationViewModel.specialNotificationRepository.getAllAsc()

        // sortedBy puts null start dates first, and groupBy keeps keys in first-seen order, so
        // groups come out ascending; for example, n1, n2 and n3 starting on A, B and A give key A
        // holding n1 and n3, then key B holding n2.
        val groupedList = allSpecialNotificationsGroups?.sortedBy { it?.startDate }?.groupBy {
            it?.startDate
        }

        // a date header followed by the notifications starting on that date
        val joinedList = mutableListOf<Any>()
        // For that example joinedList becomes header A, n1, n3, header B, n2, and a null
        // repository result leaves it empty.
        groupedList?.keys?.forEach { startDate ->
            joinedList.add(NotificationAndDate(date = startDate))
            groupedList?.get(startDate)!!.forEach {
                joinedList.add(NotificationAndDate(notification = it))
            }
        }

        // The placeholder is only made visible here and never hidden, so otherwise its state comes
        // from the layout.
        if (joinedList.size == 0) tvPlaceholder.visibility = View.VISIBLE

        // a quarter of the full screen height, navigation bar included
        val appCompatActivity = activity as AppCompatActivity
        val defaultDisplay = appCompatActivity.windowManager.defaultDisplay
        val size = Point()
        defaultDisplay.getSize(size)
        val metrics = DisplayMetrics()
        appCompatActivity.windowManager.defaultDisplay.getMetrics(metrics)
        val usableHeight = metrics.heightPixels
        appCompatActivity.windowManager.defaultDisplay.getRealMetrics(metrics)
        val realHeight = metrics.heightPixels
        // The navigation bar height is the gap between real and usable height; for example, usable
        // 1920 and real 2040 give 120, and (1920 + 120) / 4 gives items 510 pixels high.
        val navigationBarHeight = if (realHeight > usableHeight) realHeight - usableHeight else 0
        val itemHeight = (size.y + navigationBarHeight) / 4

        adapter = f0_2(joinedList, this, itemHeight)
        notificationGroupList.adapter = adapter
        val gridLayoutManager = LinearLayoutManager(context)
        notificationGroupList.layoutManager = gridLayoutManager
        notificationGroupList.isNestedScrollingEnabled = true
        notificationGroupList.setHasFixedSize(true)
        CalendarUtils.setupList(1, notificationGroupList)

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Only ctaNumber 1 or 2 acts, and only when that cta is non-null; the host must be a
     * NotificationsActivity or the cast throws.
     */
    override fun onCtaClicked(specialNotification: SpecialNotification, ctaNumber: Int) {
        when (ctaNumber) {
            1 -> specialNotification.cta1?.let { (activity as NotificationsActivity).handleCta(it) }
            2 -> specialNotification.cta2?.let { (activity as NotificationsActivity).handleCta(it) }
        }
    }
}
