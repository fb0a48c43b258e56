/*
 * Navigation directions for the NFC scan screen: two argument-free actions local to it, one to the
 * trip list and one to login, plus the shared actions delegated to NavigationMainDirections. Only
 * the companion functions are usable, because the constructor is private.
 */
package com.ixvitia.conductor.ui.screens

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixvitia.conductor.NavigationMainDirections
import com.ixvitia.conductor.R

class NfcScanFragmentDirections private constructor() {
  companion object {
      fun actionNfcScanToTripList(): NavDirections =
              ActionOnlyNavDirections(R.id.action_nfcScan_to_tripList)

      /**
       * NfcScanFragment navigates with this same action id directly.
       */
      fun actionNfcScanFragmentToLoginFragment(): NavDirections =
              ActionOnlyNavDirections(R.id.action_nfcScanFragment_to_loginFragment)

      fun actionSos(): NavDirections = NavigationMainDirections.actionSos()

      fun actionAboutUs(): NavDirections = NavigationMainDirections.actionAboutUs()

      fun actionTechnicalSupport(): NavDirections =
              NavigationMainDirections.actionTechnicalSupport()

      fun actionPrivacyPolicy(): NavDirections = NavigationMainDirections.actionPrivacyPolicy()

      fun actionTripDetails(): NavDirections = NavigationMainDirections.actionTripDetails()
  }
}
