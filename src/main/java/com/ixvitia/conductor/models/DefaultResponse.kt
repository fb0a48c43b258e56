/*
 * Gson envelope for a server reply: a numeric code, a message and a payload of type T read from
 * data.
 */
package com.ixvitia.conductor.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DefaultResponse<out T> {
    @SerializedName("code")
    @Expose
    var code: Int? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    @SerializedName("data")
    @Expose
    val data: T? = null
}
