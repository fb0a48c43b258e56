/*
 * Builds NavDirections for leaving the trip details destination: four argument-free actions of its
 * own, each wrapping a fixed action id, plus five global actions forwarded to
 * NavigationMainDirections.
 */
package com.ixvitia.conductor.ui.screens

import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixvitia.conductor.NavigationMainDirections
import com.ixvitia.conductor.R

class TripDetailsFragmentDirections private constructor() {
  companion object {
    @CheckResult
    public fun actionTripDetailsToDashboard(): NavDirections =
        ActionOnlyNavDirections(R.id.action_tripDetails_to_dashboard)

    /**
     * The NFC scan and QR scan screens are separate destinations, each with its own action id.
     */
    @CheckResult
    public fun actionTripDetailsToNfcScan(): NavDirections =
        ActionOnlyNavDirections(R.id.action_tripDetails_to_nfcScan)

    @CheckResult
    public fun actionTripDetailsFragmentToQrScanFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_tripDetailsFragment_to_qrScanFragment)

    /**
     * Goes back to the trip list shown after login.
     */
    @CheckResult
    public fun actionTripDetailsToTripListForLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_tripDetails_to_tripListForLoginFragment)

    /**
     * NavigationMainDirections.actionSos
     */
    @CheckResult
    public fun actionSos(): NavDirections = NavigationMainDirections.actionSos()

    /**
     * NavigationMainDirections.actionAboutUs
     */
    @CheckResult
    public fun actionAboutUs(): NavDirections = NavigationMainDirections.actionAboutUs()

    /**
     * NavigationMainDirections.actionTechnicalSupport
     */
    @CheckResult
    public fun actionTechnicalSupport(): NavDirections =
        NavigationMainDirections.actionTechnicalSupport()

    /**
     * NavigationMainDirections.actionPrivacyPolicy
     */
    @CheckResult
    public fun actionPrivacyPolicy(): NavDirections = NavigationMainDirections.actionPrivacyPolicy()

    /**
     * NavigationMainDirections.actionTripDetails
     */
    @CheckResult
    public fun actionTripDetails(): NavDirections = NavigationMainDirections.actionTripDetails()
  }
}
