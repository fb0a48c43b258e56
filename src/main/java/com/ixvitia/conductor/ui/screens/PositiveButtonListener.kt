/*
 * Same steps as the negative listener, for the positive button: the flag first, then the optional
 * action, then dismiss.
 */
package com.ixvitia.conductor.ui.screens

import android.content.DialogInterface
import java.util.concurrent.atomic.AtomicReference

class PositiveButtonListener(private val isClicked: AtomicReference<Boolean?>,
                             private val positiveAction: (() -> Unit)?) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        isClicked.set(true)
        positiveAction?.invoke()
        dialog?.dismiss()
    }
}
