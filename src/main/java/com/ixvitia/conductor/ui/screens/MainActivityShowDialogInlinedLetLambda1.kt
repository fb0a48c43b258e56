package com.ixvitia.conductor.ui.screens

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import java.util.concurrent.atomic.AtomicReference

class MainActivityShowDialogInlinedLetLambda1 (private val dialogBuilder: AlertDialog.Builder,
                                  private val  isClicked: AtomicReference<Boolean?>,
                                  private val positiveAction: (() -> Unit)?) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface?, i: Int) {
        isClicked.set(true)
        positiveAction?.invoke()
        di?.dismiss()
    }
}
