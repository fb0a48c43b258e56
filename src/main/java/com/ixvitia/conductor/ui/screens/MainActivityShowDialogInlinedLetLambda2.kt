package com.ixvitia.conductor.ui.screens

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import java.util.concurrent.atomic.AtomicReference

class MainActivityShowDialogInlinedLetLambda2(private val dialogBuilder: AlertDialog.Builder,
                                 private val isClicked: AtomicReference<Boolean?>,
                                 private val negativeAction: (() -> Unit)?) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface?, i: Int) {
        isClicked.set(true)
        negativeAction?.invoke()
        di?.dismiss()
    }
}
