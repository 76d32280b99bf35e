/*
 * Keeps the repository that NotifyTicketsUpdatedContinuation writes through, along with the
 * current URL and page title, which start as empty strings rather than null.
 */
package app.tickets;

import androidx.lifecycle.ViewModel;

import proto.PreconditionsUtil;

import app.ticketing.UpdateTicketsHolder;

public final class WebViewViewModel extends ViewModel {
    public final UpdateTicketsHolder webViewRepository;
    public String currentUrl;
    public String pageTitle;

    public WebViewViewModel(UpdateTicketsHolder webViewRepository) {
        PreconditionsUtil.checkNotNullParam(webViewRepository, "webViewRepository");
        this.webViewRepository = webViewRepository;
        this.currentUrl = "";
        this.pageTitle = "";
    }
}
