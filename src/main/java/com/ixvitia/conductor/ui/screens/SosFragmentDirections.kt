/*
 * Offers only the five app-wide navigation actions for the SOS screen, each forwarded to
 * NavigationMainDirections, including actionSos itself.
 */
package com.ixvitia.conductor.ui.screens

import com.ixvitia.conductor.NavigationMainDirections

class SosFragmentDirections private constructor() {
    companion object {
        fun actionSos() = NavigationMainDirections.actionSos()
        fun actionAboutUs() = NavigationMainDirections.actionAboutUs()
        fun actionTechnicalSupport() = NavigationMainDirections.actionTechnicalSupport()
        fun actionPrivacyPolicy() = NavigationMainDirections.actionPrivacyPolicy()
        fun actionTripDetails() = NavigationMainDirections.actionTripDetails()
    }
}
