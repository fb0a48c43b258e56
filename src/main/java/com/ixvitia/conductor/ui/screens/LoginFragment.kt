/*
 * Login screen hosted by BaseFragment: it names its view model and layout, turns off the floating
 * button, drawer and full-screen mode, and wires the view model into the binding.
 */
package com.ixvitia.conductor.ui.screens

import android.os.Bundle
import com.ixvitia.conductor.R
import com.ixvitia.conductor.databinding.LoginFragmentBinding
import com.ixvitia.conductor.viewmodel.LoginViewModel
import com.lorsaza.base.ui.screens.BaseFragment

class LoginFragment : BaseFragment<LoginFragmentBinding, LoginViewModel>() {

    override fun getViewModelClass(): Class<LoginViewModel> {
        return LoginViewModel::class.java
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Set on each onActivityCreated, so the layout's binding expressions use this view model.
        binder.viewmodel = viewModel
    }

    override fun floatingActionButtonRequired(): Boolean {
        return false
    }

    override fun navigationDrawerEnabled(): Boolean {
        return false
    }

    override fun inflateLayout(): Int {
        return R.layout.login_fragment
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun isLifecycleOwnerActivity(): Boolean {
        return true
    }
}
