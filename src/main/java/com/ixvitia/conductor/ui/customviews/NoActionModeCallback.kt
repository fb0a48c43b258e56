/*
 * Action mode callback that vetoes creation and handles nothing, for views that must not show a
 * contextual menu.
 */
package com.ixvitia.conductor.ui.customviews

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

// Refuses every action mode, so no copy/paste menu is shown.
class NoActionModeCallback internal constructor() : ActionMode.Callback{
    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        return false
    }

    /**
     * Returning false here cancels the mode before it starts.
     */
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        return false
    }

    override fun onDestroyActionMode(mode: ActionMode) {
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        return false
    }
}
