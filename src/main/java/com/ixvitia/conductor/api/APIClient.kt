/*
 * Builds the app's Retrofit instance through SingletonHelper, whose lambda receives a String used
 * as the base URL. The lambda wires a logging interceptor and an ErrorInterceptor into OkHttp and
 * uses Gson for bodies.
 */
package com.ixvitia.conductor.api

import com.lorsaza.base.models.SingletonHelper
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class APIClient private constructor() {

    companion object : SingletonHelper<Retrofit, String>({
        val interceptor = HttpLoggingInterceptor()
        /**
         * With level NONE the logging interceptor records nothing; raise the level to see traffic.
         */
        interceptor.level = HttpLoggingInterceptor.Level.NONE

        /**
         * Interceptors run in the order added, so logging sees each request before
         * ErrorInterceptor does.
         */
        val client = OkHttpClient.Builder().addInterceptor(interceptor)
            .addInterceptor(ErrorInterceptor())
            .build()


        Retrofit.Builder().baseUrl(it).addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()

    })


}
