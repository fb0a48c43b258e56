package com.ixvitia.conductor.models.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ixvitia.conductor.dataprovider.Preference

class SOSRequest(@SerializedName("trip_id")
                 @Expose
                 var tripId: String? = Preference.getInstance().getTripDetails()?.tripId,

                 @SerializedName("bus_id")
                 @Expose
                 var busId: String? = Preference.getInstance().getTripDetails()?.busId,

                 @SerializedName("latitude")
                 @Expose
                 var latitude: String? = Preference.getInstance().getLastKnownLocation().latitude?.toString(),

                 @SerializedName("longitude")
                 @Expose
                 var longitude: String? = Preference.getInstance().getLastKnownLocation().longitude?.toString(),

                 @SerializedName("message")
                 @Expose
                 var message: String? = null)
