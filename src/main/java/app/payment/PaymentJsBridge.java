/*
 * Exposes two methods to JavaScript in a WebView. paymentError builds an error result carrying the
 * given code, and paymentFinished builds a completed result with no code. Each one hands its
 * PaymentResult to the activity's v2.
 */
package app.payment;

import android.webkit.JavascriptInterface;

import bridge.BaseJsBridge;

import pl.welrilin.p24lib.rpc.RpcActivity;

public final class PaymentJsBridge extends BaseJsBridge {
    public RpcActivity activity;

    public PaymentJsBridge(RpcActivity rpcActivity) {
        this.activity = rpcActivity;
    }

    @JavascriptInterface
    public void paymentError(String str) {
        this.activity.v2(new PaymentResult(str, false, true));
    }

    @JavascriptInterface
    public void paymentFinished() {
        this.activity.v2(new PaymentResult(null, true, false));
    }
}
