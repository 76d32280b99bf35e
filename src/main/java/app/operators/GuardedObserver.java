/*
 * Observer that feeds an upstream source into DeferredValueDisposable. The upstream disposable is
 * captured in onSubscribe, each onNext hands its value to the inherited complete, and dispose
 * cancels this observer and then the upstream.
 */
package app.operators;

import bg.OnBoardingHolder;
import bg.StreamObserver;

import app.vision.RequestHelpers;

import io.reactivex.disposables.Disposable;

import gg.DynamicMethodRequest;

import jg.DeferredValueDisposable;

public final class GuardedObserver extends DeferredValueDisposable implements OnBoardingHolder {
    private static final long serialVersionUID = 3786543492451018833L;
    public Disposable upstream;

    public GuardedObserver(StreamObserver downstream) {
        super(downstream);
    }

    @Override // bg.OnBoardingHolder
    public final void onNext(Object obj) {
        complete(obj);
    }

    @Override // jg.DeferredValueDisposable
    public final void dispose() {
        super.dispose();
        this.upstream.dispose();
    }

    @Override // bg.OnBoardingHolder
    public final void onError(Throwable e) {
        // If the inherited state has any bit of mask 54 set, the error is reported through
        // RequestHelpers instead of going downstream. State 2, set below, passes this test because
        // 2 & 54 = 2, so a second onError is never forwarded.
        if ((get() & 54) != 0) {
            RequestHelpers.reportError(e);
        } else {
            lazySet(2);
            this.downstream.onError(e);
        }
    }

    @Override // bg.OnBoardingHolder
    public final void onSubscribe(Disposable disposable) {
        // Only a disposable that validate accepts is stored. Downstream then receives this
        // observer, so its dispose also reaches upstream.
        if (DynamicMethodRequest.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
        }
    }
}
