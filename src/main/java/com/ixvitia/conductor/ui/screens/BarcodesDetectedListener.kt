/*
 * Takes the barcodes found in one analyzed frame and hands each raw value to the fragment's scan
 * callback, but only while the fragment reports that it is still scanning.
 */
package com.ixvitia.conductor.ui.screens

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode

internal class BarcodesDetectedListener(val analyzer: QrScanFragment.LabelAnalyzer) :
    OnSuccessListener<List<FirebaseVisionBarcode>> {

    override fun onSuccess(barcodes: List<FirebaseVisionBarcode>) {
        for (barcode in barcodes) {
            // The check is repeated for every barcode, so a callback that makes isScanning() false
            // skips the rest of the list. A null scanCallBack means nothing is delivered.
            if (analyzer.fragment.isScanning()) {
                analyzer.fragment.scanCallBack?.onTagDiscovered(barcode.rawValue)
            }
        }
    }
}
