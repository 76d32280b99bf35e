/*
 * Defines the four hooks of an action mode. They are called on click, create, destroy and prepare.
 */
package app.compat;

import android.view.MenuItem;

import app.compat.c_2;

import app.scan.dispatch.p_2;

public interface ActionModeCallback {
    boolean onActionItemClicked(c_2 mode, MenuItem item);
    boolean onCreateActionMode(c_2 mode, p_2 menu);
    void onDestroyActionMode(c_2 mode);
    boolean onPrepareActionMode(c_2 mode, p_2 menu);
}
