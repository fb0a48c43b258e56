/*
 * Request body for an SOS. The trip and bus ids come from Preference's stored trip details, and
 * the coordinates come from its last known location. Each is read when the instance is built.
 */
package com.ixvitia.conductor.models.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ixvitia.conductor.dataprovider.Preference

/**
 * A missing coordinate stays null rather than becoming the text "null", because toString is only
 * reached through ?.; message has no default.
 */
class SOSRequest(@SerializedName("trip_id")
                 @Expose
                 var tripId: String? = Preference.instance.tripDetails?.tripId,

                 @SerializedName("bus_id")
                 @Expose
                 var busId: String? = Preference.instance.tripDetails?.busId,

                 @SerializedName("latitude")
                 @Expose
                 var latitude: String? = Preference.instance.lastKnownLocation.latitude?.toString(),

                 @SerializedName("longitude")
                 @Expose
                 var longitude: String? = Preference.instance.lastKnownLocation.longitude?.toString(),

                 @SerializedName("message")
                 @Expose
                 var message: String? = null)
