/*
 * Shows the splash for a fixed delay, then routes the user to the first screen based on stored
 * preferences. The delayed task clears isWaiting and calls checkConfig. A config that arrives
 * through onConfig before then is ignored here and is read from Preference by checkConfig, while
 * one that arrives later navigates at once. goToNextScreen resumes an unfinished trip when one is
 * stored, and otherwise chooses a screen from the config's scan type and login state.
 */
package com.ixvitia.conductor.viewmodel

import android.content.Intent
import android.os.Handler
import com.ixvitia.conductor.R
import com.ixvitia.conductor.constants.Actions
import com.ixvitia.conductor.dataprovider.Preference
import com.ixvitia.conductor.dataprovider.db.DataBaseHandler
import com.ixvitia.conductor.dataprovider.db.DataBaseHandler.OnDbOperationCompleted
import com.ixvitia.conductor.models.Config
import com.ixvitia.conductor.models.ScanType
import com.ixvitia.conductor.ui.screens.SplashFragmentArgs
import com.lorsaza.base.viewmodel.BaseViewModel

class SplashViewModel : BaseViewModel() {
    /**
     * Stays true until the 3000 ms delay has passed, and blocks onConfig until then.
     */
    var isWaiting = true

    init {
        // Runs after 3000 ms on the looper of the thread that creates the view model.
        Handler().postDelayed({
            isWaiting = false
            checkConfig()
        }, 3000)
    }

    fun checkConfig() {
        if (Preference.instance.config.value != null) {
            val config = Preference.instance.config.value!!
            goToNextScreen(config)
        } else if (Preference.instance.baseUrl.isNullOrBlank()) {
            actionCallBacks?.apply {
                onNavigate(R.id.action_splashFragment_to_schoolRegisterFragment)
            }
        }

    }

    fun onConfig(config: Config) {
        if (!isWaiting) {
            goToNextScreen(config)
        }
    }

    fun goToNextScreen(config: Config) {
        // An unfinished trip with saved data takes priority over the scan-type routing below.
        if (!Preference.instance.isTripCompleted() && Preference.instance.isTripDataAvailable()) {
            if (Preference.instance.isTripEnded()) {
                actionCallBacks?.onNavigate(R.id.action_splash_to_tripDetails)
            } else {
                DataBaseHandler.instance
                        .getStudentCountAsync(object : OnDbOperationCompleted<Int> {
                            override fun onCompleted(res: Int) {
                                // Any stored student (count above zero) resumes the dashboard;
                                // zero students leads back to trip details.
                                if (res > 0)
                                    actionCallBacks?.onNavigate(R.id.action_splash_to_dashboard)
                                else actionCallBacks?.onNavigate(R.id.action_splash_to_tripDetails)
                            }
                        })
            }
        } else {
            if (config.scanType == ScanType.NFC)
                actionCallBacks?.onNavigate(R.id.action_splash_to_nfcScan)
            else if (config.scanType == ScanType.QRCode)
                actionCallBacks?.onNavigate(R.id.action_splashFragment_to_qrScanFragment)
            else if (Preference.instance.auth.isNullOrBlank()) actionCallBacks?.onNavigate(R.id.action_splash_to_conductorLogin)
            else actionCallBacks?.onNavigate(R.id.action_splashFragment_to_tripListForLoginFragment)
        }

    }

    fun setArgs(args: SplashFragmentArgs) {
        if (args.isFromRegisterSchool) {
            // Sent only when arriving from school registration, asking the host to initialise the
            // main view model.
            actionCallBacks?.performTask(Intent(Actions.INIT_MAIN_VIEWMODEL), null)
        }
    }
}
