/*
 * Shows a trip's students in a list and turns taps on call, pick/drop and absent into parent
 * lookups or confirmation dialogs that update the view model. onCreate reads the "filter" argument
 * once, and the resulting isFromSearch flag decides the search menu, the floating button and
 * whether the fragment receives view-model student events. Whenever studentList emits, the list is
 * filtered by that argument plus the last typed query (textQuery). setupAdapter and setData apply
 * the same preference check, so items always reach the adapter that is actually bound.
 */
package com.ixvitia.conductor.ui.screens

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import com.ixvitia.conductor.R
import com.ixvitia.conductor.databinding.StudentListFragmentBinding
import com.ixvitia.conductor.dataprovider.Preference
import com.ixvitia.conductor.dataprovider.db.DataBaseHandler
import com.ixvitia.conductor.dataprovider.db.tables.ParentTable
import com.ixvitia.conductor.dataprovider.db.tables.Status
import com.ixvitia.conductor.models.Student
import com.ixvitia.conductor.ui.adapters.StudentListAdapter
import com.ixvitia.conductor.ui.adapters.StudentListSectionAdapter
import com.ixvitia.conductor.ui.dialogue.EventsListener
import com.ixvitia.conductor.ui.dialogue.ParentDetailDialogue
import com.ixvitia.conductor.ui.dialogue.StudentStatusUpdateDialogue
import com.ixvitia.conductor.ui.screens.callback.StudentActionListener
import com.ixvitia.conductor.viewmodel.StudentListViewModel
import com.ixvitia.conductor.viewmodel.callback.StudentEventListener
import com.lorsaza.base.ui.screens.BaseFragment

/**
 * A fragment representing a list of Items.
 */
