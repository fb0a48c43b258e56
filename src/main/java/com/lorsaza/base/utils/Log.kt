/*
 * Forwards logging calls to android.util.Log through companion functions named after its levels,
 * most of them gated on BuildConfig.DEBUG. In a debug build a call returns whatever the platform
 * call returns. In other builds the gated calls return -1 without writing, so every overload still
 * yields an Int. A String extension lets a message log itself at verbose level.
 */
package com.lorsaza.base.utils

import com.lorsaza.base.BuildConfig

// Logging wrapper that only writes to the system log in debug builds.
class Log {
    companion object{

        @JvmStatic
        fun v(tag: String, message: String?) = if (BuildConfig.DEBUG){
                android.util.Log.v(tag, message)
            }else
                -1

        @JvmStatic
        fun v(tag: String, message: String?, tr: Throwable?) = if (BuildConfig.DEBUG){
                android.util.Log.v(tag, message, tr)
            }else
                -1

        /**
         * Declared inside the companion, this extension is only in scope where the companion's
         * members are, for example after importing it from Log.Companion.
         */
        fun String.v(tag:String){
            // Resolves to the two-argument overload above, passing the receiver string as the
            // message.
            v(tag, this)
        }

        @JvmStatic
        fun i(tag: String, message: String?) = if (BuildConfig.DEBUG){
                android.util.Log.i(tag, message)
            }else
                -1

        /**
         * This overload has no DEBUG check, so it writes to the system log in every build type.
         */
        @JvmStatic
        fun i(tag: String, message: String?, tr: Throwable?) = android.util.Log.i(tag, message, tr)


        @JvmStatic
        fun d(tag: String, message: String?)=
            if (BuildConfig.DEBUG){
                android.util.Log.d(tag, message)
            }else
                -1


        @JvmStatic
        fun d(tag: String, message: String?, tr: Throwable?) = if (BuildConfig.DEBUG){
                android.util.Log.d(tag, message, tr)
            }else
                -1



        @JvmStatic
        fun w(tag: String, message: String?) = if (BuildConfig.DEBUG){
                android.util.Log.w(tag, message)
            }else
                -1


        /**
         * Like the Throwable overload of i, this one is not gated and logs in every build type.
         */
        @JvmStatic
        fun w(tag: String, tr: Throwable?) = android.util.Log.w(tag, tr)


        @JvmStatic
        fun w(tag: String, message: String?, tr: Throwable?) = if (BuildConfig.DEBUG){
                android.util.Log.w(tag, message, tr)
            }else
                -1


        @JvmStatic
        fun e(tag: String, message: String?) = if (BuildConfig.DEBUG){
                android.util.Log.e(tag, message)
            }else
                -1


        @JvmStatic
        fun e(tag: String, message: String?, tr: Throwable?) = if (BuildConfig.DEBUG){
                android.util.Log.e(tag, message, tr)
            }else
                -1


        @JvmStatic
        fun wtf(tag: String, message: String?) = if (BuildConfig.DEBUG){
                android.util.Log.wtf(tag, message)
            }else
                -1


        @JvmStatic
        fun wtf(tag: String, tr: Throwable?) = if (BuildConfig.DEBUG){
                android.util.Log.wtf(tag, tr)
            }else
                -1


        @JvmStatic
        fun wtf(tag: String, message: String?, tr: Throwable?) = if (BuildConfig.DEBUG){
                android.util.Log.wtf(tag, message, tr)
            }else
                -1

    }

}
