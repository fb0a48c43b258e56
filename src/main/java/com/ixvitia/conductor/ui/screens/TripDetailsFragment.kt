/*
 * Shows one trip's details through TripDetailsViewModel and carries out the UI work that the view
 * model asks for through ViewModelInterface: a scan dialog, NFC start and stop, the NFC settings
 * screen, and a countdown. onActivityCreated styles two icon-text views and binds the observed
 * trip detail into the layout. It then hands the fragment arguments to the view model and
 * registers this fragment as its interface. Trip status is fetched again on every resume and on
 * every local ACTION_NOTIFICATION broadcast received while resumed. A status of 1 opens a
 * trip-completed dialog. The scan type (QR or NFC) is read from the shared Preference config each
 * time scanning starts or stops.
 */
package com.ixvitia.conductor.ui.screens

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ixvitia.conductor.R
import com.ixvitia.conductor.constants.Actions
import com.ixvitia.conductor.databinding.FragmentTripDetailsBinding
import com.ixvitia.conductor.dataprovider.Preference
import com.ixvitia.conductor.models.ScanType
import com.ixvitia.conductor.ui.customviews.CounterView
import com.ixvitia.conductor.ui.dialogue.ScanDialogue
import com.ixvitia.conductor.utils.nfc.ScanCallBack
import com.ixvitia.conductor.viewmodel.TripDetailsViewModel
import com.lorsaza.base.ui.screens.BaseFragment

class TripDetailsFragment : BaseFragment<FragmentTripDetailsBinding, TripDetailsViewModel>(),
    TripDetailsViewModel.ViewModelInterface {
    /**
     * Registered only between onResume and onPause, so a broadcast arriving while paused is
     * missed; onResume fetches the status anyway. Each broadcast triggers a fetch, and the result
     * reaches this screen through the tripStatus observer.
     */
    private val notificationBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            viewModel.fetchTripStatus()
        }
    }

    override fun inflateLayout(): Int {
        return R.layout.fragment_trip_details

    }

    override fun getViewModelClass(): Class<TripDetailsViewModel> {
        return TripDetailsViewModel::class.java
    }

    override fun navigationDrawerEnabled(): Boolean {
        return false
    }

    override fun floatingActionButtonRequired(): Boolean {
        return false
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binder.executePendingBindings()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // tvTotalStudent uses the same id as bodyTxtVw, so the time headline copies the body
        // view's visibility as it is at this moment. It is not updated if that visibility changes
        // later.
        binder.totalStudentIconText.let {
            val bodyTxtVw = it.findViewById<TextView>(R.id.body_text_view)
            val headerTxtVw = it.findViewById<View>(R.id.headline_label_sp)
            val tvTotalStudent = it.findViewById<View>(R.id.body_text_view)
            binder.timeIconText.let {
                val tvTime = it.findViewById<View>(R.id.headline_label_sp)
                headerTxtVw.visibility = View.GONE
                bodyTxtVw.setBackgroundResource(R.drawable.bg_total_student)
                bodyTxtVw.setTextColor(Color.WHITE)
                bodyTxtVw.textAlignment = View.TEXT_ALIGNMENT_CENTER
                // The time label follows the visibility of the total student text
                if (tvTotalStudent.visibility == View.GONE) {
                    tvTime.visibility = View.GONE
                } else {
                    tvTime.visibility = View.VISIBLE
                }
            }
        }


        // Every emission replaces tripDetail and flushes the bindings at once, so the layout shows
        // the latest detail without waiting for the next frame.
        viewModel.observableTripDetails.observe(viewLifecycleOwner) {
            binder.tripDetail = it
            binder.executePendingBindings()
        }
        binder.tripDetailViewModel = viewModel
        viewModel.processArguments(arguments)
        viewModel.viewModelInterface = this
        viewModel.tripStatus.observe(viewLifecycleOwner, {
            // Only a status of exactly 1 acts; null and any other value are ignored. The flag is
            // set before the dialog is shown and is not cleared anywhere in this class, so
            // repeated status emissions open at most one dialog per fragment instance. Pressing OK
            // runs onCompleteTripFromServer.
            if (it != null && it == 1) {
                if (!isTripCompleteShowing) {
                    isTripCompleteShowing = true
                    callBack?.showInfo(
                        R.string.trip_completed_title,
                        R.string.trip_complete_msg,
                        R.string.ok,
                        { viewModel.onCompleteTripFromServer() },
                        null,
                        null,
                        true)
                }
            }
        })

    }

    /**
     * Holds the most recent scan dialog so that stopScanner and openNfcSettings can dismiss it. It
     * stays null until startScanner first runs.
     */
    var dialogue: ScanDialogue? = null
    var isTripCompleteShowing = false

    /**
     * Builds a new dialog on each call, in QR mode only when the config's scanType is QRCode. For
     * NFC it also asks the host, through callBack, to start NFC reading with the same
     * scanCallBack. If the config value is null, the dialog gets false and no NFC start is sent.
     */
    override fun startScanner(scanCallBack: ScanCallBack) {
        dialogue = ScanDialogue.getInstance(
            Preference.instance.config.value?.scanType == ScanType.QRCode,
            scanCallBack
        )
        dialogue?.show(childFragmentManager, "scan_dialogue")
        dialogue?.isScanning = true
        if (Preference.instance.config.value?.scanType == ScanType.NFC) {
            callBack?.performTask(Intent(Actions.ACTION_NFC_START), scanCallBack)
        }
    }

    /**
     * dismissAllowingStateLoss lets the dialog close even after the fragment state has been saved.
     * An NFC stop is sent only when the configured type is NFC, which matches the start in
     * startScanner.
     */
    override fun stopScanner() {
        dialogue?.isScanning = false
        dialogue?.dismissAllowingStateLoss()
        if (Preference.instance.config.value?.scanType == ScanType.NFC) {
            callBack?.performTask(Intent(Actions.ACTION_NFC_STOP), null)
        }
    }

    override fun openNfcSettings() {
        dialogue?.dismissAllowingStateLoss()
        startActivity(Intent(Settings.ACTION_NFC_SETTINGS))
    }

    /**
     * The timer is shown with its start value converted from milliseconds to Float. Ticks are
     * ignored, and only onFinish hides the timer and runs task when task is not null.
     */
    override fun startCountDown(
        timeMillis: Long,
        task: (() -> Unit)?,
    ) {
        binder.showTimer = true
        binder.timeCount = timeMillis.toFloat()
        binder.executePendingBindings()
        binder.counter.startCounter(object : CounterView.CounterCallBack {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                binder.showTimer = false
                binder.executePendingBindings()
                task?.invoke()
            }

        })

    }

    /**
     * Registers the receiver on the activity's LocalBroadcastManager, then fetches the status so
     * changes made while paused are picked up.
     */
    override fun onResume() {
        super.onResume()
        if (activity != null)
            LocalBroadcastManager.getInstance(activity!!)
                .registerReceiver(
                    notificationBroadcastReceiver,
                    IntentFilter(Actions.ACTION_NOTIFICATION)
                )
        viewModel.fetchTripStatus()
    }

    /**
     * Unregisters the receiver that onResume registered, on the same activity's manager.
     */
    override fun onPause() {
        super.onPause()
        if (activity != null)
            LocalBroadcastManager.getInstance(activity!!)
                .unregisterReceiver(notificationBroadcastReceiver)
    }

}