class StudentListFragment : BaseFragment<StudentListFragmentBinding, StudentListViewModel>(),
		StudentActionListener, SearchView.OnQueryTextListener, StudentEventListener {

	/**
	 * Set only in onCreate, which runs before onActivityCreated and onCreateOptionsMenu read it.
	 */
	private var isFromSearch: Boolean = false
	/**
	 * Holds the latest search text so each later studentList emission reapplies it through
	 * filterStudents.
	 */
	private var textQuery: String? = null
	/**
	 * Both adapters exist, but only one is bound to the layout, as chosen by setupAdapter.
	 */
	private val adapter = StudentListAdapter()
	private val sectionAdapter = StudentListSectionAdapter()

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		// Must run before the observers are added, because they push items into the bound adapter.
		setupAdapter()
		binder.isSearch = false
		binder.viewmodel = viewModel
		binder.isBulkDropAvailable = false
		/*Remember this will be subscribed with arguments passed to the fragments*/
		viewModel.studentList.observe(viewLifecycleOwner, Observer {
			if (it != null)
				// The "filter" argument and textQuery are reapplied on every emission; a null list
				// is ignored and leaves the old items showing.
				setData(ArrayList(viewModel.filterStudents(it, arguments?.getString("filter"), textQuery)))
		})
		viewModel.bulkDropAvailable.observe(viewLifecycleOwner, Observer {
			// Bulk drop is offered only under the "in_bus" filter. With no arguments, the flag
			// keeps the false set above.
			arguments?.let { args ->
				if ("in_bus" == args.get("filter"))
					binder.isBulkDropAvailable = it
				else
					binder.isBulkDropAvailable = false
			}

		})
		// Applies the binding variables at once rather than on the next frame.
		binder.executePendingBindings()
		if (isFromSearch)
			// Only the search-mode instance gets the onStudentPicked, onStudentDropped and
			// onStudentAbsent callbacks.
			viewModel.studentEventsListener = this
	}

	override fun onClickCall(student: Student) {
		// Parents load asynchronously, and the dialog opens from the completion callback.
		viewModel.getParentsOf(student, object : DataBaseHandler.OnDbOperationCompleted<List<ParentTable>> {
			override fun onCompleted(param: List<ParentTable>) {
				ParentDetailDialogue.getInstance(student, ArrayList(param)).show(childFragmentManager, "parent_detail")
			}
		})

	}

	/**
	 * Status None opens a pick confirmation. InBus opens a drop confirmation only when canDrop()
	 * is true and otherwise shows an info message. Any other status does nothing.
	 */
	override fun onClickPikDrop(student: Student) {
		val dialogue: StudentStatusUpdateDialogue = StudentStatusUpdateDialogue.getInstance(student)
		dialogue.isForConformation = true
		dialogue.eventsListener = object : EventsListener {
			override fun onButtonClick(event: EventsListener.EVENT) {
				if (event == EventsListener.EVENT.POSITIVE) {
					viewModel.markStudentPickDrop(student, true)
				}
				// Every button dismisses the dialog, and only POSITIVE marks the student.
				dialogue.dismissAllowingStateLoss()

			}
		}

		if (student.status == Status.None) {
			dialogue.showForPick(childFragmentManager, "Pick")
		} else if (student.status == Status.InBus) {
			if (!viewModel.canDrop()) {
				// With no callBack attached, the refusal is silent.
				callBack?.let { callBack ->
					callBack.showInfo(getString(R.string.failed), getString(R.string.pick_all_students_error))
				}
			} else {
				dialogue.showForDrop(childFragmentManager, "Drop")
			}
		}
	}

	/**
	 * Same confirm-then-act flow as pick/drop, but it calls markStudentAbsent.
	 */
	override fun onClickAbsent(student: Student) {
		val dialogue: StudentStatusUpdateDialogue = StudentStatusUpdateDialogue.getInstance(student)
		dialogue.isForConformation = true
		dialogue.eventsListener = object : EventsListener {
			override fun onButtonClick(event: EventsListener.EVENT) {
				if (event == EventsListener.EVENT.POSITIVE) {
					viewModel.markStudentAbsent(student)
				}
				dialogue.dismissAllowingStateLoss()
			}
		}
		dialogue.showForAbsent(childFragmentManager, "Absent")
	}

	override fun getViewModelClass() = StudentListViewModel::class.java

	override fun inflateLayout() = R.layout.student_list_fragment


	override fun floatingActionButtonRequired(): Boolean {
		return !isFromSearch
	}

	/**
	 * Filters the current list by a case-insensitive name match, ignoring the "filter" argument. A
	 * null query becomes "", which matches every name. Returning false lets SearchView run its
	 * default handling.
	 */
	override fun onQueryTextSubmit(query: String?): Boolean {
		/*allow user to search withing the list that already we have*/
		if (viewModel.studentList.value != null) {
			setData(ArrayList(viewModel.studentList.value!!.filter {
				it.name.contains(query?:"", true)
			}))
		}
		return false
	}

	/**
	 * Each keystroke replaces the list with viewModel.search results.
	 */
	override fun onQueryTextChange(newText: String?): Boolean {
		textQuery = newText
		// when we change text, we search again with the new text


		setData(ArrayList(viewModel.search(newText)))
		return false
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		isFromSearch = false
		// With no arguments the comparison is false, so the fragment stays in list mode.
		if ("search" == arguments?.get("filter"))
			isFromSearch = true
		if (isFromSearch) {
			setHasOptionsMenu(true)
		}

	}

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		// Removes items added by the host so that only the search menu shows.
		menu.clear()
		inflater.inflate(R.menu.menu_search, menu)
		val item = menu.findItem(R.id.action_search)

		val searchView = item?.actionView as SearchView
		searchView.setOnQueryTextListener(this)
		searchView.queryHint = getString(R.string.search_student)

		// Opens the search box immediately. Collapsing it navigates up, and returning false stops
		// the item itself from collapsing.
		item.expandActionView()
		item.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
			override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
				onNavigateUp()
				return false
			}

			override fun onMenuItemActionExpand(item: MenuItem): Boolean {
				return true
			}
		})
		super.onCreateOptionsMenu(menu, inflater)
	}

	override fun onInvalidAccessId(accessId: String?) {
		callBack?.let {
			it.showInfo(R.string.access_denied, R.string.student_not_in_trip_msg)
		}
	}

	override fun onAllStudentPickCompleted() {
		// Example: totalCount 10, earlyLeavingCount 4 and stayBackCount 6 give 10 == 10, so
		// trip_no_student_msg is shown; any other sum shows trip_ready_to_complete_msg. OK
		// navigates to trip details.
		callBack?.let { callBack ->
			callBack.showInfo(R.string.trip_completed_title, if (viewModel.totalCount == viewModel.earlyLeavingCount + viewModel.stayBackCount) R.string.trip_no_student_msg else R.string.trip_ready_to_complete_msg, R.string.ok,
					{
						onNavigate(R.id.action_student_list_to_tripDetails)
					}, null, null, true)
		}

	}

	override fun onStudentDropped(student: Student) {
		// childFragmentManager throws when the fragment is not attached, so events that arrive
		// after detach are dropped.
		if (isAdded) {
			val instance = StudentStatusUpdateDialogue.getInstance(student)
			// Shown as a result rather than a confirmation, so no events listener is set.
			instance.isForConformation = false
			instance.showForDrop(childFragmentManager, "Drop")
		}

	}

	override fun onStudentPicked(student: Student) {
		if (isAdded) {
			val instance = StudentStatusUpdateDialogue.getInstance(student)
			instance.isForConformation = false
			instance.showForPick(childFragmentManager, "Pick")
		}

	}

	override fun onStudentAbsent(student: Student) {
		if (isAdded) {
			val instance = StudentStatusUpdateDialogue.getInstance(student)
			instance.isForConformation = false
			instance.showForAbsent(childFragmentManager, "Absent")
		}
	}

	override fun onNavigateMapTo(student: Student) {
		TODO("not implemented")
	}

	override fun navigationDrawerEnabled(): Boolean {
		return false
	}

	override fun isLifecycleOwnerActivity()=true
	override fun isFullScreen(): Boolean {
		return false
	}

	/**
	 * isSectionAdapter equal to 1 selects the section adapter. A null tripDetails or any other
	 * value selects the flat adapter. The local val shadows the field, hence this.sectionAdapter.
	 */
	fun setupAdapter() {
		val sectionAdapter = Preference.instance.tripDetails?.isSectionAdapter
		if (null != sectionAdapter && sectionAdapter== 1) {
			this.sectionAdapter.studentActionListener = this
			this.sectionAdapter.emptyView = binder.emptyView
			binder.adapter = this.sectionAdapter

		} else {
			adapter.studentActionListener = this
			adapter.emptyView = binder.emptyView
			binder.adapter = adapter
		}

	}

	/**
	 * Repeats setupAdapter's check so the items go to the same adapter it bound.
	 */
	private fun setData(items: ArrayList<Student>) {
		val sectionAdapter = Preference.instance.tripDetails?.isSectionAdapter
		if (null != sectionAdapter && sectionAdapter== 1) {
			this.sectionAdapter.setItems(items)
		} else {
			adapter.setItems(items)
		}

	}
}
