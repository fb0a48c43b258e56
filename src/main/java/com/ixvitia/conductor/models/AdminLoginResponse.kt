/*
 * Gson model of an admin login reply: a user id and its schools, each with an id and a name.
 */
package com.ixvitia.conductor.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AdminLoginResponse {
    @SerializedName("user_id")
    @Expose
    var userId: String? = null

    @SerializedName("schools")
    @Expose
    var schools: List<School>? = null

    class School {
        @SerializedName("id")
        @Expose
        var id: String? = null

        @SerializedName("name")
        @Expose
        var name: String? = null

        /**
         * Gives the name, or the text "null" when it is missing.
         */
        override fun toString() = name.toString()
    }
}
