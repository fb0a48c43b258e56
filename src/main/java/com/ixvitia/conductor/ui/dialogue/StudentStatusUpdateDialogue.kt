/*
 * Shows a pick, drop or absent status dialog for a student, with the mode set by whichever show
 * method is called. Each showFor method stores the mode and then calls show, which adds the
 * fragment through a transaction that tolerates state loss. Unless isForConformation is true, show
 * also schedules a dismissal one second later. onCreateView then copies the mode, student,
 * listener and confirmation flag into the data-bound layout, so these fields must be set before
 * the view is created.
 */
package com.ixvitia.conductor.ui.dialogue

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ixvitia.conductor.R
import com.ixvitia.conductor.databinding.StudentStatusUpdateDialogueLayoutBinding
import com.ixvitia.conductor.models.Student

class StudentStatusUpdateDialogue : DialogFragment() {
    /**
     * This is read only in onCreateView, and it stays PICK when show is called directly.
     */
    private var dialogueType = DialogueType.PICK
    lateinit var binder: StudentStatusUpdateDialogueLayoutBinding
    var student: Student? = null
    var eventsListener: EventsListener? = null
    /**
     * Set this before show, because it decides whether the one-second auto-dismiss is scheduled;
     * it is also bound into the layout.
     */
    var isForConformation: Boolean = false

    companion object {
        @JvmStatic
        fun getInstance(student: Student): StudentStatusUpdateDialogue {
            val studentStatusUpdateDialogue = StudentStatusUpdateDialogue()
            studentStatusUpdateDialogue.student = student
            return studentStatusUpdateDialogue
        }

    }

    fun showForAbsent(manager: FragmentManager, tag: String) {
        dialogueType = DialogueType.ABSENT
        show(manager, tag)
    }


    fun showForDrop(manager: FragmentManager, tag: String) {
        dialogueType = DialogueType.DROP
        show(manager, tag)
    }

    fun showForPick(manager: FragmentManager, tag: String) {
        dialogueType = DialogueType.PICK
        show(manager, tag)
    }


    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val transaction = manager.beginTransaction()
            transaction.add(this, tag)
            transaction.commitAllowingStateLoss()
            if (!isForConformation) {
                // Auto-dismiss after a second unless a confirmation is expected
                Handler().postDelayed({
                    // Skips the dismissal if the fragment was already removed within that second.
                    if (this.isAdded) {
                        this.dismissAllowingStateLoss()
                    }
                }, 1000)
            }
        } catch (e: IllegalStateException) {
            // A failed add is only logged, and the dialog is then not shown.
            Log.d("IllegalStateException", e.toString())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binder = DataBindingUtil.inflate(inflater,
            R.layout.student_status_update_dialogue_layout, container, false)
        binder.eventsListener = eventsListener
        binder.dialoueType = dialogueType
        binder.isForConformation = isForConformation
        binder.student = student
        // PICK and DROP each get their own question, and any other mode, which can only be ABSENT,
        // gets the absent question.
        binder.confirmQuestion = if (dialogueType == DialogueType.PICK) getString(R.string.student_pick_cnf) else if (dialogueType == DialogueType.DROP) getString(
            R.string.student_drop_cnf) else getString(R.string.student_absent_cnf)
        return binder.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyDialog)
    }

    enum class DialogueType {
        ABSENT, DROP, PICK
    }

}
