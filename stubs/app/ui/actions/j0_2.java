// Stands in for androidx.lifecycle.LiveData under its R8 name, as Room's tracker returns it: it follows the
// tracker's LiveData; e(owner, observer) is observe, d() getValue. LiveDataHolder, the name most callers use, extends it.
package app.ui.actions;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

public class j0_2<T> extends MediatorLiveData<T> {
    public j0_2(LiveData<T> source) {
        addSource(source, this::setValue);
    }

    /** observe */
    public final void e(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }

    /** getValue */
    public final T d() {
        return getValue();
    }
}
