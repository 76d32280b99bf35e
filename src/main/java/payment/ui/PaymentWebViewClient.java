/*
 * Watches a payment web page for the redirect URL that marks the end of the flow, then closes the
 * screen through WebViewActivity.clearAndFinish. The URL is checked in three callbacks (page
 * start, navigation and page finish), so whichever fires first ends the flow. A page that finishes
 * with an empty title, or an error on the main frame, makes the page load again instead.
 */
package payment.ui;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.internal.Intrinsics;

import pl.bralenor.mka.imka.ui.payment.WebViewActivity;

import strings.StringUtils;

public final class PaymentWebViewClient extends WebViewClient {
    public final WebViewActivity activity;
    public final String redirectUrl;
    public final WebView webView;

    public PaymentWebViewClient(WebViewActivity webViewActivity, String str, WebView webView) {
        this.activity = webViewActivity;
        this.redirectUrl = str;
        this.webView = webView;
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        // String.valueOf turns a null URL into the text "null", so a null only matches if
        // redirectUrl is that text. This test does not return, so the title check below still
        // runs.
        if (Intrinsics.areEqual(String.valueOf(str), this.redirectUrl)) {
            WebViewActivity.clearAndFinish(this.activity, this.webView);
        }
        // A page without a title is treated as not loaded and reloaded
        if (!StringUtils.equals(webView != null ? webView.getTitle() : null, "", false) || webView == null) {
            return;
        }
        webView.reload();
    }

    @Override
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        // Passes true as the third argument, where onPageFinished passes false; on a match the
        // default page-start handling is skipped.
        if (StringUtils.equals(String.valueOf(str), this.redirectUrl, true)) {
            WebViewActivity.clearAndFinish(this.activity, this.webView);
        } else {
            super.onPageStarted(webView, str, bitmap);
        }
    }

    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        // An error reported for the main page reloads the whole page.
        if (webResourceRequest != null && webResourceRequest.isForMainFrame()) {
            this.activity.reloadPage();
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        // currentUrl is recorded for every navigation, including the redirect itself.
        this.activity.currentUrl = String.valueOf(webResourceRequest != null ? webResourceRequest.getUrl() : null);
        if (!Intrinsics.areEqual(String.valueOf(webResourceRequest != null ? webResourceRequest.getUrl() : null), this.redirectUrl)) {
            if (webView != null) {
                webView.invalidate();
            }
            // Any URL other than the redirect gets the default handling after the view is
            // invalidated.
            return super.shouldOverrideUrlLoading(webView, webResourceRequest);
        }
        WebViewActivity.clearAndFinish(this.activity, this.webView);
        // Returning false lets the WebView carry on with the redirect load while the activity is
        // being closed.
        return false;
    }
}
