/*
 * Animation listener that sets the given view GONE once the animation ends, removing it from
 * layout; start and repeat events do nothing.
 */
package com.ixvitia.conductor.ui.screens

import android.view.View
import android.view.animation.Animation

class FadeOutListener(private val view: View) : Animation.AnimationListener {
    override fun onAnimationEnd(animation: Animation?) {
        view.visibility = View.GONE
    }

    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationRepeat(animation: Animation?) {}
}
