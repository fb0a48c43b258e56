/*
 * Opens private SharedPreferences files by name and writes single values into them through an
 * extension function.
 */
package com.lorsaza.base.ktx

import android.content.Context
import android.content.SharedPreferences

object PreferenceHelper {

    fun customPrefs(context: Context, name: String): SharedPreferences =
        context.getSharedPreferences(name, Context.MODE_PRIVATE)

    // Stores a Long, Float, Int, Boolean or String; null removes the key
    fun SharedPreferences.set(key: String, value: Any?) {
        val editor = edit()
        // Any other type, such as a Double, fails the String cast with ClassCastException.
        when (value) {
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            else -> editor.putString(key, value as String?)
        }
        // apply() returns at once and writes to disk in the background.
        editor.apply()
    }
}
