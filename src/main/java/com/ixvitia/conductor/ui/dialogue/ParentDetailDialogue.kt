/*
 * Dialog fragment showing a student and that student's parents in a data-bound list with a close
 * button. getInstance sets both directly and also stores them as JSON in the arguments. onCreate
 * restores them only when student is empty, and onCreateView, which runs afterwards, hands them to
 * the binding.
 */
package com.ixvitia.conductor.ui.dialogue

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixvitia.conductor.R
import com.ixvitia.conductor.databinding.ParentListDialogueBinding
import com.ixvitia.conductor.dataprovider.db.tables.ParentTable
import com.ixvitia.conductor.models.Student
import com.ixvitia.conductor.ui.adapters.ParentListAdapter
import java.util.ArrayList

class ParentDetailDialogue : DialogFragment() {
    var student: Student? = null
    var adapter: ParentListAdapter = ParentListAdapter()
    lateinit var binder: ParentListDialogueBinding
    companion object {
        @JvmStatic
        fun getInstance(student: Student, parentList: ArrayList<ParentTable>): ParentDetailDialogue {
            val dialogue = ParentDetailDialogue()
            dialogue.student = student
            dialogue.adapter.setItems(parentList)
            // Also in the arguments, for the dialogue Android creates again after a rotation or a restart
            dialogue.arguments = Bundle().apply {
                putString("student", Gson().toJson(student))
                putString("parents", Gson().toJson(parentList))
            }
            return dialogue
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binder = DataBindingUtil.inflate(inflater, R.layout.parent_list_dialogue,container,false)
        binder.student = student
        binder.adapter = adapter
        binder.closeBtn.setOnClickListener {
            // Dismisses even after the host's state is saved, where plain dismiss would throw.
            dismissAllowingStateLoss()
        }
        return binder.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here because the style must be in place before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.MyDialog)
        // Student is null after Android recreates the fragment through its empty constructor; with
        // no arguments, as when built without getInstance, both stay empty.
        if (student == null) arguments?.let {
            student = Gson().fromJson(it.getString("student"), Student::class.java)
            // The TypeToken keeps the element type, so Gson rebuilds ParentTable objects.
            adapter.setItems(Gson().fromJson<ArrayList<ParentTable>>(it.getString("parents"), object : TypeToken<ArrayList<ParentTable>>() {}.type))
        }
    }

}
