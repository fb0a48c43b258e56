/*
 * Gson model of a country list, each country with a name and a code.
 */
package com.ixvitia.conductor.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CountryListData {
    @SerializedName("countries")
    @Expose
    var countries: List<Country>? = null

    class Country {
        @SerializedName("name")
        @Expose
        var name: String? = null

        @SerializedName("code")
        @Expose
        @JvmField
        var code: String? = null

        fun getCode() = code
    }
}
