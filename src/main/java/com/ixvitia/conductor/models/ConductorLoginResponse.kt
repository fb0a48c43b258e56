/*
 * Gson model of a conductor login reply: a top-level user name plus a nested object carrying the
 * conductor's name, id and auth token. Every field is nullable and stays null when its key is
 * absent from the JSON.
 */
package com.ixvitia.conductor.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ConductorLoginResponse {
    @SerializedName("conductorInfo")
    @Expose
    var conductorInfo: ConductorInfo? = null
    @SerializedName("user_name")
    @Expose
    var userName: String? = null

    class ConductorInfo{
        @SerializedName("conductor_name")
        @Expose
        var conductorName: String? = null
        @SerializedName("id")
        @Expose
        var id: String? = null
        @SerializedName("auth_token")
        @Expose
        var authToken: String? = null
    }
}
