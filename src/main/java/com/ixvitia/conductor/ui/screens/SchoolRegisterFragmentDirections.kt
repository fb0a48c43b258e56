/*
 * Builds the navigation actions that start on the school registration screen. The splash action is
 * the only one with an argument: a private data class carries the isFromRegisterSchool flag and
 * writes it into a new Bundle each time the arguments are read. The other five actions come from
 * NavigationMainDirections.
 */
package com.ixvitia.conductor.ui.screens

import android.os.Bundle

import androidx.navigation.NavDirections

import com.ixvitia.conductor.NavigationMainDirections
import com.ixvitia.conductor.R

class SchoolRegisterFragmentDirections private constructor() {
    /**
     * As a data class, two instances with the same flag value compare equal.
     */
    private data class ActionSchoolRegisterFragmentToSplashFragment(val isFromRegisterSchool: Boolean = false) : NavDirections {
        override fun getActionId() = R.id.action_schoolRegisterFragment_to_splashFragment

        override fun getArguments() = Bundle().apply {
            // This key string must match the argument name that the splash destination reads.
            putBoolean("isFromRegisterSchool", isFromRegisterSchool)
        }
    }

    companion object {
        /**
         * The flag defaults to false when a caller leaves it out.
         */
        fun actionSchoolRegisterFragmentToSplashFragment(isFromRegisterSchool: Boolean = false): NavDirections = ActionSchoolRegisterFragmentToSplashFragment(isFromRegisterSchool)
        fun actionSos() = NavigationMainDirections.actionSos()
        fun actionAboutUs() = NavigationMainDirections.actionAboutUs()
        fun actionTechnicalSupport() = NavigationMainDirections.actionTechnicalSupport()
        fun actionPrivacyPolicy() = NavigationMainDirections.actionPrivacyPolicy()
        fun actionTripDetails() = NavigationMainDirections.actionTripDetails()
    }
}
