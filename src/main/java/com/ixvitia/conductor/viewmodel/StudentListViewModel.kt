/*
 * Keeps the bus conductor's student list for the current trip and moves each student through the
 * states None, InBus and Drop, or marks them Absent. Scans and taps go through `onScan` or
 * `markStudentPickDrop`, which change the student in memory, save the change through
 * `DataBaseHandler`, send it through `APIWorker` and then rebuild the list and its status counts.
 * The counts cached in the fields decide whether drops are allowed, whether bulk drop is shown and
 * when the trip ends. Notification and trip status values are exposed as LiveData for the screen
 * to observe.
 */
package com.ixvitia.conductor.viewmodel

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.ixvitia.conductor.App
import com.ixvitia.conductor.R
import com.ixvitia.conductor.api.APIWorker
import com.ixvitia.conductor.constants.Params
import com.ixvitia.conductor.dataprovider.Preference
import com.ixvitia.conductor.dataprovider.db.DataBaseHandler
import com.ixvitia.conductor.dataprovider.db.tables.APIStatus
import com.ixvitia.conductor.dataprovider.db.tables.ParentTable
import com.ixvitia.conductor.dataprovider.db.tables.Status
import com.ixvitia.conductor.dataprovider.db.tables.StudentTable
import com.ixvitia.conductor.models.DefaultResponse
import com.ixvitia.conductor.models.Location
import com.ixvitia.conductor.models.ScanType
import com.ixvitia.conductor.models.Student
import com.ixvitia.conductor.models.TripDetails
import com.ixvitia.conductor.models.TripType
import com.ixvitia.conductor.models.request.GetStudentListRequest
import com.ixvitia.conductor.utils.ImageUtils
import com.ixvitia.conductor.viewmodel.callback.StudentEventListener
import com.lorsaza.base.viewmodel.BaseViewModel
import kotlin.comparisons.compareBy
import retrofit2.Response

class StudentListViewModel: BaseViewModel() {

    /**
     * Holds the only student list the screen reads; `loadStudents` fills it from the database and
     * `refreshArrayList` replaces it after each status change.
     */
    val studentList: MutableLiveData<List<Student>> = MutableLiveData()
    var bulkDropAvailable = MutableLiveData<Boolean>()
    val selectedStudent = MutableLiveData<Student>()
    val tripStatus = MutableLiveData<Int>()
    val notificationCount = MutableLiveData<Int>()

    /**
     * Per-status counts cached from `studentList`; they are recomputed only by `loadStudents` and
     * `refreshArrayList`, and `canDrop`, `markBulkDropAvailability` and `isWaiting` read them.
     */
    var totalCount = 0
    var inBusCount = 0
    var dropCount = 0
    var absentCount = 0
    var earlyLeavingCount = 0
    var stayBackCount = 0
    private var callBackInterfaceNotification: NotificationCountCallBack

    var studentEventsListener: StudentEventListener? = null

    init {
        // -1 is posted before the server replies; `onCompleteTripFromServer` sets the same value.
        tripStatus.postValue(-1)
        fetchTripStatus()
        callBackInterfaceNotification = NotificationCountCallBack(this)
    }

    fun fetchTripStatus() {
        // Re-posts the current badge count, or 0 if none is set yet, so observers receive a value
        // before the trip status request returns.
        notificationCount.postValue(notificationCount.value?: 0)
        APIWorker.instance.getTripStatus(TripStatusCallBack(this))
    }


