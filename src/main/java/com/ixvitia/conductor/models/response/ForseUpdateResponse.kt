/*
 * Response wrapper carrying version details read from the version_info key. versionInfo stays null
 * if the server omits it.
 */
package com.ixvitia.conductor.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ixvitia.conductor.models.VersionInformation

class ForseUpdateResponse {
    @SerializedName("version_info")
    @Expose
    var versionInfo: VersionInformation? = null
}
