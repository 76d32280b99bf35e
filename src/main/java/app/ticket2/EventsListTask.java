/*
 * Runs one callback of the events list screen, chosen by its fixed id. a() returns the
 * EventsListViewModel for id 0 and otherwise calls runAction. Ids 1 to 4 each store a filter value
 * in the view model's ticketCount field and then pass that same value to applyDateFilter. Id 5
 * closes the screen, and other ids open the profile list dialog. The view model is the shared
 * state that keeps the last chosen filter.
 */
package app.ticket2;

import event.viewmodel.EventsListViewModel;

import androidx.lifecycle.ViewModelProvider;

import kh.a_2;

import lh.i_2;

import pl.bralenor.mka.imka.ui.event.EventsListActivity;

import kotlin.Unit;

// Id 0 creates the screen's view model; the other ids run a screen action.
public final class EventsListTask extends i_2 implements a_2 {

    public final int id;

    public final EventsListActivity activity;

    public EventsListTask(EventsListActivity eventsListActivity, int i) {
        super(0);
        this.id = i;
        this.activity = eventsListActivity;
    }

    @Override
    public final Object a() {
        int i = this.id;
        EventsListActivity eventsListActivity = this.activity;
        switch (i) {
            case 0:
                return (EventsListViewModel) new ViewModelProvider(eventsListActivity, eventsListActivity.getViewModelFactory()).get(EventsListViewModel.class);
            default:
                runAction();
                return Unit.INSTANCE;
        }
    }

    public final void runAction() {
        int i = this.id;
        EventsListActivity eventsListActivity = this.activity;
        switch (i) {
            case 1:
                int i2 = EventsListActivity.DEFAULT_FILTER_MODE;
                // The value is written to the view model first and then read back for the call, so
                // the stored filter and the applied filter always match. For id 1 both are 0.
                eventsListActivity.getViewModel().ticketCount = 0;
                EventsListActivity.applyDateFilter(eventsListActivity, eventsListActivity.getViewModel().ticketCount);
                return;
            case 2:
                int i3 = EventsListActivity.DEFAULT_FILTER_MODE;
                eventsListActivity.getViewModel().ticketCount = 1;
                EventsListActivity.applyDateFilter(eventsListActivity, eventsListActivity.getViewModel().ticketCount);
                return;
            case 3:
                int i4 = EventsListActivity.DEFAULT_FILTER_MODE;
                eventsListActivity.getViewModel().ticketCount = 2;
                EventsListActivity.applyDateFilter(eventsListActivity, eventsListActivity.getViewModel().ticketCount);
                return;
            // Each case stores id minus one: id 4 stores and applies 3, and id 2 stores and
            // applies 1.
            case 4:
                int i5 = EventsListActivity.DEFAULT_FILTER_MODE;
                eventsListActivity.getViewModel().ticketCount = 3;
                EventsListActivity.applyDateFilter(eventsListActivity, eventsListActivity.getViewModel().ticketCount);
                return;
            case 5:
                eventsListActivity.finish();
                return;
            // Catches every id not matched above, including negative ids and ids of 6 and up. Id 0
            // lands here only through a direct runAction call.
            default:
                int i6 = EventsListActivity.DEFAULT_FILTER_MODE;
                eventsListActivity.showProfileListDialog(eventsListActivity.getViewModel(), eventsListActivity, eventsListActivity);
                return;
        }
    }
}