    /**
     * The LiveData is returned at once and filled later by the database callback, so callers must
     * observe it and not read its value right away.
     */
    fun loadStudents(): MutableLiveData<List<Student>> {
        DataBaseHandler.instance.getStudentListAsync(object : DataBaseHandler.OnDbOperationCompleted<List<Student>> {
            override fun onCompleted(param: List<Student>) {
                studentList.value = param
                totalCount = studentList.value?.size ?: 0
                // These locals shadow the fields of the same name, so each count is copied across
                // through `this@StudentListViewModel`.
                var inBusCount = studentList.value?.filter {
                    it.status == Status.InBus
                }?.size ?: 0
                this@StudentListViewModel.inBusCount = inBusCount
                var dropCount = studentList.value?.filter {
                    it.status == Status.Drop
                }?.size ?: 0
                this@StudentListViewModel.dropCount = dropCount
                var absentCount = studentList.value?.filter {
                    it.status == Status.Absent
                }?.size ?: 0
                this@StudentListViewModel.absentCount = absentCount
                var leavingCount = studentList.value?.filter {
                    it.status == Status.EARLYLEAVING
                }?.size ?: 0
                this@StudentListViewModel.earlyLeavingCount = leavingCount
                var stayCount = studentList.value?.filter {
                    it.status == Status.STAYBACK
                }?.size ?: 0
                this@StudentListViewModel.stayBackCount = stayCount
                markBulkDropAvailability()

                // Asks `ImageUtils` for the path of each remote image, one call per student with a
                // non-empty remote image.
                studentList.value?.forEach {
                    val imageRemote = it.imageRemote
                    if (!imageRemote.isNullOrEmpty()) {
                        ImageUtils.instance.getPath(imageRemote)
                    }
                }

                // The trip ends when nobody is on the bus and every student is Absent, Drop,
                // early-leaving or stay-back. For example, with 10 students, 0 in bus, 2 absent, 7
                // dropped and 1 staying back, 2+7+0+1 equals 10, so the trip ends.
                if (inBusCount == 0 && totalCount == absentCount + dropCount + leavingCount + stayCount) {
                    Preference.instance.endTrip()

                    studentEventsListener?.onAllStudentPickCompleted()
                }
            }
        })
        return studentList
    }

    /**
     * A tap or scan moves the student one step: None becomes InBus with a check-in time, and InBus
     * becomes Drop with a check-out time and is no longer selectable. Absent only shows a message,
     * and any other status is ignored. Listener events fire only for non-manual changes, after the
     * database write completes.
     */
    fun markStudentPickDrop(student: Student, isManual: Boolean = false) {

        val location: Location? = Preference.instance.lastKnownLocation

        when(student.status) {
            Status.None -> {
                student.status = Status.InBus
                student.checkInTime = System.currentTimeMillis()
                DataBaseHandler.instance.markStudentCheckInAsync(student.id, isManual, location, student.checkInTime, object : DataBaseHandler.OnDbOperationCompleted<Unit> {
                    override fun onCompleted(param: Unit) {
                        if (!isManual) { studentEventsListener?.onStudentPicked(student) }
                    }
                })
            }
            Status.InBus -> {
                student.status = Status.Drop
                student.isSelected = false
                student.canSelect = false
                student.checkOutTime = System.currentTimeMillis()
                DataBaseHandler.instance.markStudentCheckOutAsync(student.id, isManual, location, student.checkOutTime, object : DataBaseHandler.OnDbOperationCompleted<Unit> {
                    override fun onCompleted(param: Unit) {
                        if (!isManual) { studentEventsListener?.onStudentDropped(student) }
                    }
                })
            }
            Status.Absent -> {
                actionCallBacks?.showInfo(App.instance.getString(R.string.alredy_abset_error), "Ok", {})
                return
            }
            else -> return
        }

        // A drop whose check-in was never sent successfully is only flagged as failed
        if(student.status == Status.Drop){
            DataBaseHandler.instance.getStudent(student.studentId?:"", object:DataBaseHandler.OnDbOperationCompleted<StudentTable> {
                override fun onCompleted(param: StudentTable) {
                    if(param.checkInAPIStatus == APIStatus.FAIL){
                        DataBaseHandler.instance.setStudentStatusApiSendStatus(student, APIStatus.FAIL,null)
                    } else {
                        callStudentUpdateAPI(student, isManual, location)
                    }
                }
            })
        } else {
            callStudentUpdateAPI(student, isManual, location)
        }
        val tripDetails: TripDetails? = Preference.instance.tripDetails
        // With NFC attendance the student is deselected after each change, so the next scan does
        // not act on a stale selection.
        if (tripDetails != null && tripDetails.isNfcAttendanceEnabled) {
            student.isSelected = false
        }

        refreshArrayList(student)
    }

