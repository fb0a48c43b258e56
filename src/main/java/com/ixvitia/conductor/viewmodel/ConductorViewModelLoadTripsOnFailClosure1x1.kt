package com.ixvitia.conductor.viewmodel

internal class ConductorViewModelLoadTripsOnFailClosure1x1(private val owner: ConductorViewModelLoadTripsClosure) : () -> Unit {
    override fun invoke() {
        owner.viewModel.logout()
    }
}
