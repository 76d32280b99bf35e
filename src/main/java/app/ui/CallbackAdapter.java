package app.ui;

import io.reactivex.functions.Consumer;
import listener.ResultListener;

import proto.PreconditionsUtil;

/**
 * Adapts one function handler to both Consumer and ResultListener. Each kind tags a call site, but
 * every case behaves the same: it null-checks the handler and passes the value through.
 */
public final class CallbackAdapter implements Consumer, ResultListener {
    public final int kind;
    public final kh.l_2 handler;

    /**
     * Kinds 0 to 25 are listed in accept and 26 and 27 in onResult. Any other value lands in
     * default, which also forwards, so no kind is ever rejected.
     */
    public CallbackAdapter(kh.l_2 function1, int i10) {
        this.kind = i10;
        this.handler = function1;
    }

    // every variant forwards the value to the handler
    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                kh.l_2 tmp0 = this.handler;
                // Only the handler is null-checked. obj is passed on as is, even when null. The
                // handler runs on the caller's thread, and its exceptions reach the caller.
                PreconditionsUtil.checkNotNullParam(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 1: {
                kh.l_2 tmp0 = this.handler;
                PreconditionsUtil.checkNotNullParam(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 2: {
                kh.l_2 tmp0 = this.handler;
                PreconditionsUtil.checkNotNullParam(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 3: {
                kh.l_2 tmp0 = this.handler;
                PreconditionsUtil.checkNotNullParam(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 4: {
                kh.l_2 tmp0 = this.handler;
                PreconditionsUtil.checkNotNullParam(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 5: {
                kh.l_2 tmp0 = this.handler;
                PreconditionsUtil.checkNotNullParam(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 6: {
                kh.l_2 tmp0 = this.handler;
                PreconditionsUtil.checkNotNullParam(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 7: {
                kh.l_2 tmp0 = this.handler;
                PreconditionsUtil.checkNotNullParam(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 8: {
                kh.l_2 tmp0 = this.handler;
                PreconditionsUtil.checkNotNullParam(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 9: {
                kh.l_2 tmp0 = this.handler;
                PreconditionsUtil.checkNotNullParam(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 10: {
                kh.l_2 tmp0 = this.handler;
                PreconditionsUtil.checkNotNullParam(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 11: {
                kh.l_2 tmp0 = this.handler;
                PreconditionsUtil.checkNotNullParam(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 12: {
                kh.l_2 tmp0 = this.handler;
                PreconditionsUtil.checkNotNullParam(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 13: {
                kh.l_2 tmp0 = this.handler;
                PreconditionsUtil.checkNotNullParam(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 14: {
                kh.l_2 tmp0 = this.handler;
                PreconditionsUtil.checkNotNullParam(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 15: {
                kh.l_2 tmp0 = this.handler;
                PreconditionsUtil.checkNotNullParam(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 16: {
                kh.l_2 tmp0 = this.handler;
                PreconditionsUtil.checkNotNullParam(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 17: {
                kh.l_2 tmp0 = this.handler;
                PreconditionsUtil.checkNotNullParam(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 18: {
                kh.l_2 tmp0 = this.handler;
                PreconditionsUtil.checkNotNullParam(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 19: {
                kh.l_2 tmp0 = this.handler;
                PreconditionsUtil.checkNotNullParam(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 20: {
                kh.l_2 tmp0 = this.handler;
                PreconditionsUtil.checkNotNullParam(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 21: {
                kh.l_2 tmp0 = this.handler;
                PreconditionsUtil.checkNotNullParam(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 22: {
                kh.l_2 tmp0 = this.handler;
                PreconditionsUtil.checkNotNullParam(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 23: {
                kh.l_2 tmp0 = this.handler;
                PreconditionsUtil.checkNotNullParam(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 24: {
                kh.l_2 tmp0 = this.handler;
                PreconditionsUtil.checkNotNullParam(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 25: {
                kh.l_2 tmp0 = this.handler;
                PreconditionsUtil.checkNotNullParam(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            default: {
                kh.l_2 tmp0 = this.handler;
                PreconditionsUtil.checkNotNullParam(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
        }
    }

    @Override
    public final void onResult(Object obj) {
        // A kind from 0 to 25 reaching onResult falls to default and is still forwarded.
        switch (this.kind) {
            case 26: {
                kh.l_2 tmp0 = this.handler;
                PreconditionsUtil.checkNotNullParam(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 27: {
                kh.l_2 tmp0 = this.handler;
                PreconditionsUtil.checkNotNullParam(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            default: {
                kh.l_2 tmp0 = this.handler;
                PreconditionsUtil.checkNotNullParam(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
        }
    }
}
