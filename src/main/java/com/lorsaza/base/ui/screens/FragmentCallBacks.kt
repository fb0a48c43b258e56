/*
 * Lists what a fragment can ask of its host: run an Intent task with an extra argument, swap the
 * floating button icon, show or hide loading, and show alert dialogs.
 */
package com.lorsaza.base.ui.screens

import android.content.Intent
import androidx.appcompat.app.AlertDialog

// What a fragment may ask of its activity (MainActivity implements it; BaseActivity gives the showInfo forms).
interface FragmentCallBacks {
    fun performTask(task: Intent, any: Any?)
    fun toggleFloatingButtonSrc(iconRes: Int)
    fun showLoading(message: String)
    fun showLoading(resId: Int)
    fun hideLoading()

    /**
     * Every argument but message has a default, so Kotlin callers name only what they need; the
     * dialog that is built is returned.
     */
    fun showInfo(
        title: String? = null, message: String, positiveText: String? = null,
        positiveAction: (() -> Unit)? = null, negativeText: String? = null,
        negativeAction: (() -> Unit)? = null,
        triggerActionOnDismiss: Boolean = false, cancelable: Boolean = true
    ): AlertDialog

    /**
     * Same dialog, taking Int string resource ids instead of text.
     */
    fun showInfo(
        title: Int? = null, message: Int, positiveText: Int? = null,
        positiveAction: (() -> Unit)? = null, negativeText: Int? = null,
        negativeAction: (() -> Unit)? = null,
        triggerActionOnDismiss: Boolean = false, cancelable: Boolean = true
    ): AlertDialog

    fun showInfo(message: String, actionString: Int, onclick: () -> Unit): AlertDialog
    fun showInfo(message: String, actionString: String, onclick: () -> Unit): AlertDialog
    fun showInfo(message: String): AlertDialog
    fun showInfo(message: Int): AlertDialog
}
