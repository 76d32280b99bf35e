// The members of ActiveParkingActivity.java that reach the main screen (BasedActivity.openMainActivity,
// parked in BasedActivity.2.kt until MainActivity is built), unchanged and in their order; each moves
// back into ActiveParkingActivity.java when MainActivity comes in, and this file is then deleted.

   @Override
   public final void onBackPressed() {
      // Only an explicit TRUE just closes this screen. False or null sends the user to the main
      // activity instead.
      if (PreconditionsUtil.equalsNullable(this.getViewModel().parkingFound, Boolean.TRUE)) {
         this.finish();
      } else {
         this.openMainActivity();
      }
   }

