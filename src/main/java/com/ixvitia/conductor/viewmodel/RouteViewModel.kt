/*
 * Polls for directions every 30 seconds, from construction until the ViewModel is cleared, and
 * hands each decoded route to callBackMap. Each run of apiCaller requests directions with this
 * ViewModel as the callback and then reschedules itself. A failed request is ignored, and the next
 * poll tries again.
 */
package com.ixvitia.conductor.viewmodel

import android.os.Handler
import com.google.android.gms.maps.model.LatLng
import com.google.maps.model.EncodedPolyline
import com.ixvitia.conductor.api.APIWorker
import com.ixvitia.conductor.models.DefaultResponse
import com.ixvitia.conductor.models.Direction
import com.lorsaza.base.viewmodel.BaseViewModel
import retrofit2.Response

class RouteViewModel : BaseViewModel(), APIWorker.CallBackInterface<Direction> {
    /**
     * The no-argument Handler is bound to the looper of the thread that constructs this ViewModel.
     */
    val handler = Handler()
    var callBackMap: MapCallBack? = null
    // Requests the route and reschedules itself every 30 seconds
    val apiCaller = object : Runnable {
        override fun run() {
            APIWorker.instance.getDirection(this@RouteViewModel)
            handler.postDelayed(this, (30 * 1000L))
        }
    }

    init {
        handler.post(apiCaller)

    }

    fun drawRoute(data: Direction) {
        val decodedPath = ArrayList<LatLng>()
        // All encoded segments are decoded in order into one path. A null list still sends an
        // empty path to addPolyline.
        data.encodedPolyline?.forEach {
            EncodedPolyline(it).decodePath().forEach { point ->
                decodedPath.add(LatLng(point.lat, point.lng))
            }
        }
        callBackMap?.addPolyline(decodedPath)
    }

    override fun onCleared() {
        // A null token removes every pending post, which ends the polling loop.
        handler.removeCallbacksAndMessages(null)
        callBackMap = null
        super.onCleared()
    }

    override fun onFail(response: Response<DefaultResponse<Direction>>?, t: Throwable?) {

    }

    override fun onSuccess(response: Response<DefaultResponse<Direction>>?) {
        response?.body()?.data?.let {
            drawRoute(it)
        }
    }

    interface MapCallBack {
        fun addPolyline(path: ArrayList<LatLng>)
    }
}
