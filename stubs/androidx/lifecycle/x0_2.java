// Stands in for the Observer that Transformations.map (lifecycle-livedata-ktx's LiveData.map) adds to its MediatorLiveData, under its R8 name: onChanged(x) sets result to mapper(x).
package androidx.lifecycle;

import kotlin.jvm.functions.Function1;

public final class x0_2<X, Y> implements Observer<X> {
    private final Function1<X, Y> mapper;
    private final MediatorLiveData<Y> result;

    public x0_2(Function1<X, Y> mapper, MediatorLiveData<Y> result) {
        this.mapper = mapper;
        this.result = result;
    }

    @Override
    public void onChanged(X x) {
        result.setValue(mapper.invoke(x));
    }
}
