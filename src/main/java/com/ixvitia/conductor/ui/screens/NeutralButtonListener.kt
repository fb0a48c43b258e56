/*
 * Marks the shared flag as clicked and dismisses the dialog, with no action; a null dialog only
 * sets the flag.
 */
package com.ixvitia.conductor.ui.screens

import android.content.DialogInterface
import java.util.concurrent.atomic.AtomicReference

class NeutralButtonListener(private val isClicked: AtomicReference<Boolean?>) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        isClicked.set(true)
        dialog?.dismiss()
    }
}
