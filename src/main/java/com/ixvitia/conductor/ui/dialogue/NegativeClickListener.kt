package com.ixvitia.conductor.ui.dialogue

import android.content.DialogInterface
import java.util.concurrent.atomic.AtomicReference

internal class NegativeClickListener(
    private val isClicked: AtomicReference<Boolean?>,
    private val negativeAction: (() -> Unit)?
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        isClicked.set(true)

        negativeAction?.invoke()

        dialog?.dismiss()
    }
}
