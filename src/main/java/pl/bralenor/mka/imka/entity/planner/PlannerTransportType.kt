package pl.bralenor.mka.imka.entity.planner

/**
 *  Transport type
 *
 * @param id id
 * @param name name
 * @param selected selected
 * @param iconId icon id
 */
data class PlannerTransportType(var id: String,
                                var name: String,
                                var selected: Boolean = false,
                                var iconId: Int)
