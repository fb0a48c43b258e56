/*
 * Supplies the navigation actions that start on the register screen. Three carry no arguments and
 * go to the NFC scan, QR scan and conductor login destinations. The five shared actions are taken
 * unchanged from NavigationMainDirections.
 */
package com.ixvitia.conductor.ui.screens

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.ixvitia.conductor.NavigationMainDirections
import com.ixvitia.conductor.R

class RegisterFragmentDirections private constructor() {
    companion object {
        /**
         * Each of these returns an ActionOnlyNavDirections, so the destination receives an empty
         * argument set.
         */
        fun actionRegisterFragmentToNfcScanFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_registerFragment_to_nfcScanFragment)
        fun actionRegisterFragmentToQrScanFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_registerFragment_to_qrScanFragment)
        fun actionRegisterToConductorLogin(): NavDirections =
            ActionOnlyNavDirections(R.id.action_register_to_conductorLogin)
        /**
         * These forward to the global actions so they can be reached through this screen's
         * directions object.
         */
        fun actionSos() = NavigationMainDirections.actionSos()
        fun actionAboutUs() = NavigationMainDirections.actionAboutUs()
        fun actionTechnicalSupport() = NavigationMainDirections.actionTechnicalSupport()
        fun actionPrivacyPolicy() = NavigationMainDirections.actionPrivacyPolicy()
        fun actionTripDetails() = NavigationMainDirections.actionTripDetails()
    }
}
