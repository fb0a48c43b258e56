/*
 * Draws a route on a Google map: the view model hands a path to addPolyline, which remembers it
 * and draws it once a map exists. The map arrives asynchronously, so a path that comes first is
 * drawn from onMapReady. A later path replaces the drawing.
 */
package com.ixvitia.conductor.ui.screens

import android.graphics.Color
import android.os.Bundle
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.PolylineOptions
import com.ixvitia.conductor.R
import com.ixvitia.conductor.databinding.FragmentRouteBinding
import com.ixvitia.conductor.viewmodel.RouteViewModel
import com.lorsaza.base.ui.screens.BaseFragment

// The map (SupportMapFragment R.id.map) shows the route. Its API key: the manifest's geo.API_KEY, @string/google_maps_key
// (= Config.Map_Key's fallback): the Maps SDK takes no key at run time
class RouteFragment : BaseFragment<FragmentRouteBinding, RouteViewModel>(), RouteViewModel.MapCallBack,
        OnMapReadyCallback {

    private var map: GoogleMap? = null

    // last path received, drawn again once the map is ready
    var path: ArrayList<LatLng>? = null

    override fun isFullScreen(): Boolean = false

    override fun getViewModelClass(): Class<RouteViewModel> = RouteViewModel::class.java

    override fun navigationDrawerEnabled(): Boolean = false

    override fun floatingActionButtonRequired(): Boolean = false

    override fun inflateLayout(): Int = R.layout.fragment_route

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Set before the map is requested, so paths can arrive before onMapReady.
        viewModel.callBackMap = this
        (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        path?.let { addPolyline(it) }
    }

    override fun addPolyline(path: ArrayList<LatLng>) {
        this.path = path
        // The path is stored before this return, so onMapReady can draw it.
        val map = map ?: return
        map.clear()
        // An empty path leaves the map cleared and the camera where it was.
        if (path.isEmpty()) return
        map.addPolyline(PolylineOptions().addAll(path).color(Color.BLUE).width(10f))
        val bounds = LatLngBounds.Builder()
        path.forEach { bounds.include(it) }
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 100))
    }
}
