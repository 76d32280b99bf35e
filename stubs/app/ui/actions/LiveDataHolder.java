// Stands in for androidx.lifecycle.LiveData as Room's tracker returns it: it follows the tracker's LiveData; e(owner, observer) is observe(owner, observer).
package app.ui.actions;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

public class LiveDataHolder<T> extends MediatorLiveData<T> {
    public LiveDataHolder(LiveData<T> source) {
        addSource(source, this::setValue);
    }

    /** observe(owner, observer) */
    public void e(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }
}
