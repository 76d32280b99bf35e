/*
 * A payment-page WebView that enables DOM storage, exposes a LocalStorageBridge to page scripts
 * and immediately starts a mode 0 PaymentTask. That task later fills in progressDialog and
 * pageClient, sets the user agent and calls listener.
 */
package app.webview;

import android.app.Activity;

import app.support.MultiHandler;
import web.BaseWebView;

public final class PaymentWebView extends BaseWebView {
    public JqueryPageClient pageClient;
    public MultiHandler progressDialog;
    public Activity activity;
    public PageCallback listener;

    public PaymentWebView(Activity activity, PageCallback listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
        getSettings().setDomStorageEnabled(true);
        addJavascriptInterface(new LocalStorageBridge(), "P24Sdk");
        new PaymentTask(this, this.listener).execute(new Void[0]);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.activity = null;
    }
}
