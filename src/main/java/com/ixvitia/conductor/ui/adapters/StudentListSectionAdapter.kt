/*
 * Shows students grouped under location-name headers, using one cell layout for both headers and
 * items. setItems optionally applies the NFC lock rule, groups the students with groupBy and
 * passes the resulting map to the base section adapter. bindHeader receives a section key and
 * bindItem a student. Tapping toggles selection only for students still selectable, and the
 * pick/drop text and icon follow the student's status.
 */
package com.ixvitia.conductor.ui.adapters

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixvitia.conductor.R
import com.ixvitia.conductor.databinding.StudentListItemLayoutBinding
import com.ixvitia.conductor.dataprovider.Preference
import com.ixvitia.conductor.dataprovider.db.tables.Status
import com.ixvitia.conductor.models.Student
import com.ixvitia.conductor.ui.screens.callback.StudentActionListener
import com.lorsaza.base.ui.adapters.BaseSectionsRecyclerViewAdapter
import com.lorsaza.base.ui.adapters.ItemClickCallBack

class StudentListSectionAdapter :
    BaseSectionsRecyclerViewAdapter<String?, Student, StudentListSectionAdapter.ViewHolder>(),
    ItemClickCallBack<Student> {
    var studentActionListener: StudentActionListener? = null

    /**
     * Same toggle as in StudentListAdapter; locked students ignore taps, and the whole list is
     * refreshed.
     */
    override fun onClick(item: Student) {
        if (item.canSelect) {
            item.isSelected = !item.isSelected
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<StudentListItemLayoutBinding>(
            LayoutInflater.from(parent.context), R.layout.student_list_item_layout,
            parent, false
        )
        // Only item cells get the click and action callbacks and the manual flag; header cells get
        // just the defaults and their view type.
        if (viewType == BaseSectionsRecyclerViewAdapter.ViewType.ITEM) {
            binding.callback = this
            binding.studentActionCallBacks = studentActionListener
            binding.isManualEnabled =
                Preference.instance.tripDetails?.isManualAttendanceEnabled ?: true
        }
        // Defaults set for every cell; bindItem replaces them only for None and InBus statuses.
        binding.pickDropText = binding.root.context.getString(R.string.pick)
        binding.pickDropIcon = R.string.icon_student_pick_fill
        // Passes the view type into the binding so one layout can serve header and item cells.
        binding.viewType = viewType
        return ViewHolder(binding)
    }


    override fun bindHeader(key: String?, holder: ViewHolder) {
        // A null location name shows as the text "null", since toString is called on the nullable
        // key.
        holder.binder.headline = key.toString()
    }

    override fun bindItem(item: Student?, holder: ViewHolder) {
        Log.v("image", item?.imageRemote.toString())
        holder.binder.student = item
        // Statuses other than None and InBus leave the text and icon from the cell's previous use.
        if (item?.status == Status.None) {
            holder.binder.pickDropText = holder.binder.root.context.getString(R.string.pick)
            holder.binder.pickDropIcon = R.string.icon_student_pick_fill
        } else if (item?.status == Status.InBus) {
            holder.binder.pickDropText = holder.binder.root.context.getString(R.string.drop)
            holder.binder.pickDropIcon = R.string.icon_student_drop_fill
        }
        holder.binder.executePendingBindings()
    }

    // Groups the students into sections by location name
    fun setItems(data: ArrayList<Student>?) {
        // Stays null when data is null, so the base adapter then receives null rather than an
        // empty map.
        var mMap: MutableMap<String?, List<Student>>? = null
        val tripDetails = Preference.instance.tripDetails
        if (tripDetails != null && !tripDetails.isNfcAttendanceEnabled) {
            val list = markNfcDisable(data)
            // groupBy keeps first-seen order. For example, students at locations A, B, A give {A:
            // [first, third], B: [second]}, and the sections appear as A then B.
            list?.let { lists ->
                mMap = lists.groupBy { it.locationName }.toMutableMap()

            }
            super.setItems(mMap)
        } else {
            data?.let { lists ->
                mMap = lists.groupBy { it.locationName }.toMutableMap()
            }
            super.setItems(mMap)
        }
    }

    /**
     * List overload with the same NFC check and grouping as the ArrayList version.
     */
    fun setItems(data: List<Student>?) {
        var mMap: MutableMap<String?, List<Student>>? = null
        val tripDetails = Preference.instance.tripDetails
        if (tripDetails != null && !tripDetails.isNfcAttendanceEnabled) {
            val list = markNfcDisable(data)
            list?.let { lists ->
                mMap = lists.groupBy { it.locationName }.toMutableMap()

            }
            super.setItems(mMap)
        } else {
            data?.let { lists ->
                mMap = lists.groupBy { it.locationName }.toMutableMap()
            }
            super.setItems(mMap)
        }
    }

    // Locks students that are still to be handled as selected when NFC attendance is off
    fun markNfcDisable(data: ArrayList<Student>?): ArrayList<Student>? {
        // Flags are set on the Student objects themselves before grouping, so the grouped map
        // holds the same locked objects.
        data?.forEach {
            if (it.status != Status.Absent && it.status != Status.Drop && it.status != Status.EARLYLEAVING && it.status != Status.STAYBACK) {
                it.canSelect = false
                it.isSelected = true
            }
        }
        return data
    }

    /**
     * List overload with the same test and in-place behaviour as the ArrayList version.
     */
    fun markNfcDisable(data: List<Student>?): List<Student>? {
        data?.forEach {
            if (it.status != Status.Absent && it.status != Status.Drop && it.status != Status.EARLYLEAVING && it.status != Status.STAYBACK) {
                it.canSelect = false
                it.isSelected = true
            }
        }
        return data
    }


    class ViewHolder(val binder: StudentListItemLayoutBinding) :
        RecyclerView.ViewHolder(binder.root)
}
