/*
 * Shows a flat list of students, each with a pick or drop action and a tap that toggles selection.
 * onCreateViewHolder wires callbacks and defaults once per cell, and onBindViewHolder switches the
 * pick/drop text and icon by status. Every way of loading items (both setItems overloads, both
 * addAll overloads, addItem) first applies the NFC rule. When stored trip details say NFC
 * attendance is off, students not yet Absent, Drop, EARLYLEAVING or STAYBACK are locked as
 * selected. Preference is read on each load, so a later change there only affects items loaded
 * afterwards.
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
import com.lorsaza.base.ui.adapters.BaseRecyclerViewAdapter
import com.lorsaza.base.ui.adapters.BaseSectionsRecyclerViewAdapter
import com.lorsaza.base.ui.adapters.ItemClickCallBack

class StudentListAdapter : BaseRecyclerViewAdapter<Student, StudentListAdapter.ViewHolder>(),
    ItemClickCallBack<Student> {
    /**
     * Copied into each binding in onCreateViewHolder, so it must be set before cells are created;
     * cells made earlier keep the listener they were given.
     */
    var studentActionListener: StudentActionListener? = null

    /**
     * Reached through the binding's callback. Only students with canSelect true flip isSelected,
     * so students locked by markNfcDisable ignore taps. The whole list is refreshed because the
     * item's position is not known here.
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
        binding.callback = this
        binding.studentActionCallBacks = studentActionListener
        // Defaults so a new cell shows the pick state; onBindViewHolder replaces them only for
        // None and InBus.
        binding.pickDropText = binding.root.context.getString(R.string.pick)
        binding.pickDropIcon = R.string.icon_student_pick_fill
        // Manual attendance counts as enabled when no trip details are stored.
        binding.isManualEnabled =
            Preference.instance.tripDetails?.isManualAttendanceEnabled ?: true
        // The same layout is used by StudentListSectionAdapter, so here every cell is marked as an
        // item cell.
        binding.viewType = BaseSectionsRecyclerViewAdapter.ViewType.ITEM
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val student = data?.get(position)
        Log.v("image", student?.imageRemote.toString())
        holder.binder.student = student
        // Only None and InBus change the text and icon. Any other status keeps what the recycled
        // cell last showed; for example, a cell that last held an InBus student still shows drop
        // for an Absent one.
        if (student?.status == Status.None) {
            holder.binder.pickDropText = holder.binder.root.context.getString(R.string.pick)
            holder.binder.pickDropIcon = R.string.icon_student_pick_fill
        } else if (student?.status == Status.InBus) {
            holder.binder.pickDropText = holder.binder.root.context.getString(R.string.drop)
            holder.binder.pickDropIcon = R.string.icon_student_drop_fill
        }
        holder.binder.executePendingBindings()
    }

    override fun setItems(data: ArrayList<Student>?) {
        val tripDetails = Preference.instance.tripDetails
        // The NFC lock applies only when trip details exist and NFC attendance is off; with no
        // stored trip details, items pass through unchanged.
        if (tripDetails != null && !tripDetails.isNfcAttendanceEnabled) super.setItems(
            markNfcDisable(data)
        )
        else super.setItems(data)
    }

    override fun setItems(data: List<Student>?) {
        val tripDetails = Preference.instance.tripDetails
        if (tripDetails != null && !tripDetails.isNfcAttendanceEnabled) super.setItems(
            markNfcDisable(data)
        )
        else super.setItems(data)
    }

    override fun addAll(data: ArrayList<Student>) {
        val tripDetails = Preference.instance.tripDetails
        // The !! holds because markNfcDisable returns its non-null input list itself.
        if (tripDetails != null && !tripDetails.isNfcAttendanceEnabled) super.addAll(
            markNfcDisable(data)!!
        )
        else super.addAll(data)
    }

    override fun addAll(data: List<Student>) {
        val tripDetails = Preference.instance.tripDetails
        if (tripDetails != null && !tripDetails.isNfcAttendanceEnabled) super.addAll(
            markNfcDisable(data)!!
        )
        else super.addAll(data)
    }

    override fun addItem(item: Student) {
        val tripDetails = Preference.instance.tripDetails
        // Same status test as markNfcDisable, applied to a single item before the base adapter
        // receives it.
        if (tripDetails != null && !tripDetails.isNfcAttendanceEnabled && item.status != Status.Absent && item.status != Status.Drop && item.status != Status.EARLYLEAVING && item.status != Status.STAYBACK) {
            item.canSelect = false
            item.isSelected = true
        }
        super.addItem(item)
    }

    // Locks students that are still to be handled as selected when NFC attendance is off
    fun markNfcDisable(data: ArrayList<Student>?): ArrayList<Student>? {
        // Changes the Student objects in place and returns the same list, so anyone else holding
        // these objects sees the new flags; a null list comes back as null. For example, a None or
        // InBus student becomes unselectable and selected, while a Drop student keeps its flags.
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

    /**
     * Exposes the binding so onBindViewHolder can set the student and pick/drop fields directly.
     */
    class ViewHolder(val binder: StudentListItemLayoutBinding) :
        RecyclerView.ViewHolder(binder.root)
}
