/*
 * Defines package-style action identifier strings, each sharing one prefix, as compile-time
 * constants for matching actions consistently.
 */
package com.ixvitia.conductor.constants

object Actions {
    const val ACTION_NFC_START = "com.ixvitia.nfc.start"
    const val ACTION_NFC_STOP = "com.ixvitia.nfc.stop"
    const val ACTION_SOS = "com.ixvitia.nfc.sos"
    const val ACTION_GET_CONFIG = "com.ixvitia.config.get"
    const val ACTION_NOTIFICATION = "com.ixvitia.nfc.notification"
    const val INIT_MAIN_VIEWMODEL = "com.ixvitia.init.mainViewModel"

}
