// The part of SchedulesLineAction.java that opens the profile list (the body of perform's case 2),
// unchanged; it moves back when BasedActivity's showProfileListDialog returns from BasedActivity.2.kt.

// ---- perform(), case 2 ----
				SchedulesLineActivity activity2 = this.activity;
				int i2 = SchedulesLineActivity.ROUTE_INDEX_DEFAULT;
				activity2.showProfileListDialog(activity2.getViewModel(), this.activity, this.activity);
