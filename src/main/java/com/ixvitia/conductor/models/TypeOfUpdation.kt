/*
 * Update kinds, read from the JSON strings "major" and "optional".
 */
package com.ixvitia.conductor.models

import com.google.gson.annotations.SerializedName

enum class TypeOfUpdation {
    @SerializedName("major")
    MAJOR,
    @SerializedName("optional")
    OPTIONAL
}
