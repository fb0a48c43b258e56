/*
 * Marks the shared flag as clicked before running the action and dismissing, so a dismiss listener
 * sharing that flag sees the click.
 */
package com.ixvitia.conductor.ui.screens

import android.content.DialogInterface
import java.util.concurrent.atomic.AtomicReference

class NegativeButtonListener(private val isClicked: AtomicReference<Boolean?>,
                             private val negativeAction: (() -> Unit)?) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        isClicked.set(true)
        negativeAction?.invoke()
        dialog?.dismiss()
    }
}
