/*
 * Drives the OTP entry screen by wiring the pin field, the verify button and the resend link to
 * ConductorViewModel calls, and by reflecting the view model's error and OTP state back into the
 * views. The view model reaches back through the StartCounter interface once onActivityCreated
 * registers this fragment as its counterCallBack, and uses it to start the visible countdown. When
 * the countdown ends, the resend flag is posted and an optional task runs. While loading, the
 * verify button is swapped for a loader. initOTPScreen runs in onViewCreated, before
 * onActivityCreated sets up the listeners and observers.
 */
package com.ixvitia.conductor.ui.screens

import android.content.Context.INPUT_METHOD_SERVICE
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import com.ixvitia.conductor.R
import com.ixvitia.conductor.databinding.FragmentOtpverificationBinding
import com.ixvitia.conductor.dataprovider.Preference
import com.ixvitia.conductor.ui.customviews.CounterView
import com.ixvitia.conductor.viewmodel.ConductorViewModel
import com.lorsaza.base.ui.screens.BaseFragment

class OTPVerificationFragment :
    BaseFragment<FragmentOtpverificationBinding, ConductorViewModel>(),
    ConductorViewModel.StartCounter {
    override fun getViewModelClass() = ConductorViewModel::class.java

    override fun floatingActionButtonRequired() = false

    override fun navigationDrawerEnabled() = false

    override fun isFullScreen() = false

    override fun inflateLayout() = R.layout.fragment_otpverification

    override fun isLifecycleOwnerActivity() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.initOTPScreen()
    }

    override fun showLoading(message: String) {
        binder.loader.visibility = View.VISIBLE
        binder.buttonLogin.visibility = View.GONE
    }

    override fun hideLoading() {
        binder.loader.visibility = View.GONE
        binder.buttonLogin.visibility = View.VISIBLE
    }

    override fun startCountDown(milliSecond: Long, task: (() -> Unit)?) {
        binder.showTimer = true
        // The milliseconds are bound as a float, and executePendingBindings pushes showTimer and
        // timeCount to the views before the counter starts.
        binder.timeCount = milliSecond.toFloat()
        binder.executePendingBindings()
        binder.counter.startCounter(
            object : CounterView.CounterCallBack {
                override fun onTick(millisUntilFinished: Long) {
                }

                // On finish the timer is hidden and resendTxtStateFlag is set with postValue, then
                // the optional task runs.
                override fun onFinish() {
                    binder.showTimer = false
                    viewModel.resendTxtStateFlag.postValue(true)
                    binder.executePendingBindings()
                    task?.invoke()
                }
            }
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registering here lets the view model call startCountDown on this fragment.
        viewModel.counterCallBack = this
        binder.textView2.text = getString(R.string.hello, viewModel.name)
        // Both this line and the max-length line assert that the config and its otpSize are
        // present, so either being null throws here.
        binder.title.text =
            getString(R.string.send_otp, Preference.instance.config.value!!.otpSize!!)
        binder.otpViewModel = viewModel
        binder.pinView.focus()
        // Caps the pin length at otpSize; for example, a size of 6 allows six characters.
        binder.pinView.setMaxLength(Preference.instance.config.value!!.otpSize!!)
        binder.executePendingBindings()
        binder.resendOtp.setOnClickListener {
            viewModel.resendButtonVisibilityChange()
        }
        // Both the Enter key and the IME done action verify, and returning false leaves the event
        // unconsumed.
        binder.pinView.setOnEditorActionListener { v, actionId, event ->
            if (((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)) || actionId == EditorInfo.IME_ACTION_DONE) {
                viewModel.verifyOnclick()
            }
            false
        }
        binder.buttonLogin.setOnClickListener {
            viewModel.verifyOnclick()

            // The keyboard is hidden after verifying, and the !! throws if the fragment has no
            // activity.
            val imm: InputMethodManager? = activity?.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
            imm!!.hideSoftInputFromWindow((view?.windowToken), 0)
        }
        viewModel.otpError.observe(
            this,
            Observer {
                // Each OTP error sets the message and the error state on the pin view.
                binder.pinView.error = it
                binder.pinView.setError(true)
            }
        )
        viewModel.otpTxt.observe(
            this,
            Observer {
                // A null OTP value refocuses the pin field for re-entry.
                if (it == null) {
                    binder.pinView.focus()
                }
            }
        )
    }
}
