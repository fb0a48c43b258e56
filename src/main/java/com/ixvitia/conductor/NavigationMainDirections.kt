/*
 * Typed navigation shortcuts for the main graph: each factory wraps one action id in an
 * ActionOnlyNavDirections that carries no arguments, ready to pass to a NavController's navigate
 * call.
 */
package com.ixvitia.conductor

import androidx.annotation.CheckResult
import androidx.annotation.NonNull
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavigationMainDirections private constructor() {
  companion object {
    @NonNull
    @CheckResult
    fun actionSos(): NavDirections = ActionOnlyNavDirections(R.id.action_sos)

    @NonNull
    @CheckResult
    fun actionAboutUs(): NavDirections = ActionOnlyNavDirections(R.id.action_about_us)

    @NonNull
    @CheckResult
    fun actionTechnicalSupport(): NavDirections =
        ActionOnlyNavDirections(R.id.action_technical_support)

    @NonNull
    @CheckResult
    fun actionPrivacyPolicy(): NavDirections = ActionOnlyNavDirections(R.id.action_privacy_policy)

    @NonNull
    @CheckResult
    fun actionTripDetails(): NavDirections = ActionOnlyNavDirections(R.id.action_trip_details)
  }
}
