/*
 * Drives the trip details screen. It decides when the driver may start or end the current trip,
 * sends the trip status update, and after completion clears local data and navigates to a scan or
 * login screen chosen by the configured scan type. State lives in LiveData fields seeded from
 * Preference in init, and isEndTrip switches most methods between the start path and the end path.
 * In the end phase, pending API calls are flushed before the action is enabled, and for non-LOGIN
 * scan types ending needs a scanned tag that matches the trip's access id.
 */
package com.ixvitia.conductor.viewmodel

import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData

import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.iid.FirebaseInstanceId
import com.ixvitia.conductor.App
import com.ixvitia.conductor.R
import com.ixvitia.conductor.api.APIWorker
import com.ixvitia.conductor.api.PendingAPIHandler
import com.ixvitia.conductor.constants.Formats
import com.ixvitia.conductor.constants.Params
import com.ixvitia.conductor.dataprovider.Preference
import com.ixvitia.conductor.dataprovider.db.DataBaseHandler
import com.ixvitia.conductor.models.ScanType
import com.ixvitia.conductor.models.TripDetails
import com.ixvitia.conductor.models.request.GetStudentListRequest
import com.ixvitia.conductor.utils.nfc.ScanCallBack
import com.lorsaza.base.viewmodel.BaseViewModel
import com.lorsaza.base.viewmodel.ViewModelCallBacks

import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.system.exitProcess

class TripDetailsViewModel : BaseViewModel(), PendingAPIHandler.CallBack, ScanCallBack {
    val TAG = javaClass.simpleName
    /**
     * -1 is the value set both in init and when the server completes the trip.
     */
    val tripStatus = MutableLiveData<Int>()
    var observableTripDetails: MutableLiveData<TripDetails> = MutableLiveData()
    val dateFormatter = SimpleDateFormat(Formats.TIME_FORMAT, Locale.getDefault())
    var readyToStartOrEndTrip: MutableLiveData<Boolean> = MutableLiveData()
    var isEndTrip: MutableLiveData<Boolean> = MutableLiveData()
    var isBulkDrop: Boolean = false
    var alertDialog: AlertDialog? = null
    /**
     * Starts at 3; a manual retry after onFail sets it to 0.
     */
    var autoRetryCount = 3
    /**
     * Assigning the interface re-runs enableStartOrEndTrip so a countdown can start once a view is
     * attached. It passes true unless the trip is in its end phase.
     */
    var viewModelInterface : ViewModelInterface? = null
        set(value) {
            field = value
            enableStartOrEndTrip(isEndTrip.value != true)
        }

    /**
     * Actions the view model delegates to the hosting view: countdown, NFC settings and scanner
     * control.
     */
    interface ViewModelInterface{
        fun startCountDown(timeMillis: Long, task: (() -> Unit)? = null)
        fun openNfcSettings()
        fun startScanner(scanCallBack: ScanCallBack)
        fun stopScanner()
    }
    val pendingAPIHandler = PendingAPIHandler(this)

    /**
     * In the end phase the loading indicator stays up and the action stays disabled until
     * processArguments flushes pending APIs and onComplete runs.
     */
    init {
        tripStatus.postValue(-1)
        observableTripDetails.value = Preference.instance.tripDetails
        actionCallBacks?.showLoading(R.string.loading)
        enableStartOrEndTrip(false)
        isEndTrip.value = Preference.instance.isTripEnded()
        if (isEndTrip.value != true) {
            enableStartOrEndTrip(true)
            actionCallBacks?.hideLoading()
        }
    }

    /**
     * The start/end action is re-enabled only when the database callback reports the student list
     * stored, not when the request is sent.
     */
    fun loadStudentDetails() {
        actionCallBacks?.showLoading(R.string.fetching_trip_details)
        APIWorker.instance.getStudentList(
            LoadStudentDetailsCallBack(this),
            GetStudentListRequest(observableTripDetails.value?.tripId),
            object : DataBaseHandler.OnDbOperationCompleted<Unit> {
                override fun onCompleted(param: Unit) {
                    Log.d("DB", "onCompleted")
                    actionCallBacks?.hideLoading()
                    enableStartOrEndTrip(true)
                }
            })
    }

