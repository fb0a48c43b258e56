/*
 * Converts between the Student model and a flat row of nullable student fields plus trip check-in
 * and check-out data. parse builds a row from a Student and leaves id and all check-in and
 * check-out fields at their defaults. toStudent rebuilds a Student from a row, but carries over
 * only the check-in and check-out times from that trip data. The status falls back to None when
 * the Student's status is null.
 */
package com.ixvitia.conductor.dataprovider.db.tables

import com.ixvitia.conductor.models.Location
import com.ixvitia.conductor.models.Student

/**
 * Both times default to 0L, and both API statuses start at NONE until they are set on the row.
 */
data class StudentTable(
    var id: Long? = null,
    var studentId: String? = null,
    var name: String? = null,
    var image: String? = null,
    var studentClass: String? = null,
    var studentDivision: String? = null,
    var school: String? = null,
    var accessId: String? = null,
    var boardingSequence: String? = null,
    var locationName: String? = null,
    var locationLat: Float? = null,
    var locationLong: Float? = null,
    var checkInTime: Long = 0L,
    var checkInLat: Float? = null,
    var checkInLong: Float? = null,
    var isCheckInManual: Boolean = false,
    var checkInAPIStatus: APIStatus = APIStatus.NONE,
    var checkOutTime: Long = 0L,
    var checkOutLat: Float? = null,
    var checkOutLong: Float? = null,
    var isCheckOutManual: Boolean = false,
    var checkOutAPIStatus: APIStatus = APIStatus.NONE,
    var status: Status = Status.None
) {

    companion object {
        @JvmStatic
        fun parse(student: Student): StudentTable {
            // boardingSequence is stored as text through toString, so 3 becomes "3", and toStudent
            // turns it back into 3.
            return StudentTable(
                studentId = student.studentId,
                name = student.name,
                accessId = student.accessId,
                image = student.imageRemote,
                boardingSequence = student.boardingSequence?.toString(),
                studentClass = student.studentClass,
                studentDivision = student.studentDivision,
                school = student.school,
                locationName = student.locationName,
                locationLat = student.location?.latitude,
                locationLong = student.location?.longitude,
                status = student.status ?: Status.None
            )
        }
    }

    /**
     * guardianCount is not kept in the row, so callers pass it in. It defaults to 0.
     */
    fun toStudent(guardianCount: Int = 0): Student {
        return Student().apply {
            // A row that has no id yet gives a Student with id 0.
            id = this@StudentTable.id ?: 0L
            studentId = this@StudentTable.studentId
            // The single stored name goes into firstName.
            firstName = this@StudentTable.name
            imageRemote = this@StudentTable.image
            accessId = this@StudentTable.accessId
            boardingSequence = this@StudentTable.boardingSequence?.toInt()
            studentClass = this@StudentTable.studentClass
            studentDivision = this@StudentTable.studentDivision
            school = this@StudentTable.school
            locationName = this@StudentTable.locationName
            // A Location is always attached, even when both coordinates are null.
            location = Location().apply {
                latitude = locationLat
                longitude = locationLong
            }
            status = this@StudentTable.status
            checkInTime = this@StudentTable.checkInTime
            checkOutTime = this@StudentTable.checkOutTime
            this.guardianCount = guardianCount
        }
    }
}
