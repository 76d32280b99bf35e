package pl.bralenor.mka.imka.entity.planner

import java.util.Calendar
import pl.bralenor.mka.imka.enum_.PlannerTimeLineType

/**
 * Planner timeline
 *
 * @param plannerTimeLineType type
 * @param calendar calendar
 */
data class PlannerTimeLine(val plannerTimeLineType: PlannerTimeLineType,
                           var calendar: Calendar? = null)
