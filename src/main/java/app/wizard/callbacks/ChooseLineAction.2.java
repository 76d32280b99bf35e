// Line of ChooseLineAction.java kept out of the build until TicketUiHelper.openLineChooser (parked in
// TicketUiHelper.2.kt: needs utils.BackgroundTask, app.stops.wizard.LineListUpdate and ChooseLineViewModel's
// selectedLineItem/pendingStepItem) compiles; it goes back in runAction case 1, after "// above.".
                TicketUiHelper.openLineChooser(chooseLineActivity, relativeLayout2, chooseLineActivity.getViewModel());
