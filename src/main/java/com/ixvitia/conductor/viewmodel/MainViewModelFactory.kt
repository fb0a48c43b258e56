/*
 * Supplies MainViewModel instances to a ViewModelProvider.
 */
package com.ixvitia.conductor.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Creates a new MainViewModel for the given application
 */
class MainViewModelFactory(val app: Application) : ViewModelProvider.AndroidViewModelFactory(app) {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
         // modelClass is ignored, so a MainViewModel is returned whatever class is requested.
         return MainViewModel(app) as T
    }
}
