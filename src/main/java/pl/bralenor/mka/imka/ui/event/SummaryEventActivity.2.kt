// The lines of SummaryEventActivity.onCreate (after the ticket list's setup) that observe a purchase
// error stream by members that stand nowhere (the view model's errorLiveData, observeEvent, a two-argument
// onError), unchanged. The job they serve runs without them: the compiled form of this observer,
// SummaryEventObserver's error case on the view model's responseData, shows the app's message.

        viewModel.errorLiveData.observeEvent(this) {
            val (code, errorMessage) = it
            onError(code, errorMessage)
        }
