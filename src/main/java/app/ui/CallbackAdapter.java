/*
 * Wraps a single Function1 so it can be handed to code that expects an RxJava Consumer or a
 * ResultListener. Values arrive through accept or onResult, pass a switch on kind, and reach
 * handler unchanged. Nothing is returned or stored, so the handler's own side effects are the only
 * outcome. An exception thrown by the handler propagates to whoever called accept or onResult.
 * Both fields are final, so an adapter keeps one handler and one kind for its whole life.
 */
package app.ui;

import io.reactivex.functions.Consumer;
import listener.ResultListener;

import proto.PreconditionsUtil;

/**
 * Adapts one function handler to both Consumer and ResultListener. Each kind tags a call site, but
 * every case behaves the same: it null-checks the handler and passes the value through.
 */
public final class CallbackAdapter implements Consumer, ResultListener {
    /**
     * Selects a case in accept (0 to 25) or in onResult (26 and 27). Values outside those ranges
     * land in the default case of whichever method runs, and that case acts the same as the
     * others.
     */
    public final int kind;
    /**
     * Invoked once per accept or onResult call with the value as received. The constructor does
     * not check it, so a null handler is only caught by the check made at call time.
     */
    public final kotlin.jvm.functions.Function1 handler;

    /**
     * The function comes first and the kind second, the reverse of the field order.
     */
    public CallbackAdapter(kotlin.jvm.functions.Function1 function1, int i10) {
        this.kind = i10;
        this.handler = function1;
    }

    // every variant forwards the value to the handler
    @Override
    public final void accept(Object obj) {
        // For example, kind 7 goes to case 7 and kind 40 goes to default, yet both invoke handler
        // with obj. A null obj is forwarded as is, since only handler is checked.
        switch (this.kind) {
            case 0: {
                kotlin.jvm.functions.Function1 tmp0 = this.handler;
                // The check runs under the label $tmp0 on every call, before invoke.
                PreconditionsUtil.checkNotNullParam(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 1: {
                kotlin.jvm.functions.Function1 tmp0 = this.handler;
                PreconditionsUtil.checkNotNullParam(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 2: {
                kotlin.jvm.functions.Function1 tmp0 = this.handler;
                PreconditionsUtil.checkNotNullParam(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 3: {
                kotlin.jvm.functions.Function1 tmp0 = this.handler;
                PreconditionsUtil.checkNotNullParam(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 4: {
                kotlin.jvm.functions.Function1 tmp0 = this.handler;
                PreconditionsUtil.checkNotNullParam(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 5: {
                kotlin.jvm.functions.Function1 tmp0 = this.handler;
                PreconditionsUtil.checkNotNullParam(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 6: {
                kotlin.jvm.functions.Function1 tmp0 = this.handler;
                PreconditionsUtil.checkNotNullParam(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 7: {
                kotlin.jvm.functions.Function1 tmp0 = this.handler;
                PreconditionsUtil.checkNotNullParam(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 8: {
                kotlin.jvm.functions.Function1 tmp0 = this.handler;
                PreconditionsUtil.checkNotNullParam(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 9: {
                kotlin.jvm.functions.Function1 tmp0 = this.handler;
                PreconditionsUtil.checkNotNullParam(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 10: {
                kotlin.jvm.functions.Function1 tmp0 = this.handler;
                PreconditionsUtil.checkNotNullParam(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 11: {
                kotlin.jvm.functions.Function1 tmp0 = this.handler;
                PreconditionsUtil.checkNotNullParam(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 12: {
                kotlin.jvm.functions.Function1 tmp0 = this.handler;
                PreconditionsUtil.checkNotNullParam(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 13: {
                kotlin.jvm.functions.Function1 tmp0 = this.handler;
                PreconditionsUtil.checkNotNullParam(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 14: {
                kotlin.jvm.functions.Function1 tmp0 = this.handler;
                PreconditionsUtil.checkNotNullParam(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 15: {
                kotlin.jvm.functions.Function1 tmp0 = this.handler;
                PreconditionsUtil.checkNotNullParam(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 16: {
                kotlin.jvm.functions.Function1 tmp0 = this.handler;
                PreconditionsUtil.checkNotNullParam(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 17: {
                kotlin.jvm.functions.Function1 tmp0 = this.handler;
                PreconditionsUtil.checkNotNullParam(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 18: {
                kotlin.jvm.functions.Function1 tmp0 = this.handler;
                PreconditionsUtil.checkNotNullParam(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 19: {
                kotlin.jvm.functions.Function1 tmp0 = this.handler;
                PreconditionsUtil.checkNotNullParam(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 20: {
                kotlin.jvm.functions.Function1 tmp0 = this.handler;
                PreconditionsUtil.checkNotNullParam(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 21: {
                kotlin.jvm.functions.Function1 tmp0 = this.handler;
                PreconditionsUtil.checkNotNullParam(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 22: {
                kotlin.jvm.functions.Function1 tmp0 = this.handler;
                PreconditionsUtil.checkNotNullParam(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 23: {
                kotlin.jvm.functions.Function1 tmp0 = this.handler;
                PreconditionsUtil.checkNotNullParam(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 24: {
                kotlin.jvm.functions.Function1 tmp0 = this.handler;
                PreconditionsUtil.checkNotNullParam(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 25: {
                kotlin.jvm.functions.Function1 tmp0 = this.handler;
                PreconditionsUtil.checkNotNullParam(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            // Any kind below 0 or above 25 reaches this case, including 26 and 27 when such an
            // adapter is used as a Consumer.
            default: {
                kotlin.jvm.functions.Function1 tmp0 = this.handler;
                PreconditionsUtil.checkNotNullParam(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
        }
    }

    /**
     * Receives values from a ResultListener caller. Kind 26 or 27 picks a named case, and every
     * other kind, including 0 to 25, falls to default with the same effect.
     */
    @Override
    public final void onResult(Object obj) {
        // The outcome does not depend on kind: all three cases give obj to the same handler.
        switch (this.kind) {
            case 26: {
                kotlin.jvm.functions.Function1 tmp0 = this.handler;
                PreconditionsUtil.checkNotNullParam(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 27: {
                kotlin.jvm.functions.Function1 tmp0 = this.handler;
                PreconditionsUtil.checkNotNullParam(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            // Adapters built with kinds 0 to 25 reach this case when they are used as a
            // ResultListener.
            default: {
                kotlin.jvm.functions.Function1 tmp0 = this.handler;
                PreconditionsUtil.checkNotNullParam(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
        }
    }
}
