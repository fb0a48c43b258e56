/*
 * Supplies a ViewModel base with an optional callback reference, which is dropped and logged at
 * verbose level when cleared.
 */
package com.lorsaza.base.viewmodel

import androidx.lifecycle.ViewModel
import com.lorsaza.base.utils.Log

abstract class BaseViewModel : ViewModel() {
    // Base ViewModel class.

    var actionCallBacks: ViewModelCallBacks?=null

    override fun onCleared() {
        actionCallBacks=null
        Log.v("Log","Clear VM : ${this.javaClass.canonicalName}")
        super.onCleared()
    }
}
