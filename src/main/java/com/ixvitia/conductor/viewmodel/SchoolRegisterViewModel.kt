/*
 * Collects a school code, posts it to a lookup endpoint through HttpUrlWorker, and on a code-200
 * reply saves the returned base_url in Preference before moving to the splash screen. Validation
 * and server errors go to error for the view to show. Loading starts in send and is hidden in both
 * onResponse and onFail.
 */
package com.ixvitia.conductor.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixvitia.conductor.App
import com.ixvitia.conductor.R
import com.ixvitia.conductor.api.HttpUrlWorker
import com.ixvitia.conductor.dataprovider.Preference
import com.ixvitia.conductor.ui.screens.SchoolRegisterFragmentDirections
import com.lorsaza.base.viewmodel.BaseViewModel
import com.lorsaza.base.viewmodel.ViewModelCallBacks
import org.json.JSONException
import org.json.JSONObject

class SchoolRegisterViewModel:BaseViewModel(),HttpUrlWorker.CallBack{
    /**
     * Written by the view and read only when send runs.
     */
    val schoolId=MutableLiveData<String>()

    private val errorLiveData=MutableLiveData<String>()
    val error: LiveData<String>
        get() = errorLiveData

    init {
        schoolId.postValue(null)
        errorLiveData.postValue(null)
    }
    fun send(){
        // A missing or blank code only sets the error; no request is made.
        if (schoolId.value.isNullOrBlank())
            errorLiveData.postValue("Enter School ID")
        else{
            actionCallBacks?.showLoading("")
            // A conductor.lookup.url system property overrides the endpoint; the old error is
            // cleared before the request runs.
            HttpUrlWorker(System.getProperty("conductor.lookup.url", "https://api.school-lookup.example/api/getMySchoolURL"),this).also {
                errorLiveData.postValue(null)
                it.execute(JSONObject().apply {
                    put("school_code",schoolId.value)
                })
            }
        }
    }

    override fun onResponse(result: JSONObject) {
        actionCallBacks?.hideLoading()
        try {
            // A missing code counts as 400, so only an explicit 200 succeeds; for example, code
            // 500 shows the server message, or the network error if there is no message.
            if (result.optInt("code",400)==200){
                val data=result.getJSONObject("data")
                Preference.instance.baseUrl=data.getString("base_url")
                goToNextScreen()
            }else{
                errorLiveData.postValue(result.optString("message",App.instance.getString(R.string.net_work_error)))
            }
        }catch (ex:JSONException){
            errorLiveData.postValue(App.instance.getString(R.string.net_work_error))
        }
    }

    override fun onFail(ex: Exception) {
        actionCallBacks?.hideLoading()
        errorLiveData.postValue(App.instance.getString(R.string.net_work_error))
    }

    private fun goToNextScreen() {
        actionCallBacks?.onNavigateAction(SchoolRegisterFragmentDirections.actionSchoolRegisterFragmentToSplashFragment(true))
    }

}
