/*
 * Callback reporting which button, positive or negative, the user pressed.
 */
package com.ixvitia.conductor.ui.dialogue

interface EventsListener {
    enum class EVENT {
        POSITIVE, NEGATIVE
    }
    fun onButtonClick(event: EVENT)
}
