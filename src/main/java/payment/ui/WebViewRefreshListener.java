/*
 * Handles the swipe-to-refresh gesture on the payment web screen by reloading the page through the
 * activity.
 */
package payment.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import pl.bralenor.mka.imka.ui.payment.WebViewActivity;

public final class WebViewRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final SwipeRefreshLayout mySwipeRefreshLayout;
    public final WebViewActivity activity;

    public WebViewRefreshListener(SwipeRefreshLayout swipeRefreshLayout, WebViewActivity webViewActivity) {
        this.mySwipeRefreshLayout = swipeRefreshLayout;
        this.activity = webViewActivity;
    }

    @Override
    public final void onRefresh() {
        SwipeRefreshLayout swipeRefreshLayout = this.mySwipeRefreshLayout;
        WebViewActivity webViewActivity = this.activity;
        // The spinner is stopped at once rather than when the reload finishes, so it does not wait
        // for the page to load.
        swipeRefreshLayout.setRefreshing(false);
        webViewActivity.reloadPage();
    }
}
