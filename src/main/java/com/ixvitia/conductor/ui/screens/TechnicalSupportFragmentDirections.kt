/*
 * Lists the navigation actions reachable from the technical support screen. Every one forwards to
 * the shared NavigationMainDirections, and only the companion functions can be called.
 */
package com.ixvitia.conductor.ui.screens

import androidx.navigation.NavDirections
import com.ixvitia.conductor.NavigationMainDirections

class TechnicalSupportFragmentDirections private constructor() {
    companion object {
        fun actionSos(): NavDirections = NavigationMainDirections.actionSos()

        fun actionAboutUs(): NavDirections = NavigationMainDirections.actionAboutUs()

        fun actionTechnicalSupport(): NavDirections = NavigationMainDirections.actionTechnicalSupport()

        fun actionPrivacyPolicy(): NavDirections = NavigationMainDirections.actionPrivacyPolicy()

        fun actionTripDetails(): NavDirections = NavigationMainDirections.actionTripDetails()
    }
}
