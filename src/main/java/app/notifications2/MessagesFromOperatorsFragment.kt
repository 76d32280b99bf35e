/*
 * Bottom sheet that shows messages from operators in a vertical list. onCreateView inflates the
 * layout and attaches a MultiViewTypeAdapter that starts with an empty list and reports back to
 * this fragment as its OperatorMessagesListener. It then observes the view model's
 * messagesFromOperators and passes each emitted value to notificationGroupsToList. The host must
 * assign notificationViewModel before the view is created, because the property is lateinit and is
 * read in onCreateView.
 */
package app.notifications2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.discount.sheet.BaseBottomSheetFragment
import app.ui.adapter.MultiViewTypeAdapter
import app.ui.adapters.OperatorMessagesListener
import calendar.CalendarUtils
import app.notifications.NotificationViewModel
import pl.bralenor.mka.imka.R

class MessagesFromOperatorsFragment : BaseBottomSheetFragment(), OperatorMessagesListener {

    lateinit var notificationViewModel: NotificationViewModel
    private var  adapter: MultiViewTypeAdapter? = null
    private lateinit var messagesFromOperatorsGroupList: RecyclerView
    private var placeholder: TextView? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_message_from_operators, container, false)

        messagesFromOperatorsGroupList = view.findViewById<RecyclerView>(R.id.massages_list)!!
        placeholder = view.findViewById(R.id.placeholder)

        val context = activity as Context
        adapter = MultiViewTypeAdapter(arrayListOf(), this)
        messagesFromOperatorsGroupList.adapter = adapter
        val gridLayoutManager = LinearLayoutManager(context)
        messagesFromOperatorsGroupList.layoutManager = gridLayoutManager
        messagesFromOperatorsGroupList.isNestedScrollingEnabled = true
        messagesFromOperatorsGroupList.setHasFixedSize(true)
        CalendarUtils.setupList(1, messagesFromOperatorsGroupList)

        // Observing with viewLifecycleOwner ties the subscription to the view, so it stops
        // delivering after onDestroyView and a re-created view registers afresh instead of
        // stacking observers.
        notificationViewModel.messagesFromOperators.observe(
            viewLifecycleOwner, Observer(::notificationGroupsToList))

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun notificationGroupsToList(msgList: Any?) {
    }
}
