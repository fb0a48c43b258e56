/*
 * Shows a trip summary made of the counts of all, in-bus, dropped and absent students, plus the
 * stored trip details. After the base setup, onActivityCreated restyles two label views. It then
 * observes the view model's student list and rewrites the four count strings in the binding on
 * each update. Trip details are read from Preference once at creation and are not observed.
 */
package com.ixvitia.conductor.ui.screens

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.ixvitia.conductor.R
import com.ixvitia.conductor.databinding.FragmentAboutBinding
import com.ixvitia.conductor.dataprovider.Preference
import com.ixvitia.conductor.dataprovider.db.tables.Status
import com.ixvitia.conductor.ui.customviews.IconTextViewLabel
import com.ixvitia.conductor.viewmodel.StudentListViewModel
import com.lorsaza.base.ui.screens.BaseFragment

class AboutFragment : BaseFragment<FragmentAboutBinding, StudentListViewModel>() {
    override fun floatingActionButtonRequired(): Boolean {
        return false
    }

    override fun inflateLayout(): Int {
        return R.layout.fragment_about
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun navigationDrawerEnabled(): Boolean {
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val total_student_icon_button: IconTextViewLabel = binder.totalStudentIconText
        val time_icon_button: IconTextViewLabel = binder.timeIconText

        // Both labels are searched for the same child ids, so each lookup is scoped to its own
        // label view.
        val totalStudentBody:TextView = total_student_icon_button.findViewById(com.digitaleye.driverapp.R.id.body_text_view)
        val totalStudentHeadline:View =  total_student_icon_button.findViewById(R.id.headline_label_sp)
        val timeBody: View = time_icon_button.findViewById(com.digitaleye.driverapp.R.id.body_text_view)
        val timeHeadline:View =  time_icon_button.findViewById(R.id.headline_label_sp)
        totalStudentHeadline.visibility = View.GONE
        totalStudentBody.setBackgroundResource(R.drawable.bg_total_student)
        totalStudentBody.setTextColor(Color.WHITE)
        totalStudentBody.textAlignment = View.TEXT_ALIGNMENT_CENTER
        // The time headline follows its body's visibility only as it is at this moment, and later
        // changes to the body are not mirrored.
        if(timeBody.visibility == View.GONE) {
            timeHeadline.visibility = View.GONE
        } else {
            timeHeadline.visibility = View.VISIBLE
        }


        viewModel.studentList.observe(viewLifecycleOwner, Observer { studentList ->
            studentList?.let {
                binder.totalStudents = studentList.size.toString()
                binder.inBusStudentCount = studentList.filter {
                    it.status == Status.InBus
                }.size.toString()
                binder.dropStudentCount = studentList.filter {
                    it.status == Status.Drop
                }.size.toString()
                binder.absentStudentCount = studentList.filter {
                    it.status == Status.Absent
                }.size.toString()
            }
        })

        binder.tripDetail = Preference.instance.tripDetails
        // Applies the trip details binding immediately rather than on the next frame.
        binder.executePendingBindings()
    }

    override fun getViewModelClass() = StudentListViewModel::class.java

    // the dashboard's model, which holds the trip's students
    override fun isLifecycleOwnerActivity() = true

}
