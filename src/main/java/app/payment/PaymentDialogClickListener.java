/*
 * Handles a click in a payment dialog, with the action fixed by kind at construction. Kind 0
 * starts a new PaymentTask on the activity; any other value finishes the activity. The index of
 * the clicked button is not used.
 */
package app.payment;

import android.content.DialogInterface;
import android.os.AsyncTask;

import pl.welrilin.p24lib.rpc.RpcActivity;

import app.webview.PaymentTask;

public final class PaymentDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final RpcActivity activity;

    public PaymentDialogClickListener(RpcActivity rpcActivity, int kind) {
        this.kind = kind;
        this.activity = rpcActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                RpcActivity rpcActivity = this.activity;
                rpcActivity.getClass();
                rpcActivity.C0 = new PaymentTask(rpcActivity);
                // A newly created AsyncTask is always PENDING, so this branch runs. The task
                // executes on the shared thread pool with one null PaymentEvent. It replaces
                // whatever task C0 held before.
                if (rpcActivity.C0.getStatus() == AsyncTask.Status.PENDING) {
                    AsyncTask rpcTask = rpcActivity.C0;
                    rpcTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new PaymentEvent[]{null});
                    return;
                }
                return;
            default:
                this.activity.finish();
                return;
        }
    }
}