    private fun callStudentUpdateAPI(student: Student, isManual: Boolean, location: Location?) {
        APIWorker.instance.updateStudentStatus(student, isManual, location, object :
            APIWorker.CallBackInterface<String> {
            override fun onSuccess(response: Response<DefaultResponse<String>>?) {
            }

            override fun onFail(response: Response<DefaultResponse<String>>?, t: Throwable?) {
                actionCallBacks?.showInfo(response?.body()?.message ?:  App.instance.getString(R.string.net_work_error),
                        R.string.ok, {})
            }
        })
    }

    /**
     * Replaces the changed student by matching `id` and appends it at the end of the list, so list
     * order is not kept. The list is then posted, the counts are recomputed, and the end-of-trip
     * check from `loadStudents` runs again.
     */
    private fun refreshArrayList(student: Student) {
        if (studentList.value != null) {
            val studentsList: MutableList<Student> = studentList.value!!.toMutableList()
            // `removeIf` needs API level 24 (N), so older devices find the index with a manual
            // loop.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                var index = -1
                for ((i, listed) in studentsList.withIndex()) {
                    if (listed.id == student.id) {
                        index = i
                        break
                    }
                }
                studentsList.removeAt(index)
            } else {
                studentsList.removeIf { listed -> listed.id == student.id }
            }
            studentsList.add(student)

            studentList.postValue(studentsList)
        }

        totalCount = studentList.value?.size ?: 0
        val inBusCount = studentList.value?.let { it.filter { student -> student.status == Status.InBus } }?.size ?: 0
        this@StudentListViewModel.inBusCount = inBusCount
        val dropCount = studentList.value?.let { it.filter { student -> student.status == Status.Drop } }?.size ?: 0
        this@StudentListViewModel.dropCount = dropCount
        val absentCount = studentList.value?.let { it.filter { student -> student.status == Status.Absent } }?.size ?: 0
        this@StudentListViewModel.absentCount = absentCount
        val earlyCount = studentList.value?.let { it.filter { student -> student.status == Status.EARLYLEAVING } }?.size ?: 0
        earlyLeavingCount = earlyCount
        val stayCount = studentList.value?.let { it.filter { student -> student.status == Status.STAYBACK } }?.size ?: 0
        stayBackCount = stayCount
        if (inBusCount == 0 && totalCount == absentCount + dropCount + earlyCount + stayCount) {
            Preference.instance.endTrip()

            studentEventsListener?.onAllStudentPickCompleted()
        }

        markBulkDropAvailability()

