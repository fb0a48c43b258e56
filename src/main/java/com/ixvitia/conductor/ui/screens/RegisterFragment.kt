/*
 * Shows a school picker on the register screen and connects it to LoginViewModel. The admin user's
 * school list fills an autocomplete adapter, and tapping an item tells the view model which
 * position was picked. The fragment also registers itself as the view model's callback. When the
 * view model asks for configuration, the fragment clears the cached config, asks the host for a
 * new one, and moves to the next screen once a non-null config is published. View model data is
 * cleared when the fragment is destroyed.
 */
package com.ixvitia.conductor.ui.screens

import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter

import androidx.lifecycle.Observer

import com.ixvitia.conductor.R
import com.ixvitia.conductor.constants.Actions
import com.ixvitia.conductor.databinding.FragmentRegisterBinding
import com.ixvitia.conductor.dataprovider.Preference
import com.ixvitia.conductor.models.AdminLoginResponse
import com.ixvitia.conductor.viewmodel.LoginViewModel
import com.lorsaza.base.ui.screens.BaseFragment

class RegisterFragment :
        BaseFragment<FragmentRegisterBinding, LoginViewModel>(), LoginViewModel.LoginViewModelInterface {
    override fun getViewModelClass(): Class<LoginViewModel> {
        return LoginViewModel::class.java
    }

    override fun inflateLayout(): Int {
        return R.layout.fragment_register
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun isLifecycleOwnerActivity(): Boolean {
        return true
    }

    override fun navigationDrawerEnabled(): Boolean {
        return false
    }

    override fun floatingActionButtonRequired(): Boolean {
        return false
    }
    /**
     * Created lazily on first use, which needs the fragment to be attached to an activity. It
     * holds the schools shown in the dropdown.
     */
    val adapter by lazy {
        ArrayAdapter<AdminLoginResponse.School>(activity!!, R.layout.support_simple_spinner_dropdown_item)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binder.viewModel = viewModel
        viewModel.adminUser.observe(viewLifecycleOwner, Observer {

            it?.let {
                it.schools?.let { list ->
                    adapter.clear()
                    adapter.addAll(list)
                    // Once the list has been rebuilt, a school already chosen in the view model is
                    // shown again. Passing false to setText stops the new text from filtering the
                    // dropdown.
                    val selectedSchool = viewModel.selectedSchool.value
                    if (selectedSchool != null)
                        binder.schoolNameAutoCompete.setText(selectedSchool.name, false)
                }
            }
        })
        binder.schoolNameAutoCompete.setAdapter(adapter)
        // The clicked position is passed to the view model unchanged.
        binder.schoolNameAutoCompete.setOnItemClickListener { _, _, i, _ ->

            viewModel.setSelectedSchool(i)
        }
        // Tapping the field opens the list without any typing.
        binder.schoolNameAutoCompete.setOnClickListener {
            binder.schoolNameAutoCompete.showDropDown()
        }
        viewModel.viewModelCallBacks = this
    }

    // Clears the cached config, asks the host to fetch it again and moves on once it arrives.
    override fun getConfig() {
        // Nulling the value first means the observer below reacts only to a newly fetched config,
        // not to the stale cached one.
        Preference.instance.config.value = null
        callBack?.performTask(Intent(Actions.ACTION_GET_CONFIG), null)
        // Every non-null value emitted while this fragment's lifecycle is active calls
        // goToNextScreen.
        Preference.instance.config.observe(this, Observer {
            it?.let {
                viewModel.goToNextScreen()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // View model state is dropped when the fragment itself ends, not just its view.
        viewModel.clearData()
    }
}
