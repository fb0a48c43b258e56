/*
 * Runs a fallback action when a dialog closes without a recorded click. The shared AtomicReference
 * is read at dismissal, and a null value counts as not clicked.
 */
package com.ixvitia.conductor.ui.dialogue

import android.content.DialogInterface
import java.util.concurrent.atomic.AtomicReference

internal class DismissWithoutClickListener(private val negativeAction: (() -> Unit)?,
                                           private val isClicked: AtomicReference<Boolean?>,
                                           private val positiveAction: (() -> Unit)?
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        val clicked = isClicked.get() ?: false
        // The negative action takes precedence, and the positive action runs only when the
        // negative one is null.
        if (negativeAction != null && !clicked) {
            negativeAction.invoke()
        } else if (positiveAction != null && !clicked) {
            positiveAction.invoke()
        }
    }
}