        // Once every student is accounted for and none has been dropped yet, the earliest drop
        // scan is pushed to now plus `gapAfterLastSwipe` minutes. For example, a gap of 5 sets it
        // 300000 ms ahead. Each refresh that meets this condition moves the deadline again.
        if (canDrop() && dropCount == 0) {
            Preference
                    .instance
                    .studentDropScanWaitUntil = System.currentTimeMillis() + ((Preference.instance.tripDetails?.gapAfterLastSwipe ?: 0) * 60 * 1000)
        }
    }

    /**
     * Absence is stored through the check-in time field and always sent to the server as manual.
     * No listener event is fired for an absence.
     */
    fun markStudentAbsent(student: Student) {
        val location: Location? = Preference.instance.lastKnownLocation
        student.status = Status.Absent
        student.isSelected = false
        student.canSelect = false
        student.checkInTime = System.currentTimeMillis()
        DataBaseHandler.instance.markStudentAbsentAsync(student.id, location, student.checkInTime, object : DataBaseHandler.OnDbOperationCompleted<Unit> {
            override fun onCompleted(param: Unit) {
            }
        })
        APIWorker.instance.updateStudentStatus(student, true, location, object : APIWorker.CallBackInterface<String> {
            override fun onSuccess(response: Response<DefaultResponse<String>>?) {
            }

            override fun onFail(response: Response<DefaultResponse<String>>?, t: Throwable?) {
                actionCallBacks?.showInfo(
                        response?.body()?.message ?: App.instance.getString(R.string.net_work_error),
                        R.string.ok,
                        {}
                )
            }
        })

        student.isSelected = false
        refreshArrayList(student)
    }

    /**
     * A confirmation dialog is shown first. Only "yes" ends the trip and opens trip details with
     * `IS_BULK_DROP` set to true.
     */
    fun bulkDrop() {
        actionCallBacks?.showInfo(
                R.string.bulk_drop  , R.string.bulk_drop_qustion,
                R.string.yes, {
            Preference.instance.endTrip()

            val bundle = Bundle()
            bundle.putBoolean(Params.IS_BULK_DROP, true)
            actionCallBacks?.onNavigate(R.id.action_dashboard_to_tripDetails, bundle)
        }, R.string.no)
    }

    /**
     * True when no student has a status outside InBus, Drop, Absent, stay-back and early-leaving,
     * in effect when nobody is still waiting for pickup. For example, 10 total with 6 in bus and 4
     * absent gives true.
     */
    fun canDrop(): Boolean {
        return totalCount == inBusCount + dropCount + absentCount + stayBackCount + earlyLeavingCount
    }

    /**
     * A scan picks up a student who is still None. It drops a student who is InBus only when
     * everyone is accounted for and the wait after the last pickup has passed. Scans for students
     * in any other state do nothing.
     */
    fun onScan(accessId: String?) {
        val student: Student? = studentList.value?.find { listed -> listed.accessId.equals(accessId) }
        if (student != null) {
            if (student.status == Status.None) {
                markStudentPickDrop(student)
            } else if (student.status == Status.InBus && canDrop() && !(isWaiting)) {
                markStudentPickDrop(student)
            }
        }

        // Only an access ID that matches no listed student is reported as invalid.
        if (student == null) {
            studentEventsListener?.onInvalidAccessId(accessId)
        }
    }

    fun getParentsOf(student: Student, onComplete: DataBaseHandler.OnDbOperationCompleted<List<ParentTable>>) {
        DataBaseHandler.instance.getParentOf(student.id, onComplete)
    }

    fun setSelectedStudent(student: Student) {
        selectedStudent.postValue(student)
    }

    /**
     * On PICK trips it selects the first student still waiting, otherwise the first student on the
     * bus, in `sortOrder` order. `sortedBy` places null `sortOrder` values first.
     */
    fun setNextInSequence() {
        if (Preference.instance.tripDetails?.tripType == TripType.PICK) {
            selectedStudent.postValue(
                    studentList.value?.sortedBy { it.sortOrder }?.find {
                        it.status == Status.None
                    }
            )
        } else {
            selectedStudent.postValue(
                    studentList.value?.sortedBy { it.sortOrder }?.find {
                        it.status == Status.InBus
                    }
            )
        }
    }

    /**
     * Does nothing when no student is selected.
     */
    fun onNavigate() {
        if (selectedStudent.value != null) {
            studentEventsListener?.onNavigateMapTo(selectedStudent.value!!)
        }
    }

    fun requestMap() {
        actionCallBacks?.onNavigate(R.id.action_dashboard_to_route)
    }


    /**
     * The trip is marked complete and all local data is deleted before navigating. The destination
     * depends on the configured scan type (NFC, QR code, or otherwise the trip list), and the
     * loading indicator is hidden only once deletion completes.
     */
    fun onCompleteTripFromServer() {
        actionCallBacks?.showLoading(R.string.loading)

        Preference.instance.setLocationServiceRequired(false)
        Preference.instance.setTripCompleted()

        tripStatus.value = -1

        DataBaseHandler.instance.deleteAllData(object : DataBaseHandler.OnDbOperationCompleted<Unit> {
            override fun onCompleted(param: Unit) {
                actionCallBacks?.hideLoading()
                if (Preference.instance.config.value?.scanType == ScanType.NFC) {
                    actionCallBacks?.onNavigate(R.id.action_dashboard_to_nfcScan)
                } else if (Preference.instance.config.value?.scanType == ScanType.QRCode) {
                    actionCallBacks?.onNavigate(R.id.action_dashboardFragment_to_qrScanFragment)
                } else {
                    actionCallBacks?.onNavigate(R.id.action_dashboard_to_tripListForLoginFragment)
                }
            }
        })
    }

    fun markBulkDropAvailability() {
        // Bulk drop is offered only on PICK trips where bulk dropout is enabled and every student
        // is accounted for, which is the same count test as `canDrop`.
        bulkDropAvailable.postValue(Preference.instance.tripDetails?.tripType == TripType.PICK && Preference.instance.tripDetails?.isBulkDropoutAvailable ?: false && totalCount == inBusCount + absentCount + dropCount + earlyLeavingCount + stayBackCount)
    }

    fun loadNotifications() {
        // No request is made until trip details with a trip ID exist.
        if (Preference.instance.tripDetails?.tripId != null) {
            val request = GetStudentListRequest()
            request.tripId = Preference.instance.tripDetails?.tripId

            APIWorker.instance.getNotification(request, callBackInterfaceNotification)
        }
    }

    /**
     * True while nobody has been dropped and the current time is still before
     * `studentDropScanWaitUntil`. A missing deadline counts as 0, so there is no wait.
     */
    private val isWaiting: Boolean
        get() = dropCount <= 0 && System.currentTimeMillis() - (Preference.instance.studentDropScanWaitUntil
                ?: 0) < 0

    fun onNotify() {
        val count: Int = notificationCount.value?: 0
        notificationCount.postValue(count + 1)
    }

    fun setCountFromNotificationManager(badgeCount: Int) {
        notificationCount.postValue(badgeCount)
    }

    fun clearCount() {
        notificationCount.postValue(0)
    }

    fun search(textQuery: String?): List<Student> {
        return studentList.value?.let { filterStudents(it, "search", textQuery) } ?: mutableListOf()
    }

    /**
     * `params` chooses the mode. "in_bus" sorts by `sortOrder` with nulls last, then name. "drop"
     * sorts by check-out time, then name. "absent" sorts by `updatedTime` with nulls last, then
     * name. "search" matches names containing the query, ignoring case. Any other value sorts
     * every student by status, then name.
     */
    fun filterStudents(students: List<Student>,
                       params: String?,
                       textQuery: String? = null): List<Student> {
        when (params) {
            "in_bus" -> {
                return students.filter { it.status == Status.InBus}.sortedWith(compareBy<Student>(
                    { it.sortOrder ?: Int.MAX_VALUE },
                    { it.name }
                ))
            }
            "drop" -> {
                return students.filter { it.status == Status.Drop}.sortedWith(compareBy<Student>(
                    { it.checkOutTime },
                    { it.name }
                ))
            }
            "absent" -> {
                return students.filter { it.status == Status.Absent}.sortedWith(compareBy<Student>(
                    { it.updatedTime ?: Long.MAX_VALUE },
                    { it.name }
                ))
            }
            "search" -> {
                // Search keeps the list order and does not sort.
                return students.filter { it.name.contains(textQuery?: "", true) }
            }
            else -> {
                return students.sortedWith(compareBy<Student>(
                    { it.status ?: Status.None },
                    { it.name }
                ))
            }
        }
    }
}
