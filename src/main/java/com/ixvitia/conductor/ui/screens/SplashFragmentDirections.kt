/*
 * Supplies the NavDirections a NavController can follow out of the splash screen, and the private
 * constructor leaves the companion functions as the only entry points. Every function returns a
 * direction without arguments, so no destination reached this way gets bundle values from here.
 */
package com.ixvitia.conductor.ui.screens

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixvitia.conductor.NavigationMainDirections
import com.ixvitia.conductor.R

public class SplashFragmentDirections private constructor() {
  public companion object {
    /**
     * ActionOnlyNavDirections pairs the action id from R with an empty arguments bundle, and the
     * other local actions below follow the same pattern.
     */
    public fun actionSplashToNfcScan(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splash_to_nfcScan)

    public fun actionSplashToTripDetails(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splash_to_tripDetails)

    public fun actionSplashToDashboard(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splash_to_dashboard)

    public fun actionSplashFragmentToQrScanFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_qrScanFragment)

    public fun actionSplashFragmentToLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_loginFragment)

    public fun actionSplashToConductorLogin(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splash_to_conductorLogin)

    public fun actionSplashFragmentToTripListForLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_tripListForLoginFragment)

    public fun actionSplashFragmentToSchoolRegisterFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_schoolRegisterFragment)

    /**
     * This and the following functions delegate to NavigationMainDirections and reuse its actions
     * rather than declaring new ids in this class.
     */
    public fun actionSos(): NavDirections = NavigationMainDirections.actionSos()

    public fun actionAboutUs(): NavDirections = NavigationMainDirections.actionAboutUs()

    public fun actionTechnicalSupport(): NavDirections =
        NavigationMainDirections.actionTechnicalSupport()

    public fun actionPrivacyPolicy(): NavDirections = NavigationMainDirections.actionPrivacyPolicy()

    /**
     * Like the other delegates, the destination it reaches is set by the action id held in
     * NavigationMainDirections.
     */
    public fun actionTripDetails(): NavDirections = NavigationMainDirections.actionTripDetails()
  }
}
