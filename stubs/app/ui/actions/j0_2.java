// Stands in for androidx.lifecycle.LiveData under its short name (the members are LiveDataHolder's, the same LiveData
// under the name most callers use); Room's tracker returns a j0_2, so it goes wherever either name is wanted.
package app.ui.actions;

import androidx.lifecycle.LiveData;

public class j0_2<T> extends LiveDataHolder<T> {
    public j0_2(LiveData<T> source) {
        super(source);
    }
}
