/*
 * Callbacks of the third tutorial screen: action 0 closes it, and any other action opens the
 * fourth screen.
 */
package app.tutorial;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.tutorial.FourthScreenTutorialViewActivity;
import pl.bralenor.mka.imka.ui.tutorial.ThirdScreenTutorialViewActivity;

// Actions of the third tutorial screen, selected by {@code action}.
public final class ThirdScreenTutorialAction extends Lambda implements Function0 {
    public final int action;
    public final ThirdScreenTutorialViewActivity activity;

    @Override
    public final Object invoke() {
        // Both branches call perform, so invoke always returns Unit and the choice is made in
        // perform.
        switch (action) {
            case 0:
                perform();
                break;
            default:
                perform();
                break;
        }
        return Unit.INSTANCE;
    }

    public final void perform() {
        switch (action) {
            case 0:
                {
                    Activity finishingActivity = this.activity;
                    finishingActivity.finish();
                    return;
                }
            default:
                {
                    BasedActivity basedActivity = this.activity;
                    basedActivity.startActivityOf(FourthScreenTutorialViewActivity.class);
                    return;
                }
        }
    }

    public ThirdScreenTutorialAction(ThirdScreenTutorialViewActivity activity, int action) {
        // Arity 0, as Function0 takes no arguments.
        super(0);
        this.action = action;
        this.activity = activity;
    }
}
