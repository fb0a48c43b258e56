// Stand-in for Firebase ML Kit's barcode detector (see FirebaseVision.java): ZXing decodes the image on the
// calling thread; the task is already complete (no barcode: an empty list, as Firebase gives).
package com.google.firebase.ml.vision.barcode;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.HybridBinarizer;
import java.util.Collections;
import java.util.List;

public class FirebaseVisionBarcodeDetector {
    private final MultiFormatReader reader = new MultiFormatReader();

    public Task<List<FirebaseVisionBarcode>> detectInImage(FirebaseVisionImage image) {
        try {
            String text = reader.decode(new BinaryBitmap(new HybridBinarizer(image.source))).getText();
            return Tasks.forResult(Collections.singletonList(new FirebaseVisionBarcode(text)));
        } catch (NotFoundException e) {
            return Tasks.forResult(Collections.<FirebaseVisionBarcode>emptyList());
        }
    }
}
