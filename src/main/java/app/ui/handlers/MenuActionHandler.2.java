// A line of MenuActionHandler.java kept out of the build until BasedActivity's
// showProfileListDialog comes back from BasedActivity.2.kt; it goes back in case 22, after
// "BeaconViewModel viewModel2 = activity.getViewModel();".
                    activity.showProfileListDialog(viewModel2, activity, activity);
