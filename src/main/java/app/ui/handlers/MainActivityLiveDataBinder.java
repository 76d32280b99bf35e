/*
 * Coroutine step that wires MainActivity to its data sources. It registers observers on the main
 * view model's LiveData fields and on one from the secondary view model. It also subscribes to the
 * view model's event bus and to Registry.components, disposing the bus subscription at ON_DESTROY.
 * Each observer is a ResultDispatcher or an ObserverWrapper around a handler; the number given to
 * MainActivityHandler picks which of its branches handles that stream. As with the other coroutine
 * steps, invoke builds a fresh copy and runs it at once without suspending.
 */
package app.ui.handlers;

import app.planner.ObserverWrapper;

import app.dispatch.ResultDispatcher;
import app.holder.Registry;
import com.facebook.login.r_2;
import app.rx.ObserverAdapter;
import app.vision.GeneralUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import pl.bralenor.mka.imka.ui.MainActivity;

public final class MainActivityLiveDataBinder extends SuspendLambda implements Function1<Object, Object> {
    public final MainActivity activity;

    public MainActivityLiveDataBinder(MainActivity mainActivity, Continuation continuation) {
        super(1, continuation);
        this.activity = mainActivity;
    }

    public final Continuation create(Continuation continuation) {
        return new MainActivityLiveDataBinder(this.activity, continuation);
    }

    public final Object invoke(Object obj) {
        MainActivityLiveDataBinder mainActivityLiveDataBinder = (MainActivityLiveDataBinder) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        mainActivityLiveDataBinder.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        GeneralUtils.throwIfFailed(obj);
        MainActivity mainActivity = this.activity;
        // Every observe call uses the activity as LifecycleOwner. LiveData therefore delivers only
        // while the activity is at least started, removes the observer on destroy, and hands over
        // any value already set once the observer becomes active. Each run creates new observer
        // objects, so a second run adds a second observer to every stream.
        mainActivity.getViewModel().defaultAccount.observe(mainActivity, new ObserverWrapper(new ActivityLambda(mainActivity, 4), 12));
        // discountInteraction is handled by ResultDispatcher with selector 2 rather than by a
        // wrapped handler.
        mainActivity.getViewModel().discountInteraction.observe(mainActivity, new ResultDispatcher(mainActivity, 2));
        // Handler numbers do not follow the observe order; each stream has its own fixed number,
        // and every MainActivityHandler stream uses wrapper type 15.
        mainActivity.getViewModel().ticketsData.observe(mainActivity, new ObserverWrapper(new MainActivityHandler(mainActivity, 18), 15));
        mainActivity.getViewModel().operatorsData.observe(mainActivity, new ObserverWrapper(new MainActivityHandler(mainActivity, 17), 15));
        mainActivity.getViewModel().walletsData.observe(mainActivity, new ObserverWrapper(new MainActivityHandler(mainActivity, 16), 15));
        mainActivity.getViewModel().userData.observe(mainActivity, new ObserverWrapper(new MainActivityHandler(mainActivity, 15), 15));
        mainActivity.getViewModel().currentProfileLive.observe(mainActivity, new ObserverWrapper(new MainActivityHandler(mainActivity, 4), 15));
        mainActivity.getViewModel().liveDataForHandler9.observe(mainActivity, new ObserverWrapper(new MainActivityHandler(mainActivity, 9), 15));
        mainActivity.getViewModel().organizatorData.observe(mainActivity, new ObserverWrapper(new MainActivityHandler(mainActivity, 8), 15));
        mainActivity.getViewModel().liveDataForHandler5.observe(mainActivity, new ObserverWrapper(new MainActivityHandler(mainActivity, 5), 15));
        mainActivity.getViewModel().errorMsg.observe(mainActivity, new ObserverWrapper(new MainActivityHandler(mainActivity, 19), 15));
        mainActivity.getViewModel().cardLiveData.observe(mainActivity, new ObserverWrapper(new MainActivityHandler(mainActivity, 7), 15));
        mainActivity.getViewModel()._buyProductGoNextStep.observe(mainActivity, new ObserverWrapper(new MainActivityHandler(mainActivity, 14), 15));
        mainActivity.getViewModel().lostItemLiveData.observe(mainActivity, new ObserverWrapper(new MainActivityHandler(mainActivity, 10), 15));
        mainActivity.getViewModel().activeParkingData.observe(mainActivity, new ObserverWrapper(new MainActivityHandler(mainActivity, 2), 15));
        mainActivity.getViewModel().statusesLiveData.observe(mainActivity, new ObserverWrapper(new MainActivityHandler(mainActivity, 12), 15));
        mainActivity.getViewModel().ticketsLiveData.observe(mainActivity, new ObserverWrapper(new MainActivityHandler(mainActivity, 13), 15));
        mainActivity.getViewModel().balanceData.observe(mainActivity, new ObserverWrapper(new MainActivityHandler(mainActivity, 3), 15));
        mainActivity.getViewModel().searchLiveData.observe(mainActivity, new ObserverWrapper(new MainActivityHandler(mainActivity, 20), 15));
        // The only stream read from the secondary view model.
        mainActivity.getSecondaryViewModel().errorMessage.observe(mainActivity, new ObserverWrapper(new MainActivityHandler(mainActivity, 21), 15));
        mainActivity.getViewModel().ticketsUpdateSecondData.observe(mainActivity, new ObserverWrapper(new MainActivityHandler(mainActivity, 23), 15));
        mainActivity.getViewModel().liveDataForHandler1.observe(mainActivity, new ObserverWrapper(new MainActivityHandler(mainActivity, 1), 15));
        // Bus events are produced on the computation scheduler and delivered to the subscriber on
        // the main thread.
        io.reactivex.disposables.Disposable busDisposable = mainActivity.getViewModel().bus.events.subscribeOn(io.reactivex.schedulers.Schedulers.computation()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new r_2(mainActivity, 3));
        // The bus subscription is not stored on the activity; this lifecycle observer is what
        // disposes it when the activity is destroyed.
        mainActivity.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                busDisposable.dispose();
            }
        });
        // Replace any previous subscription before subscribing again.
        io.reactivex.disposables.Disposable disposable = mainActivity.disposable;
        if (disposable != null) {
            disposable.dispose();
            mainActivity.disposable = null;
        }
        // Stored on the activity so the check above finds it on a later run; unlike the bus
        // subscription, it is not tied to ON_DESTROY here.
        mainActivity.disposable = Registry.components.subscribeWith(new ObserverAdapter(mainActivity, 4));
        mainActivity.getViewModel().ralleVexCount.observe(mainActivity, new ObserverWrapper(new MainActivityHandler(mainActivity, 6), 15));
        mainActivity.getViewModel().ticketsUpdateData.observe(mainActivity, new ObserverWrapper(new MainActivityHandler(mainActivity, 22), 15));
        // This stream receives the filtered list produced by SpecialNotificationsCollector and is
        // handled by MainActivityHandler branch 11.
        mainActivity.getViewModel().notificationLiveData.observe(mainActivity, new ObserverWrapper(new MainActivityHandler(mainActivity, 11), 15));
        return Unit.INSTANCE;
    }
}
