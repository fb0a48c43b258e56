/*
 * Each navigation, loading and dialog request comes in a plain-string form and a resource-id form.
 * Each showInfo variant returns the AlertDialog it opened, so the view model can keep it and
 * dismiss it later. Kotlin callers may omit parameters that have defaults, while Java implementers
 * such as BaseFragment receive every argument explicitly.
 */
package com.lorsaza.base.viewmodel

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.navigation.NavDirections

// What a view model may ask of its screen: navigation, tasks, loading and dialogs.
interface ViewModelCallBacks {
    fun onNavigateToActivity(intent: Intent, finishCurrent: Boolean)
    fun onNavigateToActivity(activityClass: Class<*>, finishCurrent: Boolean)
    fun onNavigateAction(directions: NavDirections)
    fun onNavigateUp()
    /**
     * The bundle is null unless the caller passes arguments for the destination.
     */
    fun onNavigate(navigationActionId: Int, bundle: Bundle? = null)
    fun performTask(task: Intent, any: Any?)
    fun showLoading(message: String)
    fun showLoading(resId: Int)
    fun hideLoading()

    /**
     * Only the message is required. By default there is no title, no buttons and no actions, the
     * dialog can be cancelled, and dismissing it runs no action.
     */
    fun showInfo(
        title: String? = null, message: String, positiveText: String? = null,
        positiveAction: (() -> Unit)? = null, negativeText: String? = null,
        negativeAction: (() -> Unit)? = null,
        triggerActionOnDismiss: Boolean = false, cancelable: Boolean = true
    ): AlertDialog

    fun showInfo(
        title: Int? = null, message: Int, positiveText: Int? = null,
        positiveAction: (() -> Unit)? = null, negativeText: Int? = null,
        negativeAction: (() -> Unit)? = null,
        triggerActionOnDismiss: Boolean = false, cancelable: Boolean = true
    ): AlertDialog

    /**
     * Shows a single action button, labelled from a resource id here and from a string in the next
     * overload, that runs onclick.
     */
    fun showInfo(message: String, actionString: Int, onclick: () -> Unit): AlertDialog
    fun showInfo(message: String, actionString: String, onclick: () -> Unit): AlertDialog
    fun showInfo(message: String): AlertDialog
    fun showInfo(message: Int): AlertDialog
}
