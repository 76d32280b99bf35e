// Stands in for the Observer that Transformations.switchMap (lifecycle-livedata's LiveData.switchMap) adds to its MediatorLiveData, under its R8 name: onChanged(x) makes mapper(x) the result's one source, whose values the result then takes.
package androidx.lifecycle;

import kotlin.jvm.functions.Function1;

public final class x0_2<X, Y> implements Observer<X> {
    private final Function1<X, LiveData<Y>> mapper;
    private final MediatorLiveData<Y> result;
    private LiveData<Y> source;

    public x0_2(Function1<X, LiveData<Y>> mapper, MediatorLiveData<Y> result) {
        this.mapper = mapper;
        this.result = result;
    }

    @Override
    public void onChanged(X x) {
        LiveData<Y> next = mapper.invoke(x);
        if (source == next) {
            return;
        }
        if (source != null) {
            result.removeSource(source);
        }
        source = next;
        if (source != null) {
            result.addSource(source, result::setValue);
        }
    }
}
