/*
 * Runs as a coroutine body that encodes a string with TicketUiHelper.encodeAztecBitmap and stores
 * the result in a shared Ref.ObjectRef, so the caller holding that ref can read it afterwards.
 * invoke builds a fresh copy for the given continuation and runs its body at once.
 */
package app.ui;

import app.ticket.ui.TicketUiHelper;
import app.vision.GeneralUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;

public final class FetchDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $data;

    public FetchDataCoroutine(Ref.ObjectRef objectRef, String str, Continuation continuation) {
        super(2, continuation);
        this.$asyncDef = objectRef;
        this.$data = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FetchDataCoroutine(this.$asyncDef, this.$data, continuation);
    }

    public final Ref.ObjectRef $asyncDef;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FetchDataCoroutine coroutine = (FetchDataCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resume value goes through GeneralUtils.throwIfFailed before any encoding starts.
        GeneralUtils.throwIfFailed(obj);
        // This overwrites whatever the ref held before.
        this.$asyncDef.element = TicketUiHelper.encodeAztecBitmap(this.$data);
        return Unit.INSTANCE;
    }
}