    /**
     * In the end phase, the LOGIN scan type ends the trip at once; any other type first scans a
     * tag, and onTagDiscovered checks it. In the start phase the trip always starts directly.
     */
    fun onClick() {
        if (isEndTrip.value == true) {
            if (Preference.instance.config.value?.scanType == ScanType.LOGIN) {
                startOrEndTrip()
            } else {
                startScanner()
            }
        } else {
            startOrEndTrip()
        }
    }

    /**
     * The FCM token request is asynchronous: the token is stored and sent only on success, and
     * student details load without waiting for it.
     */
    fun onTripStarted() {
        Preference.instance.setLocationServiceRequired(true)
        Preference.instance.startTrip()
        val firebaseInstanceId = FirebaseInstanceId.getInstance()
        firebaseInstanceId.instanceId.addOnCompleteListener(OnCompleteListener { task ->
            if (task.isSuccessful) {
                Preference.instance.setFCMToken(task.result?.token)
                APIWorker.instance.sendFcmToken(fcmCallBack, task.result?.token)
            }
        })
        loadStudentDetails()
    }

    /**
     * One shared callback instance is used for every token upload.
     */
    private val fcmCallBack: APIWorker.CallBackInterface<String> = FcmTokenCallBack()

    /**
     * Navigation happens only after local data is deleted: NFC goes to the NFC scan, QRCode to the
     * QR scan, and any other or null scan type to the login trip list.
     */
    fun onTripCompleted() {
        Preference.instance.setLocationServiceRequired(false)
        Preference.instance.setTripCompleted()
        DataBaseHandler.instance.deleteAllData(object : DataBaseHandler.OnDbOperationCompleted<Unit> {
            override fun onCompleted(param: Unit) {
                actionCallBacks?.hideLoading()
                if (Preference.instance.config.value?.scanType == ScanType.NFC) {
                    actionCallBacks?.onNavigate(R.id.action_tripDetails_to_nfcScan)
                } else if (Preference.instance.config.value?.scanType == ScanType.QRCode) {
                    actionCallBacks?.onNavigate(R.id.action_tripDetailsFragment_to_qrScanFragment)
                } else {
                    actionCallBacks?.onNavigate(R.id.action_tripDetails_to_tripListForLoginFragment)
                }
            }
        })
    }

    fun bulkDrop() {
        APIWorker.instance.bulkDrop(BulkDropCallBack(this))
    }

    /**
     * A null bundle keeps the previous bulk-drop flag. The pending flush reports back through
     * onComplete or onFail.
     */
    fun processArguments(bundle: Bundle?) {
        bundle?.let {
            isBulkDrop = it.getBoolean(Params.IS_BULK_DROP, false)
        }
        if (isEndTrip.value == true)
            pendingAPIHandler.handlePendingAPIs()
    }

    /**
     * With bulk drop set, the action stays disabled and the bulk drop request runs instead.
     */
    override fun onComplete() {
        actionCallBacks?.hideLoading()
        if (isBulkDrop)
            bulkDrop()
        else
            enableStartOrEndTrip(true)
    }

    /**
     * Retrying zeroes autoRetryCount before flushing the pending calls again.
     */
    override fun onFail() {
        actionCallBacks?.showInfo(R.string.failed, R.string.update_student_status_fail_msg, R.string.retry, {
            autoRetryCount = 0
            pendingAPIHandler.handlePendingAPIs()
        })
    }

    /**
     * Choosing exit ends the whole process with exitProcess(0), not just the screen.
     */
    override fun onEnableNfc() {
        actionCallBacks?.showInfo(R.string.enable_nfc, R.string.enable_nfc_msg, R.string.enable,
                { viewModelInterface?.openNfcSettings() },
                R.string.exit, { exitProcess(0) }
        )
    }

    override fun onScanStart() {
        Log.v(TAG, "OnScanStart")
    }

