/*
 * Shows the app's version and lets the user open its store listing. onActivityCreated binds the
 * view model to the layout, registers this fragment as its callback target and asks it to check
 * for a forced update. It then fills the version label and wires the new-version link.
 */
package com.ixvitia.conductor.ui.screens

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.ixvitia.conductor.BuildConfig
import com.ixvitia.conductor.R
import com.ixvitia.conductor.databinding.FragmentAboutUsBinding
import com.ixvitia.conductor.viewmodel.AboutUsViewModel
import com.lorsaza.base.ui.screens.BaseFragment

class AboutUsFragment : BaseFragment<FragmentAboutUsBinding,AboutUsViewModel>(){
    override fun inflateLayout(): Int  = R.layout.fragment_about_us
    override fun getViewModelClass(): Class<AboutUsViewModel> = AboutUsViewModel::class.java

    override fun isFullScreen(): Boolean = false
    override fun floatingActionButtonRequired(): Boolean = false
    override fun navigationDrawerEnabled(): Boolean = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binder.data = viewModel
        // This is registered before apiForceUpdate() is called, so the view model already has its
        // callback target when the check begins.
        viewModel.actionCallBacks = this
        viewModel.apiForceUpdate()
        binder.version.text =  BuildConfig.VERSION_NAME
        binder.newVersionAvialableTxt.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Opens this app's Play Store page
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data =
                    Uri.parse("https://play.google.com/store/apps/details?id=${activity?.packageName}")
                startActivity(intent)
            }
        })
    }
}
