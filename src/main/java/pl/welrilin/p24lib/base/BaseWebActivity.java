/*
 * Base screen for web-driven payment flows. onCreate secures the window, runs a one-time plugin
 * setup and finishes when the launch intent has no extras; subclasses then call attachWebView to
 * make a PaymentWebView with a JavaScript bridge the whole content. Back presses and the toolbar
 * home button open a confirm dialog instead of leaving at once, and each such dialog is kept so
 * onDestroy can dismiss it while also destroying the web view. A settings entry, offered only
 * under debug-style build flags, opens a settings screen whose result may reload the page.
 */
package pl.welrilin.p24lib.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.actions.PluginManager;
import app.vision.JvmClasses;
import app.vision.PluginInitFlag;
import app.vision.PluginState;
import app.webview.ClientWebView;

import bank.strings.BankStrings;

import web.DialogButtonListener;
import web.JsBridge;
import web.PaymentWebView;

import registry.PluginHolder;

import proto.BuildFlags;

import java.io.Serializable;
import java.util.ArrayList;

import pl.welrilin.p24lib.settings.PaymentSettingsActivity;
import pl.welrilin.p24lib.transfer.TransferActivity;

public class BaseWebActivity extends AppCompatActivity {

    public PaymentWebView webView;
    /**
     * Filled by onBackPressed, and nothing here removes entries, so each back press adds one more
     * dialog.
     */
    public ArrayList<Dialog> dialogs = new ArrayList<>();

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 445 is the settings screen opened from menu item 122. RESULT_OK and the custom
        // code 120 both pass this check, but only 120 reloads, and only when a page is current.
        if (requestCode == 445 && (resultCode == RESULT_OK || resultCode == 120)) {
            if (webView instanceof ClientWebView) {
              if (webView == null) {
                webView = new PaymentWebView(this);
              }
              ClientWebView clientWebView = (ClientWebView) webView;
              boolean reload = resultCode == 120;
              if (clientWebView.webClient != null && clientWebView.webClient.currentPage != null && reload) {
                clientWebView.webClient.webView.reload();
              }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // A TransferActivity with web history gets the transfer exit title and listener argument
        // 1. Every other case uses getToolbarTitle() with argument 0.
        if (this instanceof TransferActivity && webView.canGoBack()) {
            Dialog dialog = JvmClasses.showDialog(BaseWebActivity.this,
                    BankStrings.transferExitTitle,
                    BankStrings.exitDialogMessage,
                    BankStrings.dialogConfirm,
                    new DialogButtonListener(this, 1),
                    BankStrings.dialogCancel,null);
            dialogs.add(dialog);
        } else {
            Dialog dialog = JvmClasses.showDialog(
                    BaseWebActivity.this,
                    getToolbarTitle(),
                    BankStrings.exitDialogMessage,
                    BankStrings.dialogConfirm,
                    new DialogButtonListener(this, 0),
                    BankStrings.dialogCancel,null);
            dialogs.add(dialog);
        }
    }

    public String getToolbarTitle() {
        return BankStrings.exitTitle;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The entry needs a ClientWebView with a current page, plus one of the debug, verbose or
        // strict flags.
        if (webView instanceof ClientWebView && (BuildFlags.debugEnabled || BuildFlags.verboseEnabled || BuildFlags.strictEnabled)) {
          if (webView == null) {
            webView = new PaymentWebView(this);
          }
          ClientWebView clientWebView = (ClientWebView) webView;
          if (clientWebView.webClient != null && clientWebView.webClient.currentPage != null) {
                menu.add(0, 122, 2, BankStrings.settingsMenuTitle).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case 122:
                Intent intent = new Intent(this, PaymentSettingsActivity.class);
                intent.putExtra("banks_config_list", new ArrayList());
                startActivityForResult(intent, 445);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Creates the view only on the first call and registers the bridge under
     * JsBridge.interfaceName. It then replaces any earlier layout with the view, so subclasses
     * must call this before using webView.
     */
    public final void attachWebView(final JsBridge jsBridge) {
        if (webView == null) {
            webView = new PaymentWebView(this);
        }
        webView.addJavascriptInterface(jsBridge, JsBridge.interfaceName);
        setContentView(webView);
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        for (Dialog dialog : dialogs) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    /** getSupportActionBar() under the short name R8 gave it, as the window-decor bar the callers read. */
    public final androidx.appcompat.app.w0_2 u2() {
        return new androidx.appcompat.app.w0_2(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // FLAG_SECURE keeps payment pages out of screenshots and non-secure displays.
        // ADJUST_RESIZE shrinks the layout so the keyboard does not hide web form fields.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // The static flag makes setup happen once across activity instances. It is set even when
        // PluginInitFlag is off and no PluginManager is built.
        if (!PluginState.initialized) {
            if (PluginInitFlag.enabled) {
                PluginHolder.manager = new PluginManager(PluginState.plugins);
            }
            PluginState.initialized = true;
        }
        u2().e(true);
        Bundle extras = getIntent().getExtras();
        if (extras == null || extras.isEmpty()) {
            // finish() only schedules closing, so onCreate returns normally and subclass code
            // after super.onCreate still runs.
            finish();
        }
    }

    /**
     * Sends resultData back under extraResultData with RESULT_OK, then closes.
     */
    public final void finishWithResult(Serializable resultData) {
        Intent data = new Intent();
        data.putExtra("extraResultData", resultData);
        setResult(RESULT_OK, data);
        finish();
    }
}
