/*
 * Gson body of an email and password login; both default to null, so it can be built with no
 * arguments.
 */
package com.ixvitia.conductor.models.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LoginRequest(@SerializedName("email")
                   @Expose
                   var email: String? = null,

                   @SerializedName("password")
                   @Expose
                   var password: String? = null)
