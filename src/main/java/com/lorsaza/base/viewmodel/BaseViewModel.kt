package com.lorsaza.base.viewmodel

import androidx.lifecycle.ViewModel
import com.lorsaza.base.utils.Log

abstract class BaseViewModel : ViewModel() {
    // Base ViewModel class.

    @get:JvmName("actionCallBacks") @set:JvmName("actionCallBacks")
    var actionCallBacks: ViewModelCallBacks?=null

    fun getActionCallBacks() = actionCallBacks
    fun setActionCallBacks(callBacks: ViewModelCallBacks?) { actionCallBacks = callBacks }

    override fun onCleared() {
        actionCallBacks=null
        Log.v("Log","Clear VM : ${this.javaClass.canonicalName}")
        super.onCleared()
    }
}
