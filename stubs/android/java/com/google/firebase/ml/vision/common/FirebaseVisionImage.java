// Stand-in for Firebase ML Kit's FirebaseVisionImage (see FirebaseVision.java): an NV21 frame (camera preview
// format; its first width*height bytes are the luminance) kept as a ZXing luminance source.
package com.google.firebase.ml.vision.common;

import com.google.zxing.LuminanceSource;
import com.google.zxing.PlanarYUVLuminanceSource;

public class FirebaseVisionImage {
    /** Stand-in only: what the detector decodes. */
    public final LuminanceSource source;

    private FirebaseVisionImage(LuminanceSource source) {
        this.source = source;
    }

    /**
     * Only width and height are read; the real library also applies the metadata's rotation.
     */
    public static FirebaseVisionImage fromByteArray(byte[] data, FirebaseVisionImageMetadata metadata) {
        return new FirebaseVisionImage(new PlanarYUVLuminanceSource(data, metadata.width, metadata.height,
                0, 0, metadata.width, metadata.height, false));
    }
}
