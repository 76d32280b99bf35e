package app.widgets;

/**
 * A marker the journey results screen carries (PlannerResultSimpleActivity); no caller reaches the
 * screen through it.
 */
public interface StopClickHandler {
}
