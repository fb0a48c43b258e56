package com.ixvitia.conductor.dataprovider

import android.content.SharedPreferences

import com.ixvitia.conductor.App
import com.lorsaza.base.ktx.PreferenceHelper

internal object PreferenceSharedPreferencesClosure2 : () -> SharedPreferences {
    override fun invoke(): SharedPreferences = PreferenceHelper.customPrefs(App.instance, "")
}
