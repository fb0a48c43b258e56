/*
 * Shows a full-screen splash without a navigation drawer or floating action button, and feeds
 * SplashViewModel its navigation arguments plus each non-null Config that the shared Preference
 * publishes.
 */
package com.ixvitia.conductor.ui.screens

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import com.ixvitia.conductor.R
import com.ixvitia.conductor.databinding.FragmentSplashBinding
import com.ixvitia.conductor.dataprovider.Preference
import com.ixvitia.conductor.models.Config
import com.ixvitia.conductor.viewmodel.SplashViewModel
import com.lorsaza.base.ui.screens.BaseFragment

class SplashFragment : BaseFragment<FragmentSplashBinding, SplashViewModel>() {
    override fun inflateLayout(): Int {
        return R.layout.fragment_splash
    }

    override fun getViewModelClass(): Class<SplashViewModel> {
        return SplashViewModel::class.java
    }

    override fun navigationDrawerEnabled(): Boolean {
        return false;
    }

    override fun floatingActionButtonRequired(): Boolean {
        return false;
    }

    override fun isFullScreen(): Boolean {
        return true
    }
    /**
     * Read lazily from the fragment's arguments through SplashFragmentArgs.fromBundle, so it can
     * only be used once those arguments are set.
     */
    val args:SplashFragmentArgs by navArgs()
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The observer is bound to the view lifecycle and gets values only from STARTED on, so
        // setArgs below runs before the first onConfig.
        Preference.instance.config.observe(viewLifecycleOwner, Observer<Config> {
            it?.let { config -> viewModel.onConfig(config) }
        })
        viewModel.setArgs(args)
    }
}
