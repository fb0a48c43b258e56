/*
 * Runs the school registration screen. It binds SchoolRegisterViewModel to the layout and shows
 * each non-null error through showInfo. It calls viewModel.send() when the school id field reports
 * Enter or Done. Loading is shown only by switching the binding's isLoading flag.
 */
package com.ixvitia.conductor.ui.screens

import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo

import androidx.lifecycle.Observer

import com.ixvitia.conductor.R
import com.ixvitia.conductor.databinding.FragmentSchoolRegisterBinding
import com.ixvitia.conductor.viewmodel.SchoolRegisterViewModel
import com.lorsaza.base.ui.screens.BaseFragment

class SchoolRegisterFragment :
        BaseFragment<FragmentSchoolRegisterBinding, SchoolRegisterViewModel>() {

    override fun getViewModelClass(): Class<SchoolRegisterViewModel> {
        return SchoolRegisterViewModel::class.java
    }

    override fun inflateLayout(): Int {
        return R.layout.fragment_school_register
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun navigationDrawerEnabled(): Boolean {
        return false
    }

    override fun floatingActionButtonRequired(): Boolean {
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binder.viewModel = viewModel
        viewModel.error.observe(viewLifecycleOwner, Observer {
            it?.let {
                showInfo(it)
            }
        })
        // This fires on a hardware Enter key-down or on the keyboard's Done action. Requiring
        // ACTION_DOWN stops the matching key-up from sending a second time.
        binder.schoolIdTxt.setOnEditorActionListener { textView, i, keyEvent ->
            if ((keyEvent != null && keyEvent.action == KeyEvent.ACTION_DOWN && (keyEvent.keyCode == KeyEvent.KEYCODE_ENTER)) || i == EditorInfo.IME_ACTION_DONE) {
                viewModel.send()
            }
            // Returning false leaves the action unconsumed, so the editor's default handling for
            // it still runs.
            return@setOnEditorActionListener false
        }
    }

    /**
     * Both showLoading overloads ignore their message and only set isLoading.
     * executePendingBindings applies the change at once instead of waiting for the next frame.
     */
    override fun showLoading(message: String) {
        binder.isLoading = true
        binder.executePendingBindings()
    }

    override fun showLoading(resId: Int) {
        binder.isLoading = true
        binder.executePendingBindings()
    }

    override fun hideLoading() {
        binder.isLoading = false
        binder.executePendingBindings()
    }
}
