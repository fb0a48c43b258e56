package com.ixvitia.conductor.ui.screens

import androidx.appcompat.app.AlertDialog

class MainActivityShowDialogClosure5(private val dialog: AlertDialog) : Runnable {
    override fun run() {
        dialog.show()
    }
}
