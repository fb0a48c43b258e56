/*
 * Lists the navigation actions reachable from the student list. One action, to trip details,
 * belongs to this screen, and every other one forwards to the shared NavigationMainDirections.
 */
package com.ixvitia.conductor.ui.screens

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixvitia.conductor.NavigationMainDirections
import com.ixvitia.conductor.R

/**
 * The private constructor means only the companion functions can be used.
 */
class StudentListFragmentDirections private constructor() {
    companion object {
        fun actionStudentListToTripDetails(): NavDirections = ActionOnlyNavDirections(R.id.action_student_list_to_tripDetails)

        fun actionSos(): NavDirections = NavigationMainDirections.actionSos()

        fun actionAboutUs(): NavDirections = NavigationMainDirections.actionAboutUs()

        fun actionTechnicalSupport(): NavDirections = NavigationMainDirections.actionTechnicalSupport()

        fun actionPrivacyPolicy(): NavDirections = NavigationMainDirections.actionPrivacyPolicy()

        fun actionTripDetails(): NavDirections = NavigationMainDirections.actionTripDetails()
    }
}
