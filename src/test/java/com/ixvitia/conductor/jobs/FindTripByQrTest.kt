/*
 * Finds trips by the bus QR code, after first getting the location and camera permissions through
 * the requests the screen starts. allow answers the latest started permission request as the user
 * would, granting the permission in the shadow application first when the answer is a grant.
 * Pausing and resuming the activity stands for the permission dialog closing. A denied camera is
 * not asked for again until the preview surface is created again. Frames then go to the analyzer
 * directly and through the camera's preview callback: an unknown code is refused, and the bus code
 * lists its trips.
 */
package com.ixvitia.conductor.jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Camera
import com.ixvitia.conductor.JobTest
import com.ixvitia.conductor.jobs.trip.*
import com.ixvitia.conductor.dataprovider.Preference
import com.ixvitia.conductor.ui.screens.MainActivity
import com.ixvitia.conductor.ui.screens.QrScanFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera

class FindTripByQrTest : JobTest() {
    @Test
    fun theBusQrCodeListsItsTripsAndAChosenTripOpensItsDetails() {
        onScanScreen("QR")
        Preference.instance.setLocationServiceRequired(true) // a fresh install: the location request opens with the QR screen
        // One camera is registered so the fragment has a camera to open.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo())
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        until { screen(activity) == "qrScanFragment" }
        val fragment = current(activity) as QrScanFragment
        until { fragment.isScanning() }
        val holder = shadowOf(fragment.binder.preview).fakeSurfaceHolder
        holder.callbacks.forEach { it.surfaceCreated(holder) } // asks for the camera: Android answers at once, empty

        fun allow(permission: String, result: Int = PackageManager.PERMISSION_GRANTED) { // the user answers the dialog open
            if (result == PackageManager.PERMISSION_GRANTED) shadowOf(activity.application).grantPermissions(permission)
            // The result goes to the intent of the next started request and carries one permission
            // name and one answer.
            shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, arrayOf(permission))
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, intArrayOf(result)))
        }
        allow(Manifest.permission.ACCESS_FINE_LOCATION)
        controller.pause().resume() // the location dialog closed
        allow(Manifest.permission.CAMERA, PackageManager.PERMISSION_DENIED)
        controller.pause().resume() // the camera dialog closed: denied, it is not asked for again
        // After the denial, no new request has been started.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        holder.callbacks.forEach { it.surfaceCreated(holder) } // the preview shown again asks again
        allow(Manifest.permission.CAMERA)
        // The camera is read by reflection from the fragment's private field.
        val camera = QrScanFragment::class.java.getDeclaredField("camera").apply { isAccessible = true }.get(fragment) as Camera
        assertTrue(shadowOf(camera).isPreviewing)

        // The frame is width × height × 3/2 bytes, which is 115200 for 320 by 240. Every byte is
        // -1, so no code can be read and no dialog follows.
        QrScanFragment.LabelAnalyzer(fragment).analyze(ByteArray(320 * 240 * 3 / 2) { -1 }, 320, 240) // no code in view
        QrScanFragment.LabelAnalyzer(fragment).analyze(qrFrame("NO-SUCH-BUS"), 320, 240)
        assertEquals("Invalid access id", dismissDialog())
        until { fragment.isScanning() } // OK scans again

        // The preview size is set to match the 320 by 240 frames before the callback delivers one.
        camera.parameters = camera.parameters.apply { setPreviewSize(320, 240) }
        shadowOf(camera).invokePreviewCallback(qrFrame("04A1B2C3D4E5F6"))
        chooseFirstTrip(activity, listOf("Route 1 Morning", "Route 1 Evening"))
        assertEquals("04A1B2C3D4E5F6", Preference.instance.tripDetails?.accessId)
    }
}
