/*
 * Callbacks that a student list raises for call, pick-drop and absent actions.
 */
package com.ixvitia.conductor.ui.screens.callback

import com.ixvitia.conductor.models.Student

interface StudentActionListener {
    fun onClickCall(student: Student)
    fun onClickPikDrop(student: Student)
    fun onClickAbsent(student: Student)
}
