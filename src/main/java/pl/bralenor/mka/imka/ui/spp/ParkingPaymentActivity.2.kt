// Lines of ParkingPaymentActivity.kt (onCreate, before viewModel.result is observed) left out of the build:
// the view model has no live status with a percentage (HoursMinutesSec has none; CountdownCallback.onProgress
// drives the same bar). Moves back when such a status exists.
        viewModel.liveStatus.observe(this) { status: HoursMinutesSec ->
            circular_progress_bar.progress = (100 - status.percentage)
        }
