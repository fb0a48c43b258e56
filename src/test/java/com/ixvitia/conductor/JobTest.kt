package com.ixvitia.conductor

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.navigation.findNavController
import com.ixvitia.conductor.ui.screens.MainActivity
import com.ixvitia.conductor.utils.location.GPSTracker
import conductor.backend.BackendStub
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.nio.file.Paths
import java.util.concurrent.TimeUnit

/**
 * Android and the servers, for the job tests: the backend stand-in in-process on loopback, the app's location
 * service bound as Android binds it, and MainActivity launched as its launcher does. Each test class runs in its
 * own JVM (surefire), because the app's singletons keep the first base URL and preferences they see.
 */
@RunWith(RobolectricTestRunner::class)
abstract class JobTest {
    lateinit var backend: BackendStub
    /**
     * Read on each use, since the stub picks its port only when it starts.
     */
    val baseUrl get() = "http://127.0.0.1:${backend.port()}/"

    @Before
    fun host() {
        // Port 0 lets the system choose a free port, so test runs never clash over one.
        backend = BackendStub.start(0, Paths.get("stubs/backend/seed.json"))
        // Points the app's lookup address at the stub before any screen starts.
        System.setProperty("conductor.lookup.url", baseUrl + "lookup")
        System.setProperty("java.vm.name", "Dalvik") // Retrofit/OkHttp see Android: answers reach the main thread
        val app = RuntimeEnvironment.getApplication()
        // Binding to GPSTracker hands out the binder of a service that was really created, as it
        // would on a device.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, GPSTracker::class.java),
            Robolectric.buildService(GPSTracker::class.java).create().get().onBind(Intent()))
    }

    @After
    fun stopBackend() = backend.stop()

    fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** Runs the main looper, while the backend answers on other threads, until [done] holds (10 s at most). */
    fun until(done: () -> Boolean) {
        // Wall-clock deadline. Each round runs 50 ms of looper time, then sleeps 20 ms so the
        // backend threads can answer.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    /**
     * Fails with a NullPointerException while no destination is set yet.
     */
    fun screen(activity: MainActivity): String = activity.findNavController(R.id.host_fragment).currentDestination!!
        .let { activity.resources.getResourceEntryName(it.id) }
}
