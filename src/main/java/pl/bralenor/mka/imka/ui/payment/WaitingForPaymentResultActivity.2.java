// The end of WaitingForPaymentResultActivity.showPaymentResult() that schedules the SI period-cycle
// reminder (paymentresult.FinishPurchaseContinuation is app/tickets/SchedulePeriodCycleAlarmContinuation,
// which needs the reminder worker ui.si.MyWork and WorkManager, both still out of the build), unchanged;
// it moves back to the end of showPaymentResult() when those come in, and this file is then deleted.

import paymentresult.FinishPurchaseContinuation;

        // The finish-purchase task is launched in both branches above, independently of the save
        // task and the dialog.
        TicketPurchaseViewModel viewModel = getViewModel();
        FinishPurchaseContinuation finishPurchase = new FinishPurchaseContinuation(viewModel, this, null);
        CoroutineLauncher.launch(Scopes.create(AppDispatchers.background), null, new PostJourneyBlock(finishPurchase, null), 3);
