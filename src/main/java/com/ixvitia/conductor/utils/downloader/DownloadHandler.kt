/*
 * Fetches a file over HTTP with Retrofit and writes it into the app's private "images" directory
 * on a background task. download enqueues the request. A network failure reports a null path
 * straight away, while any response hands its body stream to DownloadFileAsyncTask, which copies
 * it to disk and reports through FileWriteCalBack. That inner callback turns a failed write into a
 * null path before calling the caller's DownloadCallBack, so callers only receive a path once the
 * file was fully written.
 */
package com.ixvitia.conductor.utils.downloader

import android.content.Context
import android.os.AsyncTask
import com.ixvitia.conductor.App
import com.ixvitia.conductor.api.APIClient
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DownloadHandler {

    private val apiClient: DownloadInterface =
        APIClient.getInstance("https://api.downloads.example/api/").create(DownloadInterface::class.java)

    interface FileWriteCalBack {
        fun onComplete(result: Boolean, path: String)
    }

    fun download(
        url: String,
        filename: String = System.currentTimeMillis().toString(),
        callBack: DownloadCallBack?
    ) {
        val call: Call<ResponseBody> = apiClient.getFile(url)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // Only transport-level failures land here; HTTP error statuses still arrive in
                // onResponse.
                callBack?.onComplete(url, null)
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                DownloadFileAsyncTask(filename, object : FileWriteCalBack {
                    override fun onComplete(result: Boolean, path: String) {
                        callBack?.onComplete(url, if (!result) null else path)
                    }
                }).execute(response.body()?.byteStream())
            }
        })
    }

    class DownloadFileAsyncTask(filename: String, val callBack: FileWriteCalBack?) :
        AsyncTask<InputStream, Void, Boolean>() {

        /**
         * Resolved when the task is constructed; getDir creates the directory if it does not exist
         * yet.
         */
        private val dir = App.instance.getDir("images", Context.MODE_PRIVATE)
        private val file: File = File(dir, filename)
        override fun doInBackground(vararg params: InputStream?): Boolean {

            val input: InputStream = params[0] ?: return false // no body: the server answered with an error
            var output: OutputStream? = null

            try {
                output = FileOutputStream(file)

                val buffer = ByteArray(1024)
                var read = input.read(buffer)
                // read returns -1 at end of stream, and each pass writes only the bytes actually
                // read, so a final partial chunk of, say, 300 bytes writes 300, not 1024.
                while (read != -1) {
                    output.write(buffer, 0, read);
                    read = input.read(buffer)
                }
                output.flush()
                return true

            } catch (e: IOException) {

            } finally {
                // Both streams are closed whether the copy returned true or threw.
                output?.close()
                input.close()
            }
            return false

        }

        override fun onPostExecute(result: Boolean?) {
            super.onPostExecute(result)
            // Runs on the main thread. Only an explicit true counts as success, and the path is
            // passed even on failure for the outer callback to drop.
            callBack?.onComplete(result == true, file.absolutePath)
        }

    }

}
