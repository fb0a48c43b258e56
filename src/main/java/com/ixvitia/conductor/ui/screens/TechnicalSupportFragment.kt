/*
 * Shows a technical-support form whose submit button calls the view model, along with a contact
 * line and an underlined support email taken from the stored config. Tapping the email opens a
 * mail app through a mailto URI with a prefilled subject.
 */
package com.ixvitia.conductor.ui.screens

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.Menu
import android.view.MenuInflater
import com.ixvitia.conductor.App
import com.ixvitia.conductor.R
import com.ixvitia.conductor.databinding.FragmentTechnicalSupportBinding
import com.ixvitia.conductor.dataprovider.Preference
import com.ixvitia.conductor.viewmodel.TechnicalSupportViewModel
import com.lorsaza.base.ui.screens.BaseFragment

class TechnicalSupportFragment : BaseFragment<FragmentTechnicalSupportBinding, TechnicalSupportViewModel>() {
	override fun inflateLayout() = R.layout.fragment_technical_support
	override fun getViewModelClass() = TechnicalSupportViewModel::class.java

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Needed so that onCreateOptionsMenu runs and clears the host's menu items.
		setHasOptionsMenu(true)
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		binder.data = viewModel
		// Registers the fragment to receive the view model's action callbacks.
		viewModel.actionCallBacks = this
		binder.submit.setOnClickListener {
			viewModel.technicalSupportApiCall()
		}
		// When the config has no value, the contact text is set to null and the view shows
		// nothing.
		binder.contactUs.text = Preference.instance.config.value?.TECHNICAL_SUPPORT_CONTACT
		val mailSupport = "<u>${Preference.instance.config.value?.TECHNICAL_SUPPORT_EMAIL}</u>"
		// FROM_HTML_MODE_COMPACT exists only from API 24, so older devices use the single-argument
		// form. The <u> tag underlines the address.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			binder.mailUs.text = Html.fromHtml(mailSupport, Html.FROM_HTML_MODE_COMPACT)
		} else {
			binder.mailUs.text = Html.fromHtml(mailSupport)
		}
		binder.mailUs.setOnClickListener {
			val intent = Intent(Intent.ACTION_VIEW).apply {
				// The subject is built from the app name and mail_subject, joined by " - ".
				data=Uri.parse("mailto:${Preference.instance.config.value?.TECHNICAL_SUPPORT_EMAIL}?subject=${getString(R.string.app_name)} - ${App.instance.getString(R.string.mail_subject)} ")
			}
			startActivity(intent)
		}

	}

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		menu.clear()
		super.onCreateOptionsMenu(menu, inflater)
	}

	override fun floatingActionButtonRequired() = false

	override fun isFullScreen(): Boolean {
		return false
	}

	override fun navigationDrawerEnabled(): Boolean {
		return false
	}
}
