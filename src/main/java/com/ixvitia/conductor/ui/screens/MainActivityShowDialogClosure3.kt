package com.ixvitia.conductor.ui.screens

import android.content.DialogInterface
import java.util.concurrent.atomic.AtomicReference

class MainActivityShowDialogClosure3(private val isClicked: AtomicReference<Boolean?>) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        isClicked.set(true)
        di?.dismiss()
    }
}
