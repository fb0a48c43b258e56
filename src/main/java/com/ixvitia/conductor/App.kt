/*
 * Sets up the application process: MultiDex is installed when the base context attaches, which
 * Android does before onCreate. onCreate then initializes Firebase, publishes the static instance
 * and has ImageUtils clean and load its files.
 */
package com.ixvitia.conductor

import android.content.Context
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.google.firebase.FirebaseApp
import com.ixvitia.conductor.utils.ImageUtils

class App : MultiDexApplication() {
    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        // Assigned before cleanAndLoadFiles runs, so later code can read App.instance; reading it
        // before this line throws.
        instance = this
        ImageUtils.instance.cleanAndLoadFiles()

    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    companion object {
        lateinit var instance: App
            private set
    }


}
