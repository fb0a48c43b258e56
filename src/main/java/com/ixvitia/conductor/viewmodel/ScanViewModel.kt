/*
 * Drives a scan screen: the view implements ScanViewModelInterface to run the scanner, and this
 * class gets scan and device events back through ScanCallBack. When a tag is found, the scanner
 * stops and the tag is stored as accessId and sent to APIWorker. A returned trip list is posted to
 * tripDetailsList before moving to the trip list, and a failure shows a dialog whose OK restarts
 * scanning. setSelectedTrip then copies the stored accessId onto the chosen trip and saves it, so
 * it depends on an earlier scan. NFC availability and permission events show or dismiss the dialog
 * kept in alertDialog.
 */
package com.ixvitia.conductor.viewmodel

import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData
import com.ixvitia.conductor.App
import com.ixvitia.conductor.R
import com.ixvitia.conductor.api.APIWorker
import com.ixvitia.conductor.dataprovider.Preference
import com.ixvitia.conductor.models.DefaultResponse
import com.ixvitia.conductor.models.ScanType
import com.ixvitia.conductor.models.TripDetails
import com.ixvitia.conductor.models.response.GetTripDetailsResponse
import com.ixvitia.conductor.utils.nfc.ScanCallBack
import com.lorsaza.base.viewmodel.BaseViewModel
import com.lorsaza.base.viewmodel.ViewModelCallBacks
import retrofit2.Response

class ScanViewModel:BaseViewModel(),ScanCallBack{

    val TAG: String = javaClass.simpleName
    /**
     * Set by sendRf and copied into the trip picked in setSelectedTrip; null until the first tag
     * is sent.
     */
    var accessId: String?=null

    /**
     * Holds the last NFC availability or permission dialog so that nfcAvailable or a granted
     * permission can dismiss it; the dialog from onEnableNfc is not stored here.
     */
    var alertDialog: AlertDialog?=null
    /**
     * Every call on it uses a safe call, so calls made while it is null (before the view sets it
     * or after onCleared) are skipped.
     */
    var viewModelInterface: ScanViewModelInterface?=null
    val tripDetailsList=MutableLiveData<List<TripDetails>>()

    val languages = MutableLiveData<List<String>>()
    /**
     * Index into languages of the current language: -1 when it is not found, null when no map was
     * given.
     */
    val selectedLanguage = MutableLiveData<Int>()

    fun startScan(){
        // Passes this object as the callback, so tag and NFC events come back to the overrides
        // below.
        viewModelInterface?.startScanner(this)
    }

    // Fetches the trips for the scanned access id and moves on to the trip list
    private fun sendRf(accessId: String) {
        // Stored before the request so that setSelectedTrip can attach it to whichever trip the
        // user picks.
        this.accessId=accessId
        actionCallBacks?.showLoading(R.string.fetching_trip_details)
        APIWorker.instance.getBusData(object : APIWorker.CallBackInterface<GetTripDetailsResponse> {
            override fun onSuccess(response: Response<DefaultResponse<GetTripDetailsResponse>>?) {
                val tripDetailsArray = response?.body()?.data?.tripDetails
                tripDetailsArray?.let {
                    tripDetailsList.postValue(it)
                    // The navigation action must match the active scan screen; any scanType other
                    // than NFC, including a null config, takes the QR route.
                    if (Preference.instance.config.value?.scanType== ScanType.NFC)
                        actionCallBacks?.onNavigate(R.id.action_nfcScan_to_tripList)
                    else
                        actionCallBacks?.onNavigate(R.id.action_qrScanFragment_to_tripListFragment)
                }?: run{
                    // A response with no trip details clears the list and stays on the scan screen
                    // without showing a message.
                    tripDetailsList.postValue(null)
                }
                actionCallBacks?.hideLoading()
            }

            override fun onFail(response: Response<DefaultResponse<GetTripDetailsResponse>>?, t: Throwable?) {
                tripDetailsList.postValue(null)
                // The server message is preferred over the generic network error. Pressing OK
                // calls startScan again, because onTagDiscovered stopped the scanner.
                actionCallBacks?.showInfo(
                    null,
                    response?.body()?.message ?: App.instance.getString(R.string.net_work_error),
                    App.instance.getString(R.string.ok),
                    {
                        startScan()
                    },
                    null,
                    null,
                    true
                )
                actionCallBacks?.hideLoading()
            }
        }, accessId)
    }

    fun setSelectedTrip(trip: TripDetails) {
        // Takes the accessId from the last scan; it is null if no tag was sent first.
        trip.accessId=accessId
        Preference.instance.saveTripDetails(trip)
        actionCallBacks?.hideLoading()
        actionCallBacks?.onNavigate(R.id.action_tripList_to_tripDetails)
    }

    override fun onTagDiscovered(tag: String?) {
        Log.v(TAG, "onTagDiscovered $tag")
        viewModelInterface?.stopScan()
        // A null tag becomes an empty string and is still sent to the server.
        sendRf(tag.orEmpty())
    }

    override fun onEnableNfc() {
        actionCallBacks?.showInfo(R.string.enable_nfc,
            R.string.enable_nfc_msg,
            R.string.enable
            ,{
                viewModelInterface?.openNfcSettings()
            },
            R.string.exit,{
                System.exit(0)
            })
    }

    override fun onScanStart() {
        Log.v(TAG, "OnScanStart")
    }

    override fun onScanStop() {
        Log.v(TAG, "OnScanStop")
    }

    override fun nfcNotAvailable() {
        // Kept in alertDialog so that nfcAvailable can dismiss it once NFC appears.
        alertDialog=actionCallBacks?.showInfo(R.string.nfc_not_available,
            R.string.nfc_not_available_msg,
            R.string.exit,{
                System.exit(0)
            })
    }

    override fun nfcAvailable() {
        alertDialog?.dismiss()
    }

    override fun nfcUsbPermissionChanged(allow: Boolean) {
        // If permission is denied, the scanner stops and a dialog offers retry (startScan) or
        // exit. If it is granted, any stored dialog is dismissed.
        if(!allow){
            viewModelInterface?.stopScan()
            alertDialog=actionCallBacks?.showInfo(
                null,
                "Allow app to use nfc device ?",
                App.instance.getString(R.string.retry),
                {
                    startScan()
                },
                App.instance.getString(R.string.exit),
                {
                    System.exit(0)
                },
                false,false
            )
        }else{
            alertDialog?.dismiss()
        }
    }

    override fun onCleared() {
        viewModelInterface=null
        super.onCleared()
    }

    /**
     * Posts the map values as display names in iteration order, plus the position of current among
     * the keys, so both line up by index. For example, keys en and fr with current fr give index
     * 1. A null map gives an empty list and a null index.
     */
    fun currentLanguages(list: Map<String, String>?, current: String) {
        val langs= ArrayList<String>()
        list?.forEach {
            langs.add(it.value)
        }
        selectedLanguage.postValue(list?.keys?.indexOfFirst { it==current })
        languages.postValue(langs)
    }

    interface ScanViewModelInterface{
        fun startScanner(scanCallBack: ScanCallBack)
        fun stopScan()
        fun openNfcSettings()
    }
}
