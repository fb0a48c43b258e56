/*
 * Navigation directions for the login screen: the register action is local to this screen, while
 * every other action delegates to NavigationMainDirections. The private constructor leaves only
 * the companion functions usable.
 */
package com.ixvitia.conductor.ui.screens

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixvitia.conductor.NavigationMainDirections
import com.ixvitia.conductor.R

class LoginFragmentDirections private constructor() {
  companion object {
      /**
       * Carries no arguments, only the action id.
       */
      fun actionLoginFragmentToRegisterFragment(): NavDirections =
              ActionOnlyNavDirections(R.id.action_loginFragment_to_registerFragment)

      fun actionSos(): NavDirections = NavigationMainDirections.actionSos()

      fun actionAboutUs(): NavDirections = NavigationMainDirections.actionAboutUs()

      fun actionTechnicalSupport(): NavDirections =
              NavigationMainDirections.actionTechnicalSupport()

      fun actionPrivacyPolicy(): NavDirections = NavigationMainDirections.actionPrivacyPolicy()

      fun actionTripDetails(): NavDirections = NavigationMainDirections.actionTripDetails()
  }
}
