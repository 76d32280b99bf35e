// The case of ActiveParkingFunction.returnSelectedVehicles that reaches the main screen
// (BasedActivity.openMainActivity, parked in BasedActivity.2.kt until MainActivity is built),
// unchanged; it moves back when MainActivity comes in, and this file is then deleted.

// ---- returnSelectedVehicles switch cases ----
            case 1:
                ActiveParkingActivity activeParkingActivity = this.activity;
                int code = ActiveParkingActivity.defaultCode;
                if (pb_2.c(activeParkingActivity.getViewModel().parkingFound, Boolean.TRUE)) {
                    activeParkingActivity.finish();
                    return;
                } else {
                    activeParkingActivity.openMainActivity();
                    return;
                }
