// The lines of PlannerJourneyAction.java that wait for screens and members not in the build yet,
// unchanged; each goes back to its place when they come in.

// ---- imports ----
import pl.bralenor.mka.imka.ui.planner.PlannerTicketsForJourneyActivity;

// ---- onChooseButtonClicked, case 2 (the profile photo), before its return: waits for
// BasedActivity.showProfileListDialog (BasedActivity.2.kt) ----
                activity.showProfileListDialog(activity.getPlannerViewModel(), activity, activity);

// ---- onChooseButtonClicked, case 3 (the tickets for the journey): until PlannerTicketsForJourneyActivity
// is built, the screen is opened by its class name on the line that stands in for this one ----
                intent = new Intent(activity, PlannerTicketsForJourneyActivity.class);
