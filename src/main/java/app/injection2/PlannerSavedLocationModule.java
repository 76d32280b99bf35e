/*
 * Empty abstract class; it declares no fields or methods at all.
 */
package app.injection2;

public abstract class PlannerSavedLocationModule {}
