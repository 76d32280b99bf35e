/*
 * Card-registration screen. After the base setup it puts the registration title on the action bar,
 * attaches a web view with a CardJsBridge, hooks up a WebClientBase that reports to this activity,
 * and loads the url extra. Back walks the web history first and only then opens the base exit
 * dialog.
 */
package pl.welrilin.p24lib.card;

import android.os.Bundle;

import androidx.appcompat.app.w0_2;
import androidx.appcompat.widget.x3_2;

import bank.strings.BankStrings;

import web.WebClientBase;
import web.WebActivityCallback;

import cardbridge.CardJsBridge;

import com.bumptech.glide.d_2;

import p1.h1_2;

import pl.welrilin.p24lib.base.BaseWebActivity;

public class RegisterCardActivity extends BaseWebActivity implements WebActivityCallback {

    public static final int C0 = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        d_2 actionBar = u2();
        String title = BankStrings.registerCardTitle;
        x3_2 decorToolbar = (x3_2) ((w0_2) actionBar).e_3;
        decorToolbar.g = true;
        decorToolbar.h = title;
        // The title is stored whatever the flags are, but it is pushed to the toolbar view now
        // only when bit 8 of b is set.
        if ((decorToolbar.b & 8) != 0) {
            decorToolbar.a.setTitle(title);
            if (decorToolbar.g) {
                h1_2.p(decorToolbar.a.getRootView(), title);
            }
        }
      String url = getIntent().getExtras().getString("url");
        attachWebView(new CardJsBridge(this));
        WebClientBase webClientBase = new WebClientBase(this, webView);
        webClientBase.callback = this;
        webView.setWebViewClient(webClientBase);
        webView.url = url;
        webView.redirectUrl = null;
        webView.loadUrl(url);
    }

    @Override
    public final String getToolbarTitle() {
        return BankStrings.registerCardExitTitle;
    }

    @Override
    public final void onBackPressed() {
        // Because of this, the exit dialog, titled by getToolbarTitle, appears only from the first
        // page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
