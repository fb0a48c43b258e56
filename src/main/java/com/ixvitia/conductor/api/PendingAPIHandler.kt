/*
 * Reads from the database every stored student with a failed status send. Each failed check-in and
 * check-out becomes one pending request, and the requests go out through APIWorker one at a time.
 * Each request starts only after the previous one succeeded, so per student the check-in is always
 * sent before the check-out. If the query yields null, execute posts nothing and neither callback
 * runs.
 */
package com.ixvitia.conductor.api

import com.ixvitia.conductor.dataprovider.db.DataBaseHandler
import com.ixvitia.conductor.dataprovider.db.tables.APIStatus
import com.ixvitia.conductor.dataprovider.db.tables.Status
import com.ixvitia.conductor.dataprovider.db.tables.StudentTable
import com.ixvitia.conductor.models.DefaultResponse
import com.ixvitia.conductor.models.Location
import com.ixvitia.conductor.models.Student
import retrofit2.Response

// Sends again, one after the other, every check-in and check-out whose API call failed
class PendingAPIHandler(private val callBack: CallBack) {

    interface CallBack {
        fun onComplete()
        fun onFail()
    }

    private class Pending(val student: Student, val isManual: Boolean, val location: Location)

    fun handlePendingAPIs() {
        DataBaseHandler.instance.getApiPendingStudents(object : DataBaseHandler.OnDbOperationCompleted<Array<StudentTable>> {
            override fun onCompleted(param: Array<StudentTable>) {
                val pending = ArrayList<Pending>()
                param.forEach {
                    // the check-in goes first, as Absent when the student was marked absent
                    if (it.checkInAPIStatus == APIStatus.FAIL)
                        // Example: one student with both sends failed and another with only the
                        // check-out failed give three requests, InBus, Drop, Drop, sent in that
                        // order.
                        pending.add(it.pending(if (it.status == Status.Absent) Status.Absent else Status.InBus, it.isCheckInManual, it.checkInLat, it.checkInLong))
                    if (it.checkOutAPIStatus == APIStatus.FAIL)
                        pending.add(it.pending(Status.Drop, it.isCheckOutManual, it.checkOutLat, it.checkOutLong))
                }
                sendNext(pending)
            }
        })
    }

    private fun StudentTable.pending(status: Status, isManual: Boolean, lat: Float?, lng: Float?) =
        Pending(toStudent().also { it.status = status }, isManual, Location().also { it.latitude = lat; it.longitude = lng })

    private fun sendNext(pending: MutableList<Pending>) {
        // An empty list, including when nothing failed, reports onComplete at once.
        if (pending.isEmpty()) {
            callBack.onComplete()
            return
        }
        val next = pending.removeAt(0)
        APIWorker.instance.updateStudentStatus(next.student, next.isManual, next.location, object : APIWorker.CallBackInterface<String> {
            override fun onSuccess(response: Response<DefaultResponse<String?>?>) {
                sendNext(pending)
            }

            override fun onFail(response: Response<DefaultResponse<String?>?>?, t: Throwable?) {
                // Stops here: the requests still in the list are dropped and onComplete never
                // follows.
                callBack.onFail()
            }
        })
    }
}
