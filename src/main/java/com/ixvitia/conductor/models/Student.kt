/*
 * Student roster entry parsed by Gson that also serves as a selectable list item. Whether it can
 * be selected follows the attendance status: the status setter recomputes canSelect, and the
 * canSelect getter checks the status again. Display helpers turn the class number into an ordinal
 * suffix and the status into a localized label through App.instance resources.
 */
package com.ixvitia.conductor.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ixvitia.conductor.App
import com.ixvitia.conductor.R
import com.ixvitia.conductor.dataprovider.db.tables.Status

open class Student(
    override var isSelected: Boolean = false,
    canSelect: Boolean = true
) : ItemSelectable {

    // Checked against the status here too: the JSON parser sets status without its setter
    override var canSelect: Boolean = canSelect
        get() = field && isSelectable(status)

    /**
     * A student who is absent, dropped, staying back or leaving early cannot be selected; null and
     * every other status can.
     */
    private fun isSelectable(status: Status?) =
        status != Status.Absent && status != Status.Drop && status != Status.STAYBACK && status != Status.EARLYLEAVING

    @SerializedName("id")
    @Expose
    var id: Long = 0

    @SerializedName("name")
    @Expose
    var firstName: String? = null

    /**
     * Never null: an empty string stands in for a missing name.
     */
    val name get() = firstName ?: ""

    @SerializedName("class")
    @Expose
    var studentClass: String? = null

    // Ordinal suffix for the class number, e.g. "st" for 1, "th" for 11
    fun getSuperScript(): String {
        var superScriptChars = ""
        try {
            // A null class counts as 0, giving "th"; non-numeric text makes toInt throw, the catch
            // swallows it, and the result stays empty.
            val classNumber: Int = studentClass?.toInt() ?: 0
            // The last digit picks the suffix, e.g. 22 % 10 = 2 gives "nd".
            when (classNumber % 10) {
                1 -> superScriptChars = "st"
                2 -> superScriptChars = "nd"
                3 -> superScriptChars = "rd"
                else -> superScriptChars = "th"
            }

            // Overrides these numbers, whose last digit would otherwise give st/nd/rd, e.g. 12
            // would become "nd" without this.
            when (classNumber) {
                11, 12, 13, 111 -> superScriptChars = "th"
            }

        } catch (e: Exception) {
        }
        return superScriptChars
    }

    @SerializedName("student_id")
    @Expose
    var studentId: String? = null

    /**
     * Starts as None, which is selectable; the initializer writes the field directly without
     * running the setter.
     */
    @SerializedName("status")
    @Expose
    var status: Status? = Status.None
        set(value) {
            field = value
            // Overwrites canSelect with the status check alone, so a false passed to the
            // constructor is lost once status is assigned through this setter.
            canSelect = isSelectable(value)
        }

    fun getStatusText(): String {
        // None, null and any other status not listed give an empty label.
        return when (status) {
            Status.InBus -> App.instance.getString(R.string.picked)
            Status.Drop -> App.instance.getString(R.string.drop)
            Status.Absent -> App.instance.getString(R.string.absent)
            Status.STAYBACK -> App.instance.getString(R.string.stay_back)
            Status.EARLYLEAVING -> App.instance.getString(R.string.early_leaving)
            else -> ""
        }
    }

    @SerializedName("access_id")
    @Expose
    var accessId: String? = null

    @SerializedName("school")
    @Expose
    var school: String? = null

    @SerializedName("location_name")
    @Expose
    var locationName: String? = null

    @SerializedName("boarding_sequence")
    @Expose
    var boardingSequence: Int? = null

    @SerializedName("location")
    @Expose
    var location: Location? = null

    /**
     * Starts at 0 and carries no JSON annotations.
     */
    var guardianCount: Int = 0

    @SerializedName("parent_1")
    @Expose
    var parent1:Parent? = null

    @SerializedName("parent_2")
    @Expose
    var parent2:Parent? = null

    @SerializedName("parent_3")
    @Expose
    var parent3:Parent? = null

    /**
     * The getter turns a missing division into an empty string.
     */
    @SerializedName("division")
    @Expose
    var studentDivision:String?= null
        get() = field ?: ""

    @SerializedName("photo")
    @Expose
    var imageRemote: String? = null

    /**
     * Transient, so Gson leaves check-in and check-out times out of JSON; both start at 0.
     */
    @Transient
    var checkInTime: Long = 0

    @Transient
    var checkOutTime: Long = 0

    @SerializedName("sort_order")
    @Expose
    var sortOrder: Int? = null

    @SerializedName("updated_time")
    @Expose
    var updatedTime: Long? = null

}
