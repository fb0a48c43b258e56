// Stand-in for Firebase ML Kit's FirebaseVisionBarcode (see FirebaseVision.java): the decoded text only.
package com.google.firebase.ml.vision.barcode;

public class FirebaseVisionBarcode {
    private final String rawValue;

    FirebaseVisionBarcode(String rawValue) {
        this.rawValue = rawValue;
    }

    public String getRawValue() {
        return rawValue;
    }
}
