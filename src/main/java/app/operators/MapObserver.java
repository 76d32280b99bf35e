/*
 * Operator step that passes each upstream item through mapper and sends the non-null result
 * downstream; subscription and errors go straight through.
 */
package app.operators;

import bg.OnBoardingHolder;

import fg.Mapper;

import app.vision.ActivityKeyTwentyTwo;
import app.vision.ContextDefaults;

import io.reactivex.disposables.Disposable;

public final class MapObserver implements OnBoardingHolder {
    public final OnBoardingHolder downstream;
    public final Mapper mapper;

    public MapObserver(OnBoardingHolder downstream, Mapper mapper) {
        this.downstream = downstream;
        this.mapper = mapper;
    }

    @Override // bg.OnBoardingHolder
    public final void onNext(Object obj) {
        Object aero;
        try {
            aero = (Object) this.mapper.apply(obj);
            // The null check sits inside the try, so a null result becomes an onError call like
            // any exception the mapper throws.
            ActivityKeyTwentyTwo.requireNonNull(aero, "The mapper function returned a null value.");
        } catch (Throwable e) {
            ContextDefaults.throwIfFatal(e);
            onError(e);
            return;
        }
        // Downstream delivery stays outside the try, so exceptions thrown by downstream are not
        // reported as mapper failures.
        this.downstream.onNext(aero);
    }

    @Override // bg.OnBoardingHolder
    public final void onError(Throwable e) {
        this.downstream.onError(e);
    }

    @Override // bg.OnBoardingHolder
    public final void onSubscribe(Disposable disposable) {
        this.downstream.onSubscribe(disposable);
    }
}
