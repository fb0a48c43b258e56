/*
 * Login screen for the conductor, with a phone number field, a country spinner and a language
 * switch. Two LiveData streams of the view model drive it: selectedLanguage may switch the locale,
 * which stores the choice and recreates the activity. countryList either fills the spinner, whose
 * selections go back through setCountry, or shows a retry dialog. The options menu navigates along
 * the login action.
 */
package com.ixvitia.conductor.ui.screens

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.lifecycle.Observer
import com.ixvitia.conductor.App
import com.ixvitia.conductor.R
import com.ixvitia.conductor.databinding.ConductorLoginFragmentBinding
import com.ixvitia.conductor.dataprovider.Preference
import com.ixvitia.conductor.models.CountryListData
import com.ixvitia.conductor.models.DefaultResponse
import com.ixvitia.conductor.ui.adapters.CountryListSpinnerAdapter
import com.ixvitia.conductor.viewmodel.ConductorViewModel
import com.lorsaza.base.ui.screens.BaseFragment
import com.lorsaza.base.utils.ResourceUtils
import java.util.Locale

class ConductorLoginFragment : BaseFragment<ConductorLoginFragmentBinding, ConductorViewModel>() {

    /**
     * Read lazily from the languages XML on first use, so it needs the fragment attached to an
     * activity; its keys are compared with getLanguage(), so they act as language codes.
     */
    val languageArray: Map<String, String>? by lazy {
        ResourceUtils.getHashMapResource(activity!!, R.xml.languages)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call onCreateOptionsMenu is never invoked, so the login menu item would not
        // appear.
        setHasOptionsMenu(true)
    }

    override fun getViewModelClass(): Class<ConductorViewModel> = ConductorViewModel::class.java

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binder.viewModel = viewModel
        // Hands the view model the language map with the language now in effect, e.g. "en"; the
        // XML is parsed here again, separately from languageArray.
        viewModel.currentLanguages(
            ResourceUtils.getHashMapResource(
                activity!!,
                R.xml.languages
            ), getLanguage()
        )
        viewModel.selectedLanguage.observe(viewLifecycleOwner, object : Observer<Int> {
            override fun onChanged(position: Int?) {
                // A negative position is ignored. Otherwise the position indexes the keys of
                // languageArray in the map's iteration order, e.g. 1 with keys [en, ar] gives
                // "ar". Skipping a code equal to the current language keeps an unchanged choice
                // from recreating the activity.
                if (position!! >= 0) {
                    val keyList = ArrayList<String>(languageArray?.keys!!)
                    val code = keyList[position]
                    if (code != getLanguage()) {
                        switchLanguage(code)
                    }
                }
            }
        })

        // The field has to have focus for showSoftInput to open the keyboard on it; SHOW_IMPLICIT
        // only asks, so the system may decline.
        binder.txtPhoneNumber.requestFocus()
        val imm =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binder.txtPhoneNumber, InputMethodManager.SHOW_IMPLICIT)
        showLoading(R.string.loading)
            viewModel.countryList.observe(viewLifecycleOwner, object : Observer<DefaultResponse<CountryListData?>?> {
                override fun onChanged(response: DefaultResponse<CountryListData?>?) {
                    hideLoading()
                    // A null response, a missing or non-200 code, or missing data all count as
                    // failure. The server message is shown if present, otherwise the generic
                    // network error, and Retry calls fetchCountryList again.
                    if (response == null || response.code == null || response.code != 200 || response.data == null) {
                        hideLoading()
                        val msg = if (response?.message != null) response.message else {
                            App.instance.getString(R.string.net_work_error)
                        }
                        showInfo(
                            "",
                            msg!!,
                            App.instance.getString(R.string.retry),
                            { viewModel.fetchCountryList() },
                            App.instance.getString(R.string.cancel),
                            {}
                        )
                    } else {
                        val countrySpinner = requireView().findViewById(R.id.country_list) as AppCompatSpinner
                        // The listener is attached before the adapter, so the spinner's initial
                        // selection is reported too and the first country's code reaches
                        // setCountry without user action.
                        countrySpinner.onItemSelectedListener = object :
                            AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(
                                parent: AdapterView<*>?,
                                view: View?,
                                position: Int,
                                id: Long
                            ) {
                                val adapter = parent!!.adapter as CountryListSpinnerAdapter
                                val code = adapter.country!![position].getCode().toString()
                                viewModel.setCountry(code)
                            }

                            override fun onNothingSelected(parent: AdapterView<*>?) {

                            }
                        }

                        val spinnerAdapter = CountryListSpinnerAdapter(
                            activity!!,
                            response.data.countries
                        )
                        val spinner = requireView().findViewById(R.id.country_list) as AppCompatSpinner
                        spinner.adapter = spinnerAdapter
                    }
                }

            })
    }

    /**
     * Returns the primary locale's language, e.g. "en" for en_US; from API 24 the configuration
     * holds a locale list, so its first entry is read.
     */
    fun getLanguage(): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            resources.configuration.locales[0].language
        } else {
            //It has already been deprecated in ver 24. So for older version code compatibility we still have to use
            resources.configuration.locale.language
        }
    }

    /**
     * Stores the choice, makes it the default locale, applies it and its layout direction to the
     * resources, then recreates the activity so views inflate again with the new strings and
     * direction. With no activity only the preference and default locale change.
     */
    private fun switchLanguage(language: String) {
        Preference.instance.setLanguage(language)
        val locale = Locale(language)
        Locale.setDefault(locale)
        val config: Configuration? = activity?.baseContext?.resources?.configuration
        config?.setLocale(locale)
        config?.setLayoutDirection(locale)
        config?.let {
            activity?.baseContext?.createConfigurationContext(it)
            resources.updateConfiguration(
                it,
                resources.displayMetrics
            )
        }

        activity?.recreate()
    }

    override fun floatingActionButtonRequired(): Boolean {
        return false
    }

    override fun navigationDrawerEnabled(): Boolean {
        return false
    }

    override fun inflateLayout(): Int {
        return R.layout.conductor_login_fragment
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun isLifecycleOwnerActivity(): Boolean {
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.login_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * The base class still sees every item afterwards, and its result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.login) {
            onNavigate(R.id.action_conductorLogin_to_login)
        }
        return super.onOptionsItemSelected(item)
    }
}
