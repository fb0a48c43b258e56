/*
 * Reads tag IDs either through the phone's built-in NFC reader mode or through an external USB
 * reader from the com.acs.smartcard library, and runs the startup sequence of IMEI capture, config
 * fetch, location service toggle and force-update check. startScan tries the built-in adapter
 * first and falls back to useUsbNFC, which creates a Reader, registers a receiver and requests USB
 * permission; the permission broadcast reaches openUSB, which opens the reader on a background
 * task. After that, a card-present state change reads the card ID with a CCID escape command and
 * hands it as hex to the ScanCallBack. The flags isNFCScanning, isUSBNFC, isCheckingPermission and
 * isConnectingUsbNfc are shared by all of these paths and decide which branch each call takes.
 * useUsbNFC must run before disconnectUsbNFC, because it is what sets the lateinit
 * permissionIntent.
 */
package com.ixvitia.conductor.viewmodel

import android.app.Activity
import android.app.Application
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.net.Uri
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.AsyncTask
import android.provider.Settings
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import com.acs.smartcard.Reader
import com.acs.smartcard.ReaderException
import com.ixvitia.conductor.App
import com.ixvitia.conductor.R
import com.ixvitia.conductor.api.APIWorker
import com.ixvitia.conductor.dataprovider.Preference
import com.ixvitia.conductor.models.request.ForseUpdateRequest
import com.ixvitia.conductor.utils.nfc.ScanCallBack
import com.lorsaza.base.ktx.ActivityHelper
import com.lorsaza.base.viewmodel.ViewModelCallBacks
import java.lang.ref.WeakReference

/**
 * The application state viewmodel.
 *
 * Holds state variables for the application
 *
 */

