/*
 * Response wrapper holding the students listed under student_list. The list is null, not empty,
 * when the key is missing.
 */
package com.ixvitia.conductor.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ixvitia.conductor.models.Student

class GetStudentListResponse {
    @SerializedName("student_list")
    @Expose
    var studentList: List<Student>? = null
}
