/*
 * Version details parsed from JSON: the update type plus a version code and name, all nullable and
 * the code kept as text.
 */
package com.ixvitia.conductor.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VersionInformation {
    @SerializedName("type")
    @Expose
    var type: TypeOfUpdation? = null

    @SerializedName("version_code")
    @Expose
    var versionCode: String? = null

    @SerializedName("version_name")
    @Expose
    var versionName: String? = null
}
