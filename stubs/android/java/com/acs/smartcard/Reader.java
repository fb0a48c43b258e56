// Stand-in for the ACS USB smart-card reader library (com.acs.smartcard, not served by any registry here):
// just the members MainViewModel calls. It knows no reader, so isSupported() is false for every device and
// the app's code runs on as when no reader is attached; the card calls throw ReaderException.
package com.acs.smartcard;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

public class Reader {
    public static final int CARD_PRESENT = 2;
    public static final int CARD_WARM_RESET = 2;
    public static final int IOCTL_CCID_ESCAPE = 3225264;

    public interface OnStateChangeListener {
        void onStateChange(int slotNum, int prevState, int currState);
    }

    public Reader(UsbManager manager) {
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
    }

    public boolean isSupported(UsbDevice device) {
        return false;
    }

    public void open(UsbDevice device) {
        throw new IllegalArgumentException("No reader");
    }

    public void close() {
    }

    public byte[] power(int slotNum, int action) throws ReaderException {
        throw new ReaderException("No reader");
    }

    public int control(int slotNum, int controlCode, byte[] inputBuffer, int inputBufferLength,
                       byte[] outputBuffer, int outputBufferSize) throws ReaderException {
        throw new ReaderException("No reader");
    }
}
