/*
 * Dialog dismiss listener that runs at most one fallback action, and none once the shared
 * isClicked reference holds true.
 */
package com.ixvitia.conductor.ui.screens

import android.content.DialogInterface
import java.util.concurrent.atomic.AtomicReference

class ActionOnDismissListener(private val negativeAction: (() -> Unit)?,
                           private val isClicked: AtomicReference<Boolean?>,
                           private val positiveAction: (() -> Unit)?) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        // Null counts as not clicked, and the negative action takes precedence over the positive
        // one.
        if(negativeAction!= null && isClicked.get() != true)
            negativeAction.invoke()
        else if(positiveAction != null && isClicked.get() != true)
            positiveAction.invoke()
    }
}
