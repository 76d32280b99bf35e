/*
 * Swaps the waiting screen's title and info texts for a blue "takes longer than usual" notice and
 * shows the exit button, but only while the view model's last status is null or WAITING. Launching
 * goes through create and invoke, which build a fresh instance for the given continuation and run
 * invokeSuspend once. The body never suspends, so each run finishes in one step and returns Unit.
 */
package payment.ui;

import android.widget.Button;
import android.widget.TextView;

import app.ui.UiUtils;
import app.vision.GeneralUtils;

import kotlin.coroutines.Continuation;

import coroutines.SuspendLambdaBase;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.enum_.TransactionStatusEnum;
import pl.bralenor.mka.imka.ui.payment.WaitingForPaymentResultActivity;

import kotlin.Unit;

import views.ViewIds;

/**
 * Coroutine body that replaces the waiting text with a "takes longer than usual" message.
 * ResultObserver launches it after repeated WAITING statuses.
 */
public final class LongWaitHandler extends SuspendLambdaBase implements Function1 {
    public final WaitingForPaymentResultActivity activity;

    public LongWaitHandler(WaitingForPaymentResultActivity waitingForPaymentResultActivity, Continuation continuation) {
        // Arity 1 matches Function1: the single argument is the continuation that invoke receives.
        super(1, continuation);
        this.activity = waitingForPaymentResultActivity;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new LongWaitHandler(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // A fresh instance per call means the same handler can be launched again without sharing
        // continuation state between runs.
        LongWaitHandler handler = (LongWaitHandler) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resume value is checked before any view changes. The status test that follows leaves
        // the screen alone when OK or a rejection arrived before this coroutine ran, so a result
        // already shown is not overwritten.
        GeneralUtils.throwOnFailure(obj);
        // Only shown while the payment status is still unknown or pending
        if (this.activity.getViewModel().errorMessage == null || Intrinsics.areEqual(this.activity.getViewModel().errorMessage, TransactionStatusEnum.WAITING.getValue())) {
            ((Button) this.activity.findCachedView(ViewIds.bt_exit)).setVisibility(0);
            TextView textView = (TextView) this.activity.findCachedView(ViewIds.tv_title);
            String string = this.activity.getString(R.string.it_takes_longer_than_usual);
            textView.setText(string);
            // Both lines are blue, unlike the pink that ResultObserver uses for connection errors
            // and rejections.
            UiUtils.setTextColorFromResource(textView, R.color.blue_color);
            TextView textView2 = (TextView) this.activity.findCachedView(ViewIds.tv_info);
            String string2 = this.activity.getString(R.string.go_out_and_check_later);
            textView2.setText(string2);
            UiUtils.setTextColorFromResource(textView2, R.color.blue_color);
        }
        return Unit.INSTANCE;
    }
}
