package callbacks;

import kotlin.Unit;

/**
 * The lambda { action() } that hands a main-menu action on to a reply as its second action; kind is
 * the number the callers pass.
 */
public final class MenuActionCallback extends lh.i_2 implements kh.a_2 {
    public final kh.a_2 action;
    public final int kind;

    public MenuActionCallback(kh.a_2 action, int kind) {
        super(0);
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final Object a() {
        this.action.a();
        return Unit.INSTANCE;
    }
}
