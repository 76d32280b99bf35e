package app.ui.actions;

import lh.i_2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * The callback the wallet's source-of-cash screen hands its stored payment method's outcome to:
 * the row is stored by then, so it ignores what it gets.
 */
public final class ActionHandler extends i_2 implements Function1 {
    public static final ActionHandler INSTANCE = new ActionHandler();

    public ActionHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        return Unit.INSTANCE;
    }
}
