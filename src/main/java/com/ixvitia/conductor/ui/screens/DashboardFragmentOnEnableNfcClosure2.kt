package com.ixvitia.conductor.ui.screens

import kotlin.system.exitProcess

internal object DashboardFragmentOnEnableNfcClosure2 : () -> Unit {
    override fun invoke() {
        exitProcess(0)
    }
}
