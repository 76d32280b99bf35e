/*
 * A two-argument suspend lambda that awaits PostJourneyBlockKt.postJourneyBlock(block) and then
 * finishes with Unit. invoke builds a fresh instance through create, bound to the given
 * continuation, and starts it. invokeSuspend is a two-state machine driven by label.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine body {@code launch { postJourneyBlock(block) }}: callers hand it to launch, and it runs
 * block in the launched coroutine's context.
 */
public final class PostJourneyBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 block;
    /**
     * Resume point: 0 before the call and 1 once the call has been made. Any other value means the
     * body was resumed without being started.
     */
    public int label;

    public PostJourneyBlock(Function1 block, Continuation continuation) {
        super(2, continuation);
        this.block = block;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PostJourneyBlock(this.block, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope argument is not kept. A new instance per call keeps each run's label separate.
        return ((PostJourneyBlock) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                // label is set first, so if the call suspends, the resumption enters case 1 and
                // only checks the result.
                if (PostJourneyBlockKt.postJourneyBlock(this.block, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
