// The lines of SummaryActionHandler.java that wait for screens and members not in the build yet,
// unchanged; each goes back to its place when they come in.

// ---- imports ----
import pl.bralenor.mka.imka.ui.planner.PlannerFindLocationExActivity;

// ---- handleAction, cases 1 and 2 (the place search): until those screens
// are built, each is opened by its class name on the line that stands in for these ----
                Intent intent = new Intent(plannerSummarySimpleActivity, PlannerFindLocationExActivity.class);
                Intent intent2 = new Intent(plannerSummarySimpleActivity2, PlannerFindLocationExActivity.class);
