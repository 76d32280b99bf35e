/*
 * Action-mode callback that blocks every action mode. onCreateActionMode returns false, which
 * makes Android abort the mode before any menu is shown. The other methods only check their
 * arguments.
 */
package app.ui;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import preconditions.Checks;

public final class NoOpActionModeCallback implements ActionMode.Callback {
    @Override
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        Checks.checkNotNullParam(mode, "mode");
        Checks.checkNotNullParam(menu, "menu");
        // Returning false here is what stops the mode from starting.
        return false;
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        Checks.checkNotNullParam(mode, "mode");
        Checks.checkNotNullParam(menu, "menu");
        return false;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        Checks.checkNotNullParam(mode, "mode");
        Checks.checkNotNullParam(item, "item");
        return false;
    }

    @Override
    public final void onDestroyActionMode(ActionMode mode) {
        Checks.checkNotNullParam(mode, "mode");
    }
}