class MainViewModel(app: Application) : AndroidViewModel(app), NfcAdapter.ReaderCallback,
    Reader.OnStateChangeListener {
    private val PHONE_STATE_PERMISSIONS_REQUEST_CODE = 24
    val TAG = javaClass.simpleName
    /**
     * Host screen hooks for dialogs, loading, navigation and permissions; each call is null-safe,
     * so without a host these steps do nothing.
     */
    var actionCallBacks: ActivityCallBacks? = null
    var callBack: ExitActivityCallBack? = null
    var updateClickFlag: Boolean = false
    var isUSBNFC = false
    var isCheckingPermission = false
    /**
     * Reset to 3 by saveImei each time before the config request is made.
     */
    var configRetryCount = 3
    /**
     * Held weakly, so the view model does not keep the scanning screen alive; each notification
     * goes through get(), so once the callback is collected, notifications are skipped.
     */
    private var nfcCallback: WeakReference<ScanCallBack>? = null
    private var isNFCScanning: Boolean = false

    /**
     * Null on devices without NFC hardware, which sends startScan to the USB path.
     */
    private val nfcAdapter: NfcAdapter? by lazy { NfcAdapter.getDefaultAdapter(app) }

    private val NFCFLAGS =
        NfcAdapter.FLAG_READER_NFC_A or NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK //128+1=129
    private val ACTION_USB_PERMISSION = "com.lorsaza.nfcread.USB_PERMISSION"
    private var manager: UsbManager? = null
    private var reader: Reader? = null
    private var isConnectingUsbNfc = false
    private var deviceName: String? = null

    /**
     * Built once and reused for every apiForceUpdate call, while the SOS and config callbacks are
     * created per request.
     */
    private var callBackInterfaceForceUpdate = ForceUpdateCallBack(this)
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            Log.v(TAG, "ACTION " + intent?.action)
            // Every action is ignored unless the USB reader path is active.
            if (isUSBNFC) {
                when (intent?.action) {
                    ACTION_USB_PERMISSION -> {
                        Log.v(TAG, "ACTION_USB_PERMISSION")
                        openUSB(intent)
                    }
                    // Unplugging closes the reader and clears the connecting guard so a later
                    // permission grant can open again.
                    UsbManager.ACTION_USB_DEVICE_DETACHED -> {
                        closeUSB()
                        isConnectingUsbNfc = false
                        nfcCallback?.get()?.nfcNotAvailable()
                    }
                    // A newly attached reader goes through detection and permission again.
                    UsbManager.ACTION_USB_DEVICE_ATTACHED ->
                        connectUsb()
                    else -> {
                    }
                }
            }
        }
    }
    private lateinit var permissionIntent: PendingIntent


    /**
     * Built-in reader mode callback; a null tag or id is reported as an empty string, not skipped.
     */
    override fun onTagDiscovered(tag: Tag?) {
        nfcCallback?.get()?.let {
            it.onTagDiscovered(tag?.id?.let { id -> ActivityHelper.byteArrayToHexStringReversed(id) }
                ?: "")
        }
    }

    fun startScan(activity: Activity, callBacks: ScanCallBack) {
        Log.v(TAG, "startScan isCheckingPermission ${isCheckingPermission}")
        // While a USB permission request is pending, the call is ignored; openUSB clears this flag
        // when the permission answer arrives.
        if (isCheckingPermission)
            return
        Log.v(TAG, "startScan")
        nfcCallback = WeakReference(callBacks)
        nfcCallback?.get()?.onScanStart()
        if (nfcAdapter != null) {
            // Enabled adapter and idle leads to reader mode; disabled and idle falls back to USB;
            // a scan already running is stopped and startScan is called again with the same
            // callbacks.
            if (nfcAdapter!!.isEnabled && !isNFCScanning) {
                nfcAdapter!!.enableReaderMode(activity, this, NFCFLAGS, null)
                isNFCScanning = true
            } else {
                if (!isNFCScanning) {
                    useUsbNFC(activity)
                } else {
                    stopScan(activity)
                    startScan(activity, callBacks)
                }
            }
        } else {
            useUsbNFC(activity)
        }
    }

    fun stopScan(activity: Activity) {
        Log.v(TAG, "stopScan isCheckingPermission ${isCheckingPermission}")
        if (isCheckingPermission)
            return
        Log.v(TAG, "stopScan")

        // USB scanning counts as active only after the Open task succeeds; before that, only the
        // receiver registered by useUsbNFC is removed.
        if (isNFCScanning) {
            if (isUSBNFC) {
                closeUSB()
                disconnectUsbNFC(activity)
            } else {
                // Only reached with isUSBNFC false, which in startScan happens only after reader
                // mode was enabled, so the adapter is non-null here.
                nfcAdapter!!.disableReaderMode(activity)
                isNFCScanning = false
                nfcCallback?.get()?.onScanStop()
                nfcCallback?.clear()
                nfcCallback = null
            }
        } else {
            if (isUSBNFC)
                unRegisterBroadcast(activity)
        }
    }

    fun onSos(message: String) {
        actionCallBacks?.showLoading(R.string.sending_sos)
        APIWorker.instance.sendSOS(SosCallBack(this, message), message)
    }


    fun initViewModel() {
        // Nothing runs until a base URL is stored.
        if (Preference.instance.baseUrl.isNotBlank()) {
            // Without a stored IMEI, configs are fetched only after the IMEI is saved, either now
            // or from onRequestPermissionsResult once permission is granted.
            if (Preference.instance.IMEINumber == null) {
                if (actionCallBacks?.hasPhoneStatePermission() == true)
                    saveImei()
                else
                    actionCallBacks?.getPhoneStatePermission(PHONE_STATE_PERMISSIONS_REQUEST_CODE)

            } else {
                getConfigs()
            }
            if (Preference.instance.isLocationServiceRequired)
                actionCallBacks?.startLocationService()
            else
                actionCallBacks?.stopLocationService()

            apiForceUpdate()
        }
    }

    private fun saveImei() {
        configRetryCount = 3
        Preference.instance.IMEINumber = actionCallBacks?.getIMEI()
        // A null IMEI from the host means the device cannot be identified, so instead of fetching
        // configs the user can only go to login or exit.
        if (Preference.instance.IMEINumber != null) getConfigs()
        else {
            actionCallBacks?.showInfo(
                null,
                "Your phone is not registered with us. Please contact Transport admin and register this device first to continue.",
                "Login",
                {
                    actionCallBacks?.onNavigate(
                        R.id.action_splashFragment_to_loginFragment
                    )
                },
                App.instance
                    .getString(R.string.exit),
                {
                    callBack?.exitApp()
                },
                false,
                false
            )
        }
    }


    fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
        if (requestCode == PHONE_STATE_PERMISSIONS_REQUEST_CODE) {
            // An empty result array means the request was cancelled, and only a log line is
            // written.
            if (grantResults.isEmpty()) Log.v(TAG, "User interaction was cancelled.")
            else if (grantResults[0] == PackageManager.PERMISSION_GRANTED)
                saveImei()
            else actionCallBacks?.showInfo(
                getApplication<Application>().getString(R.string.app_permissions),
                getApplication<Application>().getString(R.string.permission_denied_explanation),
                getApplication<Application>().getString(R.string.enable),
                {
                    // Build intent that displays the App settings screen.
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    val uri = Uri.fromParts(
                        "package", "com.digitaleye.driverapp",
                        null
                    )
                    intent.data = uri
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    // The settings screen is started as a new task and the app is then finished,
                    // so the user returns through a fresh launch.
                    actionCallBacks?.startActivity(intent)
                    actionCallBacks?.finishApp()
                },
                getApplication<Application>().getString(R.string.exit),
                {
                    actionCallBacks?.finishApp()
                }
            )
        }
    }

    fun apiForceUpdate() {
        val request = ForseUpdateRequest()
        request.os_type = App.instance.getString(R.string.os_type)
        request.app_type = App.instance.getString(R.string.app_type)
        APIWorker.instance.getForceUpdate(request, callBackInterfaceForceUpdate)
    }

    fun getConfigs() {
        APIWorker.instance.getConfig(ConfigCallBack(this))
    }

    /**
     * Sets up USB mode: the reader, its state listener and the permission PendingIntent must exist
     * before connectUsb, since getPermission uses them.
     */
    fun useUsbNFC(activity: Activity) {
        isUSBNFC = true
        manager = activity.getSystemService(Context.USB_SERVICE) as UsbManager
        reader = Reader(manager)
        reader?.setOnStateChangeListener(this)
        permissionIntent = PendingIntent.getBroadcast(activity, 0, Intent(ACTION_USB_PERMISSION), 0)
        registerBroadcast(activity)
        connectUsb()
    }

    fun disconnectUsbNFC(activity: Activity) {
        isUSBNFC = false
        manager = null
        reader?.setOnStateChangeListener(null)
        reader = null
        // Relies on useUsbNFC having set permissionIntent; calling this first throws on the
        // uninitialised lateinit field.
        permissionIntent.cancel()
        unRegisterBroadcast(activity)
    }

    fun registerBroadcast(activity: Activity) {
        val filter = IntentFilter()
        filter.addAction(ACTION_USB_PERMISSION)
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED)
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED)
        activity.registerReceiver(broadcastReceiver, filter)
    }

    fun unRegisterBroadcast(activity: Activity) {
        activity.unregisterReceiver(broadcastReceiver)
    }

    /**
     * Reports availability before asking for permission; a missing manager or no supported device
     * both report not available.
     */
    fun connectUsb() {
        if (manager != null) {
            deviceName = getDeviceName()
            if (deviceName != null) {
                nfcCallback?.get()?.nfcAvailable()
                getPermission()
            } else
                nfcCallback?.get()?.nfcNotAvailable()
        } else {
            nfcCallback?.get()?.nfcNotAvailable()
        }
    }

    /**
     * Returns the name of the first attached device the reader supports, or null; callers must
     * ensure manager is set.
     */
    fun getDeviceName(): String? {
        val deviceList = manager!!.deviceList
        for (device in deviceList.values) {
            if (reader?.isSupported(device) == true) {
                return device.deviceName
            }
        }
        return null
    }

    fun openUSB(intent: Intent) {
        // Guards against opening twice when several permission broadcasts arrive;
        // Open.onPostExecute clears it.
        if (!isConnectingUsbNfc) {
            synchronized(this) {
                isConnectingUsbNfc = true
                // Cleared whether or not permission was granted, so startScan and stopScan work
                // again.
                isCheckingPermission = false
                if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                    nfcCallback?.get()?.nfcUsbPermissionChanged(true)
                    val device =
                        intent.getParcelableExtra<UsbDevice>(UsbManager.EXTRA_DEVICE)
                    Open().execute(device)
                } else {
                    isConnectingUsbNfc = false
                    nfcCallback?.get()?.nfcUsbPermissionChanged(false)
                }
            }
        }
    }

    fun closeUSB() {
        synchronized(this) {
            CloseTask().execute()
        }
    }

    fun getPermission() {
        // Requests permission for the first supported device only; the answer arrives as
        // ACTION_USB_PERMISSION in broadcastReceiver.
        for (device in manager?.deviceList?.values!!) {
            if (reader?.isSupported(device) == true) {
                isCheckingPermission = true
                manager?.requestPermission(device, permissionIntent)
                break
            }
        }
    }

    /**
     * USB reader counterpart of onTagDiscovered; a failed ID read is reported as an empty string.
     */
    override fun onStateChange(slotNum: Int, prevState: Int, currState: Int) {
        if (currState == Reader.CARD_PRESENT) {
            val id = getID(slotNum)
            nfcCallback?.get()?.onTagDiscovered(id ?: "")
        }
    }

    private fun getID(slotNum: Int): String? {
        try {
            // Powers the card with a warm reset; a null ATR means no card responded, and the
            // method returns null.
            val atr: ByteArray? = reader?.power(slotNum, Reader.CARD_WARM_RESET)
            if (atr != null) {
                val command = ByteArray(5)

                command[0] = 0xFF.toByte()
                command[1] = 0xCA.toByte()
                command[2] = 0x00.toByte()
                command[3] = 0x00.toByte()
                command[4] = 0x00.toByte()
                val response = ByteArray(300)
                var responseLength = reader?.control(
                    slotNum,
                    Reader.IOCTL_CCID_ESCAPE,
                    command,
                    command.size,
                    response,
                    response.size
                ) ?: 0
                // Drop the two trailing status bytes
                responseLength -= 2
                val responseExact = ByteArray(responseLength)
                for (i in 0 until responseLength) {
                    responseExact[i] = response[i]
                }
                return ActivityHelper.byteArrayToHexStringReversed(responseExact)
            }
        } catch (e: ReaderException) {
        }
        return null

    }

    /**
     * Opens the USB reader off the main thread; the exception is returned rather than thrown so
     * onPostExecute can log it on the main thread.
     */
    inner class Open : AsyncTask<UsbDevice, Void, Exception>() {
        protected override fun onPreExecute() {
            actionCallBacks?.showLoading(R.string.detecting_device)
        }

        protected override fun doInBackground(vararg params: UsbDevice): Exception? {
            try {
                reader?.open(params[0])
            } catch (e: Exception) {
                return e
            }
            return null
        }

        protected override fun onPostExecute(result: Exception?) {
            if (result != null) {
                Log.v(TAG, result.localizedMessage ?: "")
            } else {
                // Only a successful open marks scanning as active, which is what lets stopScan
                // close the USB reader later.
                isNFCScanning = true
                Log.v(TAG, "Connected")
            }
            // Loading is hidden and the connecting guard cleared on both success and failure.
            actionCallBacks?.hideLoading()
            isConnectingUsbNfc = false
        }
    }


    /**
     * Closes the reader off the main thread and then resets scanning state and the stored device
     * name.
     */
    private inner class CloseTask : AsyncTask<Void, Void, Void>() {
        private val reader = this@MainViewModel.reader // disconnectUsbNFC clears it before this runs

        protected override fun doInBackground(vararg params: Void): Void? {
            reader?.close()
            return null
        }

        protected override fun onPostExecute(result: Void?) {
            isNFCScanning = false
            deviceName = null
            Log.v(TAG, "Disconnected")
        }
    }

    /**
     * Exit hooks supplied by the host; saveImei uses exitApp for its exit button.
     */
    interface ExitActivityCallBack {
        fun exitApp()
        fun goToPlayStore()
    }

    interface ActivityCallBacks : ViewModelCallBacks {
        fun getIMEI(): String?
        fun getPhoneStatePermission(requestCode: Int)
        fun hasPhoneStatePermission(): Boolean
        /**
         * initViewModel calls this with both defaults set to true.
         */
        fun startLocationService(needToSend: Boolean = true, needForegroundService: Boolean = true)
        fun stopLocationService()
        fun finishApp()
        fun startActivity(intent: Intent)

    }


}
