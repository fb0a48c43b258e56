/*
 * Checks that RouteViewModel.drawRoute gives the map one path per call, built from all the encoded
 * legs of a Direction in order. The same points must give equal paths whether sent as one leg or
 * as two. No legs must give an empty path. Points are compared at three decimals.
 */
package com.ixvitia.conductor.viewmodel

import com.google.android.gms.maps.model.LatLng
import com.ixvitia.conductor.models.Direction
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RouteViewModelTest {
    @Test
    fun legsAreDecodedEachFromZeroAndJoinedInOrder() {
        val drawn = ArrayList<List<String>>()
        val model = RouteViewModel().apply {
            callBackMap = object : RouteViewModel.MapCallBack {
                override fun addPolyline(path: ArrayList<LatLng>) { drawn += path.map { "%.3f,%.3f".format(it.latitude, it.longitude) } }
            }
        }
        // Google's example points (negative longitudes, multi-byte chunks), as one leg and as two
        model.drawRoute(Direction().apply { encodedPolyline = listOf("_p~iF~ps|U_ulLnnqC_mqNvxq`@") })
        model.drawRoute(Direction().apply { encodedPolyline = listOf("_p~iF~ps|U", "_flwFn`faV_mqNvxq`@") })
        model.drawRoute(Direction()) // no legs: an empty path clears the map
        val expected = listOf("38.500,-120.200", "40.700,-120.950", "43.252,-126.453")
        assertEquals(listOf(expected, expected, emptyList()), drawn)
    }
}
