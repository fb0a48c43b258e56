/*
 * Callbacks for NFC availability, scan start and stop, USB permission and discovered tags.
 */
package com.ixvitia.conductor.utils.nfc

interface ScanCallBack {
    fun nfcAvailable()
    fun nfcNotAvailable()
    fun onEnableNfc()
    fun onScanStart()
    fun onScanStop()
    fun nfcUsbPermissionChanged(isAllow: Boolean)
    fun onTagDiscovered(mTag: String?)
}
