package com.ixvitia.conductor

import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.findNavController
import com.ixvitia.conductor.ui.screens.MainActivity
import com.ixvitia.conductor.utils.location.GPSTracker
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The app's start on this machine. Robolectric plays Android's part: it creates App and launches MainActivity from
 * the manifest; the app then runs its splash and routes. Prints the screen it reaches. Not part of the test suite;
 * run it with the README's start command, which points the app's school lookup at the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).setComponentNameAndServiceForBindService( // Android binds the app's location service
            ComponentName(app, GPSTracker::class.java), Robolectric.setupService(GPSTracker::class.java).onBind(Intent()))
        // setup() takes the activity through create, start, resume and visible, as a real launch
        // does.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        repeat(100) { // 5 s: the 3 s splash, and the answers of the backend on other threads
            // Each round runs 50 ms of looper time; the real 50 ms sleep gives the backend threads
            // time to reply.
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
        val destination = activity.findNavController(R.id.host_fragment).currentDestination!!
        println("Screen: " + activity.resources.getResourceEntryName(destination.id))
        texts(activity.window.decorView).forEach { println("  " + it) }
        // Only a dialog that is still showing is printed; the latest dialog may already be
        // dismissed.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { dialog ->
            println("Dialog:")
            texts(dialog.window!!.decorView).forEach { println("  " + it) }
        }
    }

    /**
     * Visible texts in depth-first order. Hidden views and all their children are skipped, and so
     * are blank texts.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
