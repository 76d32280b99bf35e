// The lines of SummaryEventActivity.onCreate (after the ticket list's setup) that observe a purchase
// error stream the view model does not have (errorLiveData, observeEvent and a two-argument onError
// stand nowhere), unchanged; they move back in place when those come in.

        viewModel.errorLiveData.observeEvent(this) {
            val (code, errorMessage) = it
            onError(code, errorMessage)
        }
