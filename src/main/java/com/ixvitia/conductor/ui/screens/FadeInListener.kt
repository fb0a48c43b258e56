/*
 * Animation listener that sets the given view VISIBLE once the animation ends; start and repeat
 * events do nothing.
 */
package com.ixvitia.conductor.ui.screens

import android.view.View
import android.view.animation.Animation

class FadeInListener(private val view: View) : Animation.AnimationListener {
    override fun onAnimationEnd(animation: Animation?) {
        view.visibility = View.VISIBLE
    }

    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationRepeat(animation: Animation?) {}
}
