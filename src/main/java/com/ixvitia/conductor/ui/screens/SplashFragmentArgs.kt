/*
 * Holds the single flag isFromRegisterSchool and converts it to and from a Bundle under that same
 * key, with false as the default.
 */
package com.ixvitia.conductor.ui.screens

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavArgs

data class SplashFragmentArgs(
    val isFromRegisterSchool: Boolean = false
) : NavArgs {
    @SuppressLint("RestrictedApi")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isFromRegisterSchool", isFromRegisterSchool)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SplashFragmentArgs {
            bundle.classLoader = SplashFragmentArgs::class.java.classLoader
            val __isFromRegisterSchool : Boolean
            // A missing key falls back to false, matching the constructor default, so an empty
            // Bundle gives SplashFragmentArgs(false).
            if (bundle.containsKey("isFromRegisterSchool")) {
                __isFromRegisterSchool = bundle.getBoolean("isFromRegisterSchool")
            } else {
                __isFromRegisterSchool = false
            }
            return SplashFragmentArgs(
            		__isFromRegisterSchool
            )
        }
    }
}
