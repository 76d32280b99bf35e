/*
 * Runs as a coroutine body that searches for stops in the visible map area, using the text in the
 * line search field. It does nothing while MainActivity has no GoogleMap yet. invoke makes a fresh
 * copy for the given continuation and runs its body at once.
 */
package app.ui.handlers;

import android.widget.EditText;

import app.vision.GeneralUtils;

import ids.ViewIds;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import com.google.android.gms.maps.GoogleMap;

import pl.bralenor.mka.imka.ui.MainActivity;

public final class MainActivitySearch extends SuspendLambda implements Function1<Object, Object> {
    public final MainActivity activity;

    @Override
    public final Object invokeSuspend(Object obj) {
        GeneralUtils.throwIfFailed(obj);
        MainActivity mainActivity = activity;
        GoogleMap handle = mainActivity.googleMap;
        if (handle != null) {
            // The field text is read when the body runs, so the search uses whatever is typed at
            // that moment. Because it touches views, it needs the main thread.
            mainActivity.searchStopsInView(handle, ((EditText) mainActivity.findViewByIdCached(ViewIds.et_search_line)).getText().toString());
        }
        return Unit.INSTANCE;
    }

    public MainActivitySearch(MainActivity mainActivity, Continuation continuation) {
        super(1, continuation);
        activity = mainActivity;
    }

    @Override
    public final Continuation create(Continuation completion) {
        return new MainActivitySearch(activity, completion);
    }

    @Override
    public final Object invoke(Object obj) {
        MainActivitySearch create = (MainActivitySearch) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }
}
