package app.planner2;

/**
 * What a time-option row holds as its listener (PlannerTimeBottomSheet). The row's tap
 * (ItemClickAction kind 26) works on the sheet itself, so the interface names no member.
 */
public interface PlannerTimeOptionListener {
}
