/*
 * Student trip states. SerializedName sets the Gson JSON text, e.g. InBus becomes "PICK", while
 * StatusConverter stores the constant name.
 */
package com.ixvitia.conductor.dataprovider.db.tables

import com.google.gson.annotations.SerializedName

enum class Status {

    @SerializedName("PICK")
    InBus,

    @SerializedName("DROP")
    Drop,

    @SerializedName("ABSENT")
    Absent,

    @SerializedName("NONE")
    None,

    @SerializedName("STAYBACK")
    STAYBACK,

    @SerializedName("EARLYLEAVING")
    EARLYLEAVING,

}
