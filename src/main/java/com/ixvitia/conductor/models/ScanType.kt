/*
 * Access modes for the conductor app; QRCode maps to the JSON value QR.
 */
package com.ixvitia.conductor.models

import com.google.gson.annotations.SerializedName

enum class ScanType {
    @SerializedName("NFC")
    NFC,
    @SerializedName("QR")
    QRCode,
    @SerializedName("LOGIN")
    LOGIN
}
