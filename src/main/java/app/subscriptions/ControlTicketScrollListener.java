package app.subscriptions;

import android.view.ViewTreeObserver;

import pl.bralenor.mka.imka.ui.tickets.ControlTicketActivity;

/**
 * Stateless scroll callback, so any number of views can share one instance.
 */
public final class ControlTicketScrollListener implements ViewTreeObserver.OnScrollChangedListener {

    public ControlTicketScrollListener() {
    }

    @Override
    public final void onScrollChanged() {
        // Only reads the activity's static field; scrolling triggers no work here.
        int i = ControlTicketActivity.DEFAULT_PAGE;
    }

}
