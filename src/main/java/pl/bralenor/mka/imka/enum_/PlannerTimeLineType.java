/*
 * Chooses between a short and a long planner timeline.
 */
package pl.bralenor.mka.imka.enum_;

public enum PlannerTimeLineType {
    SHORT,
    LONG;

}
