package handlers;

import android.util.Log;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * What the log-in chain does once a background save it started has finished: the screens moved on
 * already, so each only notes the save.
 */
public final class UiActions implements Function1<Object, Unit> {
    public static final UiActions saveApplicationAction = new UiActions("card and keys saved");
    public static final UiActions accountAction = new UiActions("account saved");
    public static final UiActions operatorsAction = new UiActions("operators saved");
    public static final UiActions parkingsAction = new UiActions("parkings saved");

    private final String what;

    private UiActions(String what) {
        this.what = what;
    }

    @Override
    public Unit invoke(Object result) {
        Log.d("login", what);
        return Unit.INSTANCE;
    }
}
