/*
 * Receives untyped data and casts it according to the case index. Index 0 expects a list of
 * operators: it stores the list in the view model, sets each operator's selected flag and
 * refreshes the adapter. Any other index expects a NextStepResponse and saves its data through
 * saveSteps with the repository's organizatorDao. A mismatched type throws ClassCastException.
 */
package app.planner

import steps.NextStepsStore.saveSteps as saveLabelList
import pl.bralenor.mka.imka.entity.OperatorsItem
import pl.bralenor.mka.imka.response.wizard.NextStepResponse
import pl.bralenor.mka.imka.ui.planner.PlannerSettingsActivity

// Case 0 receives the loaded operator list, any other case receives the next-step response.
class PlannerSettingsCallback(private val activity: PlannerSettingsActivity, private val caseIndex: Int) : Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(data: Any?) {
        when (caseIndex) {
            0 -> {
                val list = data as List<OperatorsItem>
                with(activity) {
                    val viewModel = this.viewModel
                    with(viewModel) {
                        // The list must be an ArrayList at runtime, or this cast fails.
                        operatorList = list as ArrayList<OperatorsItem>
                        // With an empty operatorCache, every operator is selected and its id goes
                        // into lineCache, which is cleared first so repeated loads add no
                        // duplicates. Otherwise only operators whose id is in operatorCache are
                        // selected; for example, a cache of {2} over ids 1, 2, 3 selects only 2.
                        if (operatorCache.isEmpty()) {
                            lineCache.clear()
                            operatorList.forEach { operator ->
                                lineCache.add(operator.id)
                                operator.selected = true
                            }
                        } else {
                            operatorList.forEach { operator -> operator.selected = operatorCache.contains(operator.id) }
                        }
                    }
                    // The adapter gets the same items after their selected flags are set, so the
                    // rows reflect the selection.
                    operatorAdapter.items.clear()
                    operatorAdapter.items.addAll(list)
                    operatorAdapter.notifyDataSetChanged()
                }
            }
            else -> {
                val response = data as NextStepResponse
                with(activity) {
                    val viewModel = this.viewModel
                    with(viewModel.repository) {
                        // Null response data skips saving entirely.
                        response.data?.let { saveLabelList(it, organizatorDao, null, 4) }
                    }
                }
            }
        }
    }
}
