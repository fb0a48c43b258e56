// Stand-in for the ACS USB smart-card reader library's exception (see Reader.java).
package com.acs.smartcard;

public class ReaderException extends Exception {
    public ReaderException(String message) {
        super(message);
    }
}
