/*
 * Runs one callback of the event details screen, chosen by the id fixed at construction. a()
 * returns the EventDetailsViewModel for id 0; for any other id it calls runAction and returns
 * Unit.INSTANCE. In runAction, ids 1 to 3 all open the control ticket, ids 4 and 5 both load the
 * products to purchase, id 6 closes the screen, and any other id opens the profile list dialog.
 */
package app.ticket2;

import event.viewmodel.EventDetailsViewModel;

import androidx.lifecycle.ViewModelProvider;

import kh.a_2;

import lh.i_2;

import pl.bralenor.mka.imka.ui.event.EventActivity;

import kotlin.Unit;

// Id 0 creates the screen's view model; the other ids run a screen action.
public final class EventActivityTask extends i_2 implements a_2 {

    public final int id;

    public final EventActivity activity;

    public EventActivityTask(EventActivity eventActivity, int i) {
        super(0);
        this.id = i;
        this.activity = eventActivity;
    }

    @Override
    public final Object a() {
        int i = this.id;
        EventActivity eventActivity = this.activity;
        switch (i) {
            case 0:
                return (EventDetailsViewModel) new ViewModelProvider(eventActivity, eventActivity.getViewModelFactory()).get(EventDetailsViewModel.class);
            default:
                runAction();
                return Unit.INSTANCE;
        }
    }

    public final void runAction() {
        int i = this.id;
        EventActivity eventActivity = this.activity;
        // Ids with the same target stay as separate cases. Each constructed id therefore keeps its
        // own entry, and editing one case leaves the others unchanged.
        switch (i) {
            case 1:
                EventActivity.openControlTicket(eventActivity);
                return;
            case 2:
                EventActivity.openControlTicket(eventActivity);
                return;
            case 3:
                EventActivity.openControlTicket(eventActivity);
                return;
            case 4:
                EventActivity.loadProductsToPurchase(eventActivity);
                return;
            case 5:
                EventActivity.loadProductsToPurchase(eventActivity);
                return;
            case 6:
                eventActivity.finish();
                return;
            // Id 0 reaches this branch only when runAction is called directly, because a() returns
            // the view model for it instead.
            default:
                int i2 = EventActivity.defaultValue;
                eventActivity.showProfileListDialog(eventActivity.getViewModel(), eventActivity, eventActivity);
                return;
        }
    }
}