    /**
     * The scanner is stopped before comparing, so a mismatch must restart it from the dialog's OK
     * action.
     */
    override fun onTagDiscovered(tag: String?) {
        Log.v(TAG, "onTagDiscovered " + tag)
        viewModelInterface?.stopScanner()
        if(Preference.instance.tripDetails?.accessId == tag){
            startOrEndTrip()
        } else {
            actionCallBacks?.showInfo(R.string.invalid_access_id, R.string.invalid_access_id_msg, R.string.ok,
                    { viewModelInterface?.startScanner(this) }, cancelable = true)
        }
    }

    override fun onScanStop() {
        Log.v(TAG, "OnScanStop")
    }

    /**
     * The dialog is kept so nfcAvailable can dismiss it if the device turns up.
     */
    override fun nfcNotAvailable() {
        alertDialog = actionCallBacks?.showInfo(R.string.nfc_not_available, R.string.nfc_not_available_msg,
                R.string.exit, { exitProcess(0) })
    }

    override fun nfcAvailable() {
        alertDialog?.dismiss()
    }

    /**
     * Denial stops scanning and offers retry or exit. Granting dismisses whatever dialog
     * alertDialog currently holds.
     */
    override fun nfcUsbPermissionChanged(allow: Boolean) {
        if (!allow) {
            viewModelInterface?.stopScanner()
            alertDialog = actionCallBacks?.showInfo(null, "Allow app to use nfc device ?",
                    App.instance.getString(R.string.retry), {
                startScanner()
            }, App.instance.getString(R.string.exit), { exitProcess(0) })
        } else {
            alertDialog?.dismiss()
        }
    }

    private fun startScanner() {
        viewModelInterface?.startScanner(this)
    }

    /**
     * Status 0 starts the trip and 1 ends it. A null isEndTrip counts as the end phase for both
     * the message and the status.
     */
    private fun startOrEndTrip() {
        actionCallBacks?.showLoading(if (isEndTrip.value == false) R.string.starting_trip else R.string.ending_trip)
        val status = if (isEndTrip.value == false) 0 else 1
        APIWorker.instance.updateTripStatus(status, StartOrEndTripCallBack(this))
    }

    /**
     * If the trip starts more than 30 minutes from now, a countdown runs until 30 minutes before
     * start. For example, with a start at 10:00 and the time now 09:00, that is 3,600,000 −
     * 1,800,000 = 1,800,000 ms. Readiness is posted in every case, and postValue delivers it later
     * on the main thread.
     */
    internal fun enableStartOrEndTrip(canStartOrEnd: Boolean) {
        if (isEndTrip.value == false) {
            val tripStartTime = dateFormatter.parse(observableTripDetails.value?.startTime).time
            if (isBefore30Minute(tripStartTime) && canStartOrEnd) {
                val timeToStartTrip = dateFormatter.parse(observableTripDetails.value?.startTime).time -
                        System.currentTimeMillis() - (30 * 60 * 1000)
                viewModelInterface?.startCountDown(timeToStartTrip)
            }
        }
        readyToStartOrEndTrip.postValue(canStartOrEnd)
    }

    /**
     * The check is strict: a start exactly 30 minutes away returns false.
     */
    private fun isBefore30Minute(tripStartTime: Long): Boolean {
        return (tripStartTime - System.currentTimeMillis()) > 30 * 60 * 1000
    }

    fun fetchTripStatus() {
        APIWorker.instance.getTripStatus(RetryingTripStatusCallBack(this))
    }

    /**
     * Same cleanup and navigation as onTripCompleted, but it also shows loading and resets
     * tripStatus. Setting .value directly requires the main thread.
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
                    actionCallBacks?.onNavigate(R.id.action_tripDetails_to_nfcScan)
                } else if (Preference.instance.config.value?.scanType == ScanType.QRCode) {
                    actionCallBacks?.onNavigate(R.id.action_tripDetailsFragment_to_qrScanFragment)
                } else {
                    actionCallBacks?.onNavigate(R.id.action_tripDetails_to_tripListForLoginFragment)
                }
            }
        })
    }
}
