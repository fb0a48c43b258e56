/*
 * Callbacks for student events: picked, dropped, marked absent, chosen for map navigation, an
 * invalid access id, and all pick-ups completed.
 */
package com.ixvitia.conductor.viewmodel.callback

import com.ixvitia.conductor.models.Student

interface StudentEventListener {
    fun onStudentPicked(student: Student)
    fun onStudentDropped(student: Student)
    fun onStudentAbsent(student: Student)
    fun onNavigateMapTo(student: Student)
    fun onInvalidAccessId(accessId: String?)
    fun onAllStudentPickCompleted()
}
