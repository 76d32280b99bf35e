// The parts of q0_2.kt that stay out, unchanged: performAction kinds 8
// (planner.LastLocationsAdapter stands nowhere) and 9 (stops.StopSelectionHolder stands nowhere), with
// the imports only they use.

import planner.LastLocationsAdapter
import stops.StopSelectionHolder

// ---- performAction(), kinds 8-13, 16 and the else branch (ProfileSettingsActivity) ----
            8 -> {
                val target = target as PlannerLastLocationViewHolder
                val listener = target.listener
                if (listener != null) {
                    val location = target.location
                    // The holder's listener must be a LastLocationsAdapter, and the adapter's own
                    // listener may be null, in which case the selection is dropped.
                    val adapter = listener as LastLocationsAdapter
                    adapter.listener?.onLastLocationSelected(location)
                }
            }

            9 -> {
                var callback = (target as StopSelectionHolder).callback
                if (callback != null) {
                    callback.onStopSelected()
                }
            }


