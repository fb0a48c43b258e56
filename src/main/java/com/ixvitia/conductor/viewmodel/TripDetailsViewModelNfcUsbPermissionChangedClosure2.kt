package com.ixvitia.conductor.viewmodel

import kotlin.system.exitProcess

internal object TripDetailsViewModelNfcUsbPermissionChangedClosure2 : () -> Unit {
    override fun invoke() {
        exitProcess(0)
    }
}
