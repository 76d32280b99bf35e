/*
 * Shows, in a bottom sheet, the stops of the first line of the beacon held by the host's
 * information view model. onCreateView builds the list with an empty adapter and a vertical layout
 * manager, then replaces the adapter's items with those stops if they exist. The host activity
 * must be a CICOInformationActivity, or the cast in onCreateView throws.
 */
package app.cico.sheets

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.discount.sheet.BaseBottomSheetFragment
import app.transport.stops.StopListAdapter

import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.ui.cico.CICOInformationActivity

class BusRouteFragment : BaseBottomSheetFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.cico_route_fragment, container, false)
        val stopList = rootView.findViewById<RecyclerView>(R.id.bus_stop_list)
        // The adapter starts with an empty list, so the sheet renders even when no stops turn up
        // below.
        val stopsAdapter = StopListAdapter(ArrayList(), 1, null, null, null, null)
        stopList.adapter = stopsAdapter
        val linearLayoutManager = LinearLayoutManager(stopList.context, LinearLayoutManager.VERTICAL, false)
        // This looks up the same RecyclerView as stopList: items are stacked top to bottom, not
        // reversed.
        rootView.findViewById<RecyclerView>(R.id.bus_stop_list).layoutManager = linearLayoutManager

        (activity as CICOInformationActivity).informationViewModel.beaconEntity?.let {

            // Only the first line's stops are shown; a null beacon, null or empty lines, or null
            // stops leaves the list empty.
            it.lines?.firstOrNull()?.let {
                it.stops?.let {
                    stopsAdapter.swapItems(it)
                }
            }
        }

        return rootView
    }

    override fun onAttach(activity: Activity) {
        // The host is expected to be a FragmentActivity
        activity as FragmentActivity
        super.onAttach(activity)
    }
}
