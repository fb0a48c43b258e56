package com.ixvitia.conductor.api

import android.os.AsyncTask
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

// Posts a JSON body to the url off the main thread; the JSON reply (or the exception) reaches the callBack on the main thread.
class HttpUrlWorker(private val url: String, private val callBack: CallBack) : AsyncTask<JSONObject, Void, Any>() {

    override fun doInBackground(vararg params: JSONObject): Any = try {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(params[0].toString().toByteArray()) }
        val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
        JSONObject(stream.bufferedReader().use { it.readText() })
    } catch (ex: Exception) {
        ex
    }

    override fun onPostExecute(result: Any) {
        if (result is JSONObject) callBack.onResponse(result) else callBack.onFail(result as Exception)
    }

    interface CallBack {
        fun onResponse(result: JSONObject)
        fun onFail(ex: Exception)
    }
}
