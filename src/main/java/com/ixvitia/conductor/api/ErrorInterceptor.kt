package com.ixvitia.conductor.api

import okhttp3.Interceptor
import okhttp3.Response

// Errors come with an HTTP error status and a DefaultResponse body (code, message): hand them on as 200 so that
// Retrofit parses the body and the callers read its code and message. Other errors (a missing file) keep their status.
class ErrorInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // Only the content subtype "json" is rewritten: "application/json" is rewritten, while a
        // missing body or HTML keeps its status.
        return if (response.isSuccessful || response.body?.contentType()?.subtype != "json") response
        else response.newBuilder().code(200).build()
    }
}
