/*
 * Hosts a transfer page in a web view. onCreate checks the merchant extra and creates a
 * TransferWebView. onComplete attaches a PaymentWebViewClient and opens the url from the Intent,
 * as a POST when postData is present and as a plain load otherwise. Menu item 123 finishes with a
 * FinishResult.
 */
package pl.welrilin.p24lib.transfer;

import app.webview.PageCallback;
import webview.TransferWebView;
import app.work.WorkUtils;
import webclient.PaymentWebViewClient;
import pl.welrilin.p24lib.base.BaseWebActivity;
import result.FinishResult;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

public class TransferActivity extends BaseWebActivity implements PageCallback {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The merchantId extra is only passed to WorkUtils.checkSerializableNull and is not kept.
        WorkUtils.checkSerializableNull(getIntent().getSerializableExtra("merchantId"));

        TransferWebView transferWebView = new TransferWebView(this, this);
        // The view is stored here, before onComplete writes url and postData into it.
        this.webView = transferWebView;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // 123 is the item id this activity handles itself; it finishes with true and no
            // further data.
            case 123:
                FinishResult result = new FinishResult(true, null);
                finishWithResult(result);
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onComplete() {
        Bundle bundle = getIntent().getExtras();
        PaymentWebViewClient webViewClient = new PaymentWebViewClient(this);
        // The Intent must carry extras; getExtras returns null when it has none, and this call
        // would then throw NullPointerException.
        if (bundle.containsKey("postData")) {
            String url = bundle.getString("url");
            // getBytes uses the platform default charset, which is UTF-8 on Android.
            byte[] bytes = bundle.getString("postData").getBytes();
            attachWebView(webViewClient);
            webView.url = url;
            // url and postData are stored on the view before postUrl sends the request.
            webView.postData = bytes;
            webView.postUrl(url, bytes);
        } else {
            String url2 = bundle.getString("url");
            attachWebView(webViewClient);
            webView.url = url2;
            // postData is cleared so the view holds no body for a plain GET load.
            webView.postData = null;
            webView.loadUrl(url2);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }
}
