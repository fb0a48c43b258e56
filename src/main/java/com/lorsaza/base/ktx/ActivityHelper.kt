package com.lorsaza.base.ktx

import android.app.Activity
import android.view.WindowManager

object ActivityHelper {

    fun enterFullScreen(activity: Activity) {
        // This hides the status bar of this window only; the action bar is shown or hidden by
        // BaseActivity.setInFullScreen.
        activity.window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    // Hex of the bytes, last byte first (NFC tag ids)
    fun byteArrayToHexStringReversed(bytes: ByteArray) = bytes.reversed().joinToString("") { "%02X".format(it) }
}
