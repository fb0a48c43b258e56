/*
 * Shows the privacy policy page in a WebView on a screen with no floating action button, no drawer
 * and no full-screen mode, backed by NotificationViewModel through BaseFragment.
 */
package com.ixvitia.conductor.ui.screens

import android.os.Bundle
import android.webkit.WebView
import com.ixvitia.conductor.R
import com.ixvitia.conductor.databinding.FragmentPivacyPolicyBinding
import com.ixvitia.conductor.viewmodel.NotificationViewModel
import com.lorsaza.base.ui.screens.BaseFragment

class PivacyPolicyFragment : BaseFragment<FragmentPivacyPolicyBinding, NotificationViewModel>() {
    override fun getViewModelClass() = NotificationViewModel::class.java

    override fun floatingActionButtonRequired() = false

    override fun navigationDrawerEnabled() = false

    override fun isFullScreen() = false

    override fun inflateLayout() = R.layout.fragment_pivacy_policy

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The page loads once the activity is created, and view!! throws if the fragment has no
        // view at that point.
        view!!.findViewById<WebView>(R.id.webview)
            .loadUrl("https://www.policy-host.example/privacy-policy/")
    }
}
