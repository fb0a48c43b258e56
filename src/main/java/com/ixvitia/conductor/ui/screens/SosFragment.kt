/*
 * Binds SosViewModel to the SOS layout and builds a new dropdown adapter from the view model's
 * data each time that data changes. Any change to the selected position asks the view model to
 * update its custom message status.
 */
package com.ixvitia.conductor.ui.screens

import android.widget.ArrayAdapter

import androidx.lifecycle.Observer

import com.ixvitia.conductor.R
import com.ixvitia.conductor.databinding.FragmentSosBinding
import com.ixvitia.conductor.viewmodel.SosViewModel
import com.lorsaza.base.ui.screens.BaseFragment

import android.os.Bundle

class SosFragment : BaseFragment<FragmentSosBinding, SosViewModel>() {
    override fun getViewModelClass(): Class<SosViewModel> {
        return SosViewModel::class.java
    }

    override fun inflateLayout(): Int {
        return R.layout.fragment_sos
    }

    override fun isFullScreen(): Boolean {
        return false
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
        viewModel.data.observe(viewLifecycleOwner, Observer {
            // A new ArrayAdapter is built on every emission instead of refilling an existing one.
            binder.adapter = ArrayAdapter(context!!, R.layout.support_simple_spinner_dropdown_item, it)
        })
        viewModel.selectedPosition.observe(viewLifecycleOwner, Observer {
            // The emitted position itself is not used here. Only the fact that it changed triggers
            // the call.
            viewModel.setCustomMessageStatus()
        })
    }
}
