/*
 * Builds NavDirections for leaving the trip list: five global actions forwarded to
 * NavigationMainDirections and one local, argument-free action to trip details.
 */
package com.ixvitia.conductor.ui.screens

import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixvitia.conductor.NavigationMainDirections
import com.ixvitia.conductor.R

/**
 * It cannot be instantiated; callers use the companion functions.
 */
class TripListFragmentDirections private constructor() {
  companion object {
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

    /**
     * Wraps the fixed action id for opening trip details from this list and passes no arguments.
     */
    @CheckResult
    public fun actionTripListToTripDetails(): NavDirections =
        ActionOnlyNavDirections(R.id.action_tripList_to_tripDetails)
  }
}
