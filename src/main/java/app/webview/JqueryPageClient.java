/*
 * Matches each finished page load against the injector's registered pages by URL prefix, stores
 * the match as the current page, and queues its scripts (and, in debug mode, its CSS) on the
 * WebView. A non-matching URL clears the current page, and both cases refresh the options menu.
 * Page JavaScript reports that jQuery has loaded through the interface registered in the
 * constructor.
 */
package app.webview;

import injection.ScriptInjector;
import dialog.SettingsKeys;
import page.ConfigStore;
import page.PageBase;
import page.ScriptedPage;
import app.bridge2.TaskRunner;
import app.dispatch.InjectScriptTask;
import proto.PreconditionsUtil;
import task.RunnableTask;
import app.work.WorkUtils;
import webclient.WebClientBase;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.Iterator;

/** WebClient dla tej strony. Rozpoznaje zaladowana strone i wstrzykuje do niej skrypty oraz style. */
public final class JqueryPageClient extends WebClientBase {

    public final ScriptInjector injector;
    public PageBase currentPage;

    public static final int DEFAULT_VALUE = 0;

    public JqueryPageClient(Activity activity, PaymentWebView webView) {
        super(activity, webView);
        this.injector = new ScriptInjector(webView, activity);
        // Exposes this object to page JavaScript under that name, so the page can call
        // onJqueryLoaded.
        webView.addJavascriptInterface(this, "P24JqueryListener");
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        // With none of the three flags set, currentPage keeps its old value and the menu is not
        // invalidated.
        boolean enabled = PreconditionsUtil.strictEnabled || PreconditionsUtil.verboseEnabled || PreconditionsUtil.debugEnabled;

        if (!enabled) return;

        PageBase found = null;

        // The first match in iteration order wins, and the alternate prefix is tried only when
        // non-empty, because startsWith("") would match every URL.
        Iterator<PageBase> pages = injector.pages.values().iterator();
        while (pages.hasNext()) {
            PageBase page = pages.next();
            // Assumes every registered page is a ScriptedPage; any other type throws
            // ClassCastException.
            ScriptedPage scripted = (ScriptedPage) page;
            if (url.startsWith(scripted.urlPrefix) || !TextUtils.isEmpty(scripted.altUrlPrefix) && url.startsWith(scripted.altUrlPrefix)) {
                found = page;
                break;
            }
        }

        if (found != null) {
            currentPage = found;
            ScriptedPage scripted = (ScriptedPage) found;
            // Must be set before injectIfNeeded, which posts every task through page.webView.
            scripted.webView = view;
            injectIfNeeded(scripted);
        } else {
            currentPage = null;
        }
        activity.invalidateOptionsMenu();
    }

    private void injectIfNeeded(ScriptedPage page) {
        String baseScript = ConfigStore.getInstance().getScript(ScriptedPage.BASE_SCRIPTS);
        String pageScript = ConfigStore.getInstance().getScript(page.scriptName);
        // Combined mode posts one task with the base script, a space and the page script; separate
        // mode posts each non-null script as its own task, base first.
        if (page.combinedScripts) {
            // skrypt bazowy i skrypt strony wstrzykiwane razem
            String combined = WorkUtils.concat3(baseScript, " ", pageScript);
            if (combined != null) page.webView.post(new InjectScriptTask(page, false, combined));
        }
        else {
            // kazdy skrypt wstrzykiwany oddzielnie
            if (baseScript != null) page.webView.post(new InjectScriptTask(page, true, baseScript));
            if (pageScript != null) page.webView.post(new InjectScriptTask(page, true, pageScript));
        }

        if (PreconditionsUtil.debugEnabled && SettingsKeys.indexOf(page.styleMode) == 0) {
            ConfigStore store = ConfigStore.getInstance();
            String css = store.readFile("css" + "/" + page.scriptName + ".css");
            // For example, "a{\n font:'x'}" becomes "a{ font:\"x\"}".
            css = css == null ? null : css.replaceAll("'", "\"").replaceAll("\r", "").replaceAll("\n", "");
            if (css != null && !css.equals("")) page.webView.post(new TaskRunner(page, 29, css));
        }

        // Depends on onPageFinished having set currentPage to this page, and queues task 11 behind
        // the injection tasks posted above.
        ScriptedPage current = (ScriptedPage) currentPage;
        current.webView.post(new RunnableTask(current, 11));
    }

    // Wywolywane z JavaScriptu po zaladowaniu jQuery na stronie
    @JavascriptInterface
    public void onJqueryLoaded() {
        // Called on a JavaScript bridge thread, so post moves the work onto the WebView's UI
        // thread.
        webView.post(new RunnableTask(this, 12));
    }
}
