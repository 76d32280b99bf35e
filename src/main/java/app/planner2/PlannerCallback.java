package app.planner2;

/**
 * The screen a journey result row reports to (the results list's listener, MultiTypeAdapter2
 * typeid 4); its holders cast it to PlannerResultSimpleActivity to open the tapped journey.
 */
public interface PlannerCallback {
}
