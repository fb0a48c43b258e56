/*
 * Companion-only factory for the navigation actions that leave the dashboard; every method returns
 * NavDirections with no arguments, so no destination gets a bundle from here. The first eight wrap
 * dashboard action ids, and the last five delegate to NavigationMainDirections.
 */
package com.ixvitia.conductor.ui.screens

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixvitia.conductor.NavigationMainDirections
import com.ixvitia.conductor.R

class DashboardFragmentDirections private constructor() {
    companion object {
        /**
         * The result is meant for NavController.navigate, which throws at runtime if the current
         * destination has no action with this id.
         */
        fun actionDashboardToRoute(): NavDirections = ActionOnlyNavDirections(R.id.action_dashboard_to_route)
        
        /**
         * Uses a dashboard action id, whereas actionTripDetails below goes through
         * NavigationMainDirections.
         */
        fun actionDashboardToTripDetails(): NavDirections = ActionOnlyNavDirections(R.id.action_dashboard_to_tripDetails)
        
        fun actionDashboardToStudentList(): NavDirections = ActionOnlyNavDirections(R.id.action_dashboard_to_studentList)
        
        fun actionDashboardToNfcScan(): NavDirections = ActionOnlyNavDirections(R.id.action_dashboard_to_nfcScan)
        
        fun actionDashboardToAbout(): NavDirections = ActionOnlyNavDirections(R.id.action_dashboard_to_about)
        
        fun actionDashboardFragmentToNotificationListFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_dashboardFragment_to_notificationListFragment)
        
        fun actionDashboardFragmentToQrScanFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_dashboardFragment_to_qrScanFragment)
        
        fun actionDashboardToTripListForLoginFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_dashboard_to_tripListForLoginFragment)
        
        /**
         * The same delegates as in ConductorLoginFragmentDirections.
         */
        fun actionSos(): NavDirections = NavigationMainDirections.actionSos()
        
        fun actionAboutUs(): NavDirections = NavigationMainDirections.actionAboutUs()
        
        fun actionTechnicalSupport(): NavDirections = NavigationMainDirections.actionTechnicalSupport()
        
        fun actionPrivacyPolicy(): NavDirections = NavigationMainDirections.actionPrivacyPolicy()
        
        fun actionTripDetails(): NavDirections = NavigationMainDirections.actionTripDetails()
    }
}
