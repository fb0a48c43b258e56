/*
 * With no base url stored, a fresh launch must leave the splash for school registration.
 */
package com.ixvitia.conductor.jobs

import com.ixvitia.conductor.JobTest
import org.junit.Assert.assertEquals
import org.junit.Test

class StartAndRouteTest : JobTest() {
    @Test
    fun withoutBaseUrlTheSplashRoutesToSchoolRegistration() {
        val activity = launch()
        until { screen(activity) != "splashFragment" }
        assertEquals("schoolRegisterFragment", screen(activity))
    }
}
