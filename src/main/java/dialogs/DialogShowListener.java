package dialogs;

import android.view.View;

// A screen that keeps the views it has looked up by id (BaseBluetoothActivity and the main screen's handlers).
public interface DialogShowListener {

    View findCachedViewById(int viewId);
}
