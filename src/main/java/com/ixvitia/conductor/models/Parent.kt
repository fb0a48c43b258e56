/*
 * Gson model of one student guardian: name, relation and phone.
 */
package com.ixvitia.conductor.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Parent {
    @SerializedName("name")
    @Expose
    var firstName: String? = null

    @SerializedName("relation")
    @Expose
    var relation: String? = null

    @SerializedName("phone")
    @Expose
    var contactNumber: String? = null

    /**
     * Returns the text "null" when no name was parsed, because toString on a null String yields
     * that.
     */
    fun getName() = firstName.toString()
}
