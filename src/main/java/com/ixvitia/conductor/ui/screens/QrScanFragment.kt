/*
 * Shows the camera preview on the layout's SurfaceView and feeds each frame to the barcode
 * detector. The camera opens when the surface exists and the permission is granted, either at once
 * in surfaceCreated or after the permission result, and it is released when the surface is
 * destroyed. onResume asks the view model to start scanning, and startScanner stores the callback
 * and sets the flag. onPause clears the flag while the camera stays open.
 */
package com.ixvitia.conductor.ui.screens

import android.Manifest
import android.content.pm.PackageManager
import android.hardware.Camera
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.SurfaceHolder
import androidx.core.content.ContextCompat
import com.google.firebase.ml.vision.FirebaseVision
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import com.google.firebase.ml.vision.common.FirebaseVisionImageMetadata
import com.ixvitia.conductor.R
import com.ixvitia.conductor.databinding.QrScanFragmentBinding
import com.ixvitia.conductor.utils.nfc.ScanCallBack
import com.ixvitia.conductor.viewmodel.ScanViewModel
import com.lorsaza.base.ui.screens.BaseFragment

// Camera frames (android.hardware.Camera preview, NV21) go to LabelAnalyzer, whose barcode results reach scanCallBack
class QrScanFragment : BaseFragment<QrScanFragmentBinding, ScanViewModel>(),
        ScanViewModel.ScanViewModelInterface, SurfaceHolder.Callback {

    var scanCallBack: ScanCallBack? = null
    private var scanning = false
    private var camera: Camera? = null
    private var surface: SurfaceHolder? = null
    /**
     * True only after the user denied the permission; while true, onResume does not reopen the
     * camera.
     */
    private var cameraDenied = false

    fun isScanning(): Boolean = scanning

    override fun isFullScreen(): Boolean = false

    override fun getViewModelClass(): Class<ScanViewModel> = ScanViewModel::class.java

    override fun navigationDrawerEnabled(): Boolean = false

    override fun floatingActionButtonRequired(): Boolean = false

    override fun isLifecycleOwnerActivity(): Boolean = true

    override fun inflateLayout(): Int = R.layout.qr_scan_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.viewModelInterface = this
        // Registering here makes surfaceCreated the first point where the camera can open.
        binder.preview.holder.addCallback(this)
    }

    override fun onResume() {
        super.onResume()
        viewModel.startScan()
        // surface is null once destroyed, so this only retries on a live surface.
        if (camera == null && !cameraDenied) surface?.let { surfaceCreated(it) } // e.g. after another permission dialog closed
    }

    override fun onPause() {
        super.onPause()
        // Only the flag changes; frames keep arriving until the surface is destroyed.
        stopScan()
    }

    override fun startScanner(scanCallBack: ScanCallBack) {
        this.scanCallBack = scanCallBack
        scanning = true
    }

    override fun stopScan() {
        scanning = false
    }

    override fun openNfcSettings() {
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        surface = holder
        // Without the permission a request is made, and the answer arrives in
        // onRequestPermissionsResult with code 35.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
            openCamera(holder)
        else
            requestPermissions(arrayOf(Manifest.permission.CAMERA), CAMERA_PERMISSION_REQUEST_CODE)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode != CAMERA_PERMISSION_REQUEST_CODE) return
        // empty results: the request was cut short (another dialog open), not denied by the user
        cameraDenied = grantResults.firstOrNull() == PackageManager.PERMISSION_DENIED
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) openCamera(binder.preview.holder)
    }

    private fun openCamera(holder: SurfaceHolder) {
        // Guards against opening twice, as when onResume and the permission result both reach
        // here.
        if (camera != null || Camera.getNumberOfCameras() == 0) return
        camera = Camera.open().apply {
            setDisplayOrientation(90)
            setPreviewDisplay(holder)
            // A new analyzer for each opening; it holds the fragment so it can report results.
            setPreviewCallback(LabelAnalyzer(this@QrScanFragment))
            startPreview()
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        surface = null
        // The callback is cleared before release, so no frame reaches a released camera.
        camera?.setPreviewCallback(null)
        camera?.release()
        camera = null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.login_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Navigation happens here, and the superclass still handles the item.
        if (item.itemId == R.id.login) onNavigate(R.id.action_qrScanFragment_to_loginFragment)
        return super.onOptionsItemSelected(item)
    }

    class LabelAnalyzer(val fragment: QrScanFragment) : Camera.PreviewCallback {
        /**
         * One detector per analyzer, reused for every frame.
         */
        private val detector = FirebaseVision.getInstance().visionBarcodeDetector

        override fun onPreviewFrame(data: ByteArray, camera: Camera) {
            val size = camera.parameters.previewSize
            // previewSize is read for each frame, so it matches the size the camera streams.
            analyze(data, size.width, size.height)
        }

        // data: an NV21 frame of width x height
        fun analyze(data: ByteArray, width: Int, height: Int) {
            val metadata = FirebaseVisionImageMetadata.Builder().setWidth(width).setHeight(height)
                .setFormat(FirebaseVisionImageMetadata.IMAGE_FORMAT_NV21).build()
            // Each frame starts its own detection, so results can arrive after later frames and
            // after scanning stopped.
            detector.detectInImage(FirebaseVisionImage.fromByteArray(data, metadata))
                .addOnSuccessListener(BarcodesDetectedListener(this))
                .addOnFailureListener {
                    // Failed frames are ignored; the next frame is analyzed anyway.
                }
        }
    }

    companion object {
        /**
         * Only this code is handled in onRequestPermissionsResult.
         */
        private const val CAMERA_PERMISSION_REQUEST_CODE = 35
    }
}
