// Stand-in for Firebase ML Kit vision (com.google.firebase:firebase-ml-vision, not served here): just the
// members QrScanFragment calls. The barcode detector hands the decoding to ZXing core.
package com.google.firebase.ml.vision;

import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetector;

public class FirebaseVision {
    private static final FirebaseVision INSTANCE = new FirebaseVision();

    /**
     * Needs no initialised FirebaseApp, unlike the real getInstance, which throws without one.
     */
    public static FirebaseVision getInstance() {
        return INSTANCE;
    }

    public FirebaseVisionBarcodeDetector getVisionBarcodeDetector() {
        return new FirebaseVisionBarcodeDetector();
    }
}
