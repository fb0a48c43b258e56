package com.ixvitia.conductor.ui.dialogue

import android.content.DialogInterface
import java.util.concurrent.atomic.AtomicReference

internal class NeutralClickListener(private val isClicked: AtomicReference<Boolean?>) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        isClicked.set(true)

        dialog?.dismiss()
    }
}
