/*
 * Request body pairing an access id with the device IMEI. The IMEI defaults to the value held in
 * Preference, read each time an instance is built.
 */
package com.ixvitia.conductor.models.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ixvitia.conductor.dataprovider.Preference

class GetTripDetailsRequest(@SerializedName("access_id")
                            @Expose
                            var accessId: String? = null,
                            @SerializedName("imei_number")
                            @Expose
                            var imei: String? = Preference.instance.IMEINumber)
