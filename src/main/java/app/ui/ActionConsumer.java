/*
 * Wraps a Kotlin one-argument function so it can serve as either a Play services OnSuccessListener
 * or an RxJava Consumer. Both callbacks pass the received value straight to that function and
 * discard its result.
 */
package app.ui;

import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Adapts a Kotlin function to both OnSuccessListener and Consumer. Both onSuccess branches do the
 * same thing, so variant does not change behaviour.
 */
public final class ActionConsumer implements OnSuccessListener, Consumer {

    public final int variant;
    public final Function1<Object, Unit> function;

    @Override
    public final void onSuccess(Object obj) {
        switch (variant) {
            case 0:
                Function1<Object, Unit> tmp0 = function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            default:
                Function1<Object, Unit> tmp0_ = function;
                Intrinsics.checkNotNullParameter(tmp0_, "$tmp0");
                tmp0_.invoke(obj);
                return;
        }
    }

    @Override
    public final void accept(Object obj) {
        function.invoke(obj);
    }

    /**
     * The function is stored as given. If it is null, onSuccess throws at its null check and
     * accept fails when it invokes the function.
     */
    public ActionConsumer(Function1 function1, int i) {
        this.variant = i;
        this.function = function1;
    }
}
