// Stands in for androidx.lifecycle.LiveData under its short name (see LiveDataHolder).
package app.ui.actions;

import androidx.lifecycle.LiveData;

public class j0_2<T> extends LiveDataHolder<T> {
    public j0_2(LiveData<T> source) {
        super(source);
    }
}
