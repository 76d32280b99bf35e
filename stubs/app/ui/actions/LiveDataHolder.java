// Stands in for androidx.lifecycle.LiveData as Room's tracker returns it: it follows the tracker's LiveData
// (the members are j0_2's, the same LiveData under its R8 name, so a LiveDataHolder goes wherever a j0_2 does).
package app.ui.actions;

import androidx.lifecycle.LiveData;

public class LiveDataHolder<T> extends j0_2<T> {
    public LiveDataHolder(LiveData<T> source) {
        super(source);
    }
}
