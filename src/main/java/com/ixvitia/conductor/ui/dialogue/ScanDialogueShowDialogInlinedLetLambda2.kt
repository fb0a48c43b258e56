package com.ixvitia.conductor.ui.dialogue

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import java.util.concurrent.atomic.AtomicReference

internal class ScanDialogueShowDialogInlinedLetLambda2(
    private val dialogBuilder: AlertDialog.Builder,
    private val isClicked: AtomicReference<Boolean?>,
    private val negativeAction: (() -> Unit)?
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        isClicked.set(true)

        negativeAction?.invoke()

        dialog?.dismiss()
    }
}
