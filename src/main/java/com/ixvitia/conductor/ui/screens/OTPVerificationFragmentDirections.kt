/*
 * Supplies navigation directions for the OTP screen. The two local actions, back to login or on to
 * the trip list, are built as argument-less ActionOnlyNavDirections from their action ids, and the
 * rest forward to the shared main-graph directions.
 */
package com.ixvitia.conductor.ui.screens

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixvitia.conductor.NavigationMainDirections
import com.ixvitia.conductor.R

class OTPVerificationFragmentDirections private constructor() {
    companion object {
        /**
         * Neither local action carries arguments, so the action id alone is enough.
         */
        fun actionOTPVerificationFragmentToLoginFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_OTPVerificationFragment_to_loginFragment)

        fun actionOTPVerificationFragmentToTripListForLoginFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_OTPVerificationFragment_to_tripListForLoginFragment)

        fun actionSos(): NavDirections = NavigationMainDirections.actionSos()

        fun actionAboutUs(): NavDirections = NavigationMainDirections.actionAboutUs()

        fun actionTechnicalSupport(): NavDirections = NavigationMainDirections.actionTechnicalSupport()

        fun actionPrivacyPolicy(): NavDirections = NavigationMainDirections.actionPrivacyPolicy()

        fun actionTripDetails(): NavDirections = NavigationMainDirections.actionTripDetails()
    }
}
