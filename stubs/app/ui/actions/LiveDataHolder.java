// Stands in for androidx.lifecycle.LiveData as Room's tracker returns it: it follows the tracker's LiveData.
package app.ui.actions;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

public class LiveDataHolder<T> extends MediatorLiveData<T> {
    public LiveDataHolder(LiveData<T> source) {
        addSource(source, this::setValue);
    }
}
