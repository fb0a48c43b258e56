/*
 * Screen that scans NFC while resumed and lets the user switch the app language. ScanViewModel
 * drives the scan and calls back through ScanViewModelInterface, which this fragment implements by
 * sending start and stop intents to the host through callBack. Picking a language index in the
 * view model saves the code in Preference, applies the locale and recreates the activity. The
 * options menu leads to login.
 */
package com.ixvitia.conductor.ui.screens

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.lifecycle.Observer
import com.ixvitia.conductor.R
import com.ixvitia.conductor.constants.Actions
import com.ixvitia.conductor.databinding.FragmentNfcScanBinding
import com.ixvitia.conductor.dataprovider.Preference
import com.ixvitia.conductor.utils.nfc.ScanCallBack
import com.ixvitia.conductor.viewmodel.ScanViewModel
import com.lorsaza.base.ui.screens.BaseFragment
import com.lorsaza.base.utils.ResourceUtils
import java.util.Locale

class NfcScanFragment : BaseFragment<FragmentNfcScanBinding, ScanViewModel>(),
        ScanViewModel.ScanViewModelInterface {

    override fun isFullScreen(): Boolean = false

    override fun getViewModelClass(): Class<ScanViewModel> = ScanViewModel::class.java

    override fun navigationDrawerEnabled(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    /**
     * The map's key order turns the selected index into a language code, so it must match the map
     * passed to currentLanguages, which reads the same resource.
     */
    val languageArray: Map<String, String>? by lazy {
        ResourceUtils.getHashMapResource(activity!!, R.xml.languages)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.viewModelInterface = this
        binder.viewModel = viewModel
        binder.executePendingBindings()
        viewModel.currentLanguages(ResourceUtils.getHashMapResource(activity!!, R.xml.languages), language)
        viewModel.selectedLanguage.observe(viewLifecycleOwner, Observer {
            // A negative index means no selection. For example, index 1 picks the second key of
            // languageArray. The switch only happens when that code differs from the current
            // language, so the observer does not recreate the activity again after the recreated
            // screen observes.
            if (it >= 0 ) {
                val languageCode: String = ArrayList<String>(languageArray?.keys!!)[it]
                if (languageCode != language) {
                    switchLanguage(languageCode)
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        viewModel.startScan()
    }

    override fun onPause() {
        super.onPause()
        // Scanning is stopped on every pause, pairing with the start in onResume.
        stopScan()
    }
    override fun startScanner(scanCallBack: ScanCallBack) {
        // If callBack is null, the request is dropped without notice.
        callBack?.performTask(Intent(Actions.ACTION_NFC_START), scanCallBack)
    }

    override fun stopScan() {
        callBack?.performTask(Intent(Actions.ACTION_NFC_STOP), null)
    }

    override fun openNfcSettings() {
       startActivity(Intent(android.provider.Settings.ACTION_NFC_SETTINGS))
    }

    override fun inflateLayout(): Int {
        return R.layout.fragment_nfc_scan
    }

    val language: String
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) resources.configuration.locales.get(0).language else resources.configuration.locale.language

    private fun switchLanguage(lang: String) {

        // Update Preference Language
        Preference.instance.setLanguage(lang)

        val locale = Locale(lang)

        Locale.setDefault(locale)

        val configuration = activity?.baseContext?.resources?.configuration

        configuration?.setLocale(locale)

        configuration?.setLayoutDirection(locale)

        if (configuration != null) {
            // The returned context is not kept; the fragment's own resources are updated next,
            // before the activity is recreated.
            activity?.baseContext?.createConfigurationContext(configuration)

            resources.updateConfiguration(configuration, resources.displayMetrics)
        }

        // Refresh Activity

        activity?.recreate()
    }

    override fun floatingActionButtonRequired(): Boolean {
        return false
    }

    override fun isLifecycleOwnerActivity(): Boolean  = true
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.login_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Navigates to login, then still passes the item to the base handler.
        if(item.itemId == R.id.login) onNavigate(R.id.action_nfcScanFragment_to_loginFragment)
        return super.onOptionsItemSelected(item)
    }
}
