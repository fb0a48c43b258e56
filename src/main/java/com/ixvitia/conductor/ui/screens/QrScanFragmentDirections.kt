/*
 * Builds the navigation actions that start on the QR scan screen. Two go to fixed destinations and
 * carry no arguments. The other five are the app-wide actions, each taken unchanged from
 * NavigationMainDirections.
 */
package com.ixvitia.conductor.ui.screens

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.ixvitia.conductor.NavigationMainDirections
import com.ixvitia.conductor.R

/**
 * The private constructor means the class is used only through its companion functions.
 */
class QrScanFragmentDirections private constructor() {
    companion object {
        fun actionQrScanFragmentToTripListFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_qrScanFragment_to_tripListFragment)
        fun actionQrScanFragmentToLoginFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_qrScanFragment_to_loginFragment)
        /**
         * These forward to the shared global actions, so callers can reach them through this
         * screen's directions object.
         */
        fun actionSos() = NavigationMainDirections.actionSos()
        fun actionAboutUs() = NavigationMainDirections.actionAboutUs()
        fun actionTechnicalSupport() = NavigationMainDirections.actionTechnicalSupport()
        fun actionPrivacyPolicy() = NavigationMainDirections.actionPrivacyPolicy()
        fun actionTripDetails() = NavigationMainDirections.actionTripDetails()
    }
}
