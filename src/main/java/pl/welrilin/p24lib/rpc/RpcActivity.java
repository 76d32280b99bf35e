/*
 * Shows a progress dialog that cannot be cancelled and runs a PaymentTask on the thread pool. When
 * onComplete is called, it attaches a web view with a PaymentJsBridge and loads the url field.
 * showErrorDialog swaps the progress dialog for a retry-or-close alert, and onDestroy cancels the
 * task and dismisses the dialog.
 */
package pl.welrilin.p24lib.rpc;

import payment.PaymentCallback;
import app.payment.PaymentDialogClickListener;
import app.payment.PaymentEvent;
import app.payment.PaymentJsBridge;
import app.vision.JvmClasses;
import app.webview.PageCallback;
import app.webview.PaymentTask;
import app.work.WorkUtils;
import bank.strings.BankStrings;
import pl.welrilin.p24lib.base.BaseWebActivity;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;

public class RpcActivity extends BaseWebActivity implements PageCallback, PaymentCallback {

    public static final int DEFAULT_CODE = 0;

    public ProgressDialog progressDialog;

    public String url;
    public PaymentTask rpcTask = new PaymentTask(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The payment-params extra is read only to be passed to WorkUtils.checkSerializableNull,
        // before any UI is set up.
        WorkUtils.checkSerializableNull(getIntent().getSerializableExtra("ext_payment_params"));
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(BankStrings.loadingLabel);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Starts the task only while it is still PENDING. An AsyncTask instance may execute just
        // once, so this prevents a second start of the same task.
        if (rpcTask.getStatus() == AsyncTask.Status.PENDING) {
            rpcTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new PaymentEvent[]{null});
        }
    }

    @Override
    public final void onComplete() {
        String url = this.url;
        PaymentJsBridge jsBridge = new PaymentJsBridge(this);
        attachWebView(jsBridge);

        // url is read from the field at call time, so it must hold the target before onComplete
        // runs. The web view records it with no post data and then loads it.
        webView.url = url;
        webView.postData = null;
        webView.loadUrl(url);
    }

    public final void showErrorDialog() {
        progressDialog.dismiss();
        // The progress dialog is dismissed in every case, but the alert is shown only while the
        // activity is neither finishing nor destroyed. PaymentDialogClickListener codes 0 and 1
        // serve the two buttons.
        if (!isFinishing() && !isDestroyed()) {
            PaymentDialogClickListener tryAgainClickHandler = new PaymentDialogClickListener(this, 0);
            PaymentDialogClickListener closeClickHandler = new PaymentDialogClickListener(this, 1);
            JvmClasses.showAlertDialog(this, BankStrings.checkInternetMessage,
                    BankStrings.pageLoadingError, BankStrings.tryAgainLabel,
                    tryAgainClickHandler, BankStrings.finishLabel, closeClickHandler)
                    .setCancelable(false);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (!rpcTask.isCancelled()) {
            // Passing true allows the running background work to be interrupted.
            rpcTask.cancel(true);
        }
        progressDialog.dismiss();
    }
}
