package com.ixvitia.conductor.viewmodel

import kotlin.system.exitProcess

internal object TripDetailsViewModelNfcNotAvailableClosure : () -> Unit {
    override fun invoke() {
        exitProcess(0)
    }
}
