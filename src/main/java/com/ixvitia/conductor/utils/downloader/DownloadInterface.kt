/*
 * Declares the single streaming GET used by DownloadHandler, taking the full request URL on each
 * call.
 */
package com.ixvitia.conductor.utils.downloader

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DownloadInterface {
    @Streaming
    @GET
    fun getFile(@Url url: String): Call<ResponseBody>
}
