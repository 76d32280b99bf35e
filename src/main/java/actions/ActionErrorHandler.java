package actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * What a fire-and-forget background action hands its result to (the event-ticket choice screen
 * subscribes its clean-up with it): the result is dropped, nothing follows the action.
 */
public final class ActionErrorHandler implements Function1 {
    public static final ActionErrorHandler INSTANCE = new ActionErrorHandler();

    private ActionErrorHandler() {
    }

    @Override
    public final Object invoke(Object result) {
        return Unit.INSTANCE;
    }
}
