/*
 * The dialog has only a cancel button, which clears isScanning. In QR mode it holds a SurfaceView,
 * and once the surface exists with camera permission granted, each preview frame goes to the
 * Firebase barcode detector. The first raw value found while isScanning is true goes to
 * scanCallBack, and isScanning drops to false, so one scan gives one result. Destroying the
 * surface releases the camera.
 */
package com.ixvitia.conductor.ui.dialogue

import android.Manifest
import android.app.Dialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.hardware.Camera
import android.os.Bundle
import android.view.SurfaceHolder
import android.view.SurfaceView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.google.firebase.ml.vision.FirebaseVision
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import com.google.firebase.ml.vision.common.FirebaseVisionImageMetadata
import com.ixvitia.conductor.R
import com.ixvitia.conductor.ui.screens.NegativeButtonListener
import com.ixvitia.conductor.utils.nfc.ScanCallBack
import java.util.concurrent.atomic.AtomicReference

// Asks for the trip's card (read by the activity's NFC reader) or shows the camera and reads the trip's QR code
class ScanDialogue : DialogFragment(), SurfaceHolder.Callback, Camera.PreviewCallback {
    /**
     * Must be true for a result to be delivered; this class only ever sets it to false.
     */
    var isScanning = false
    private var isQr = false
    private var scanCallBack: ScanCallBack? = null
    private var camera: Camera? = null
    private var dismissListener: DialogInterface.OnDismissListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        showDialog(if (isQr) "Scan the trip's QR code" else "Scan the trip's card", getString(R.string.cancel), { isScanning = false })

    // As MainActivity.showDialog; the DialogFragment owns the dialog's dismiss listener, so onDismiss hands it on
    private fun showDialog(message: String, negativeButton: String, negativeAction: () -> Unit): AlertDialog {
        // Shared by the cancel button's listener, which sets it true on click, and by the dismiss
        // listener.
        val isButtonClicked = AtomicReference<Boolean?>(false)
        val materialAlertDialog = AlertDialog.Builder(requireContext(), R.style.ThemeOverlay_MaterialComponents_Dialog_Alert)
            .setMessage(message)
        materialAlertDialog.setNegativeButton(negativeButton,
            NegativeButtonListener(isButtonClicked, negativeAction))
        if (isQr)
            materialAlertDialog.setView(SurfaceView(requireContext()).apply { holder.addCallback(this@ScanDialogue) })
        dismissListener = DismissWithoutClickListener(negativeAction, isButtonClicked, null)
        return materialAlertDialog.create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss(dialog)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        // Without the permission or a camera the surface stays blank; this dialog never asks for
        // the permission.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
            || Camera.getNumberOfCameras() == 0) return
        // Camera.open() picks the first back-facing camera; orientation 90 suits a portrait
        // screen.
        camera = Camera.open().apply {
            setDisplayOrientation(90)
            setPreviewDisplay(holder)
            setPreviewCallback(this@ScanDialogue)
            startPreview()
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // The callback is removed before release, so no frame reaches a released camera.
        camera?.setPreviewCallback(null)
        camera?.release()
        camera = null
    }

    override fun onPreviewFrame(data: ByteArray, camera: Camera) {
        // The size is read from the camera for each frame; frames come in the default NV21 preview
        // format.
        val size = camera.parameters.previewSize
        val metadata = FirebaseVisionImageMetadata.Builder().setWidth(size.width).setHeight(size.height)
            .setFormat(FirebaseVisionImageMetadata.IMAGE_FORMAT_NV21).build()
        FirebaseVision.getInstance().visionBarcodeDetector.detectInImage(FirebaseVisionImage.fromByteArray(data, metadata))
            .addOnSuccessListener { barcodes ->
                barcodes.firstOrNull()?.rawValue?.let {
                    // Detection finishes asynchronously, so several frames may report a code; the
                    // check and clear on the main thread let only the first through.
                    if (isScanning) {
                        isScanning = false
                        scanCallBack?.onTagDiscovered(it)
                    }
                }
            }
    }

    companion object {
        /**
         * isQr and scanCallBack are set only here, before the dialog is created.
         */
        fun getInstance(isQr: Boolean, scanCallBack: ScanCallBack) = ScanDialogue().apply {
            this.isQr = isQr
            this.scanCallBack = scanCallBack
        }
    }
}
