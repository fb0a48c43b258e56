/*
 * Companion-only factory for the navigation actions that leave the conductor login screen. Each
 * call wraps a fixed action id in NavDirections with no arguments, and the private constructor
 * leaves the companion as the only entry point.
 */
package com.ixvitia.conductor.ui.screens

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixvitia.conductor.NavigationMainDirections
import com.ixvitia.conductor.R

class ConductorLoginFragmentDirections private constructor() {
    companion object {
        fun actionConductorLoginToLogin(): NavDirections = ActionOnlyNavDirections(R.id.action_conductorLogin_to_login)
        
        fun actionConductorLoginFragmentToOTPVerificationFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_conductorLoginFragment_to_OTPVerificationFragment)
        
        /**
         * These five delegate to NavigationMainDirections, so they return what it builds.
         */
        fun actionSos(): NavDirections = NavigationMainDirections.actionSos()
        
        fun actionAboutUs(): NavDirections = NavigationMainDirections.actionAboutUs()
        
        fun actionTechnicalSupport(): NavDirections = NavigationMainDirections.actionTechnicalSupport()
        
        fun actionPrivacyPolicy(): NavDirections = NavigationMainDirections.actionPrivacyPolicy()
        
        fun actionTripDetails(): NavDirections = NavigationMainDirections.actionTripDetails()
    }
}
