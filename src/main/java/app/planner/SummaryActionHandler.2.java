// The lines of SummaryActionHandler.java that wait for screens and members not in the build yet,
// unchanged; each goes back to its place when they come in.

// ---- imports ----
import pl.bralenor.mka.imka.ui.planner.PlannerFindLocationExActivity;
import pl.bralenor.mka.imka.ui.planner.PlannerSettingsActivity;

// ---- handleAction, case 4 (the profile photo), before its return: waits for
// BasedActivity.showProfileListDialog (BasedActivity.2.kt) ----
                plannerSummarySimpleActivity4.showProfileListDialog(plannerPreferencesViewModelGetPlannerState, plannerSummarySimpleActivity5, plannerSummarySimpleActivity5);

// ---- handleAction, cases 1 and 2 (the place search) and 10 (the settings): until those screens
// are built, each is opened by its class name on the line that stands in for these ----
                Intent intent = new Intent(plannerSummarySimpleActivity, PlannerFindLocationExActivity.class);
                Intent intent2 = new Intent(plannerSummarySimpleActivity2, PlannerFindLocationExActivity.class);
                Intent intent3 = new Intent(plannerSummarySimpleActivity11, PlannerSettingsActivity.class);
