package com.ixvitia.conductor.viewmodel

internal class TripDetailsViewModelBulkDropOnFailClosure1x1(val callBack: TripDetailsViewModelBulkDropClosure) : () -> Unit {
    override fun invoke() {
        callBack.viewModel.bulkDrop()
    }

}
