/*
 * Handles clicks on buttons in a WaitingForPaymentResultActivity dialog, and the variant fixed at
 * construction picks one of three actions on the activity's ticket view model. Variant 0 calls
 * deleteTicketByRequest and then either starts a background favourite save or shows an info
 * dialog. Variant 1 only calls deleteTicketByRequest. Any other value clears the single-ticket
 * table through the DAO and turns the si_allow preference off. Each path dismisses the activity's
 * shared dialogHelper when it is set.
 */
package payment.ui;

import android.app.Dialog;
import android.view.View;

import app.ticketing.SiTicketStorage;

import app.tickets.SaveFavouriteTicketContinuation;
import app.tickets.TicketPurchaseViewModel;

import app.ui.PostJourneyBlock;

import app.vision.CoroutineLauncher;
import app.vision.GeneralUtils;

import app.dispatch2.AppDispatchers;

import proto.PreconditionsUtil;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.si.SISingleTickets;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.payment.WaitingForPaymentResultActivity;

import androidx.sqlite.db.SupportSQLiteStatement;

import storage.SiSingleTicketDao;

public final class DialogCallback implements View.OnClickListener {
   public final WaitingForPaymentResultActivity activity;
   public final int variant;

   public DialogCallback(WaitingForPaymentResultActivity activity, int variant) {
      super();
      this.variant = variant;
      this.activity = activity;
   }

   @Override
   public final void onClick(View it) {
      switch (this.variant) {
         case 0: {
            WaitingForPaymentResultActivity activity = this.activity;
            int code = WaitingForPaymentResultActivity.defaultCode;
            PreconditionsUtil.checkNotNullParam(activity, "this$0");
            Dialog dialog = activity.dialogHelper;
            // dialogHelper may not have been created, so dismiss runs only when it is set.
            if (dialog != null) {
               dialog.dismiss();
            }

            SISingleTickets result = activity.getViewModel().savedTicket;
            boolean hasTwoTickets;
            // A null saved ticket counts as not two, so it goes to the info-dialog branch, as do
            // counts such as 1 or 3; only exactly 2 starts the save.
            if (result != null && result.getCount() == 2) {
               hasTwoTickets = true;
            } else {
               hasTwoTickets = false;
            }

            if (hasTwoTickets) {
               activity.getViewModel().deleteTicketByRequest();
               TicketPurchaseViewModel viewModel = activity.getViewModel();
               // The continuation gets the view model and a null second argument, and is wrapped
               // in PostJourneyBlock and launched with a context built from
               // AppDispatchers.background after deleteTicketByRequest has been called.
               SaveFavouriteTicketContinuation saveTask = new SaveFavouriteTicketContinuation(viewModel, null);
               CoroutineLauncher.launch(GeneralUtils.wrapWithDispatcher(AppDispatchers.background), null, new PostJourneyBlock(saveTask, null), 3);
            } else {
               activity.getViewModel().deleteTicketByRequest();
               // When no save is started the user is told instead; the message takes the limit as
               // its format argument.
               String title = activity.getString(R.string.ticket_added_to_favourite);
               PreconditionsUtil.checkNotNullWithSuffix(title, "getString(R.string.ticket_added_to_favourite)");
               // 10 is the favourite ticket limit
               String message = activity.getString(R.string.ticket_to_favourite_info, Integer.valueOf(10));
               PreconditionsUtil.checkNotNullWithSuffix(message, "getString(R.string.ticke…o, Constant.TICKET_LIMIT)");
               activity.showInfoDialog(activity, title, message, null, activity.getString(R.string.ok));
            }
            break;
         } case 1: {
            WaitingForPaymentResultActivity activity = this.activity;
            int code = WaitingForPaymentResultActivity.defaultCode;
            PreconditionsUtil.checkNotNullParam(activity, "this$0");
            // Here the view model call comes before the dialog is dismissed, the reverse of
            // variant 0.
            activity.getViewModel().deleteTicketByRequest();
            Dialog dialog = activity.dialogHelper;
            if (dialog != null) {
               dialog.dismiss();
            }
            break;
         } default: {
            WaitingForPaymentResultActivity activity = this.activity;
            int code = WaitingForPaymentResultActivity.defaultCode;
            PreconditionsUtil.checkNotNullParam(activity, "this$0");
            SiTicketStorage ticketStorage = activity.getViewModel().ticketRepository;
            SiSingleTicketDao singleTicketDao = ticketStorage.siSingleTicketsDao;
            singleTicketDao.database.assertNotMainThread();
            // acquire hands out the DAO's shared DELETE FROM si_single_tickets statement, and the
            // finally block gives it back with release even if the delete throws.
            SupportSQLiteStatement statement = singleTicketDao.deleteAllStatement.acquire();
            singleTicketDao.database.beginTransaction();

            try {
               statement.executeUpdateDelete();
               // Reached only after the delete succeeds, so when executeUpdateDelete throws, the
               // transaction ends without being marked successful.
               singleTicketDao.database.setTransactionSuccessful();
            } finally {
               singleTicketDao.database.endTransaction();
               singleTicketDao.deleteAllStatement.release(statement);
            }

            // Runs only when the delete did not throw, because an exception from the try block
            // propagates past this point; apply does not wait for the write to disk.
            ticketStorage.sharedPreferences.edit().putBoolean("si_allow", false).apply();
            Dialog dialog = activity.dialogHelper;
            if (dialog != null) {
               dialog.dismiss();
            }
         }
      }
   }
}
