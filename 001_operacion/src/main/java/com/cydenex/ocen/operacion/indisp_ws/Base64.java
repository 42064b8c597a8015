package com.cydenex.ocen.operacion.indisp_ws;

/**
 * Base64 text of the signature parts (digest, signature value, certificate) that the signing
 * classes of this package put into the SOAP header.
 */
public class Base64 {

    /** Option: the text stays on one line instead of breaking every 76 characters. */
    public static final int DONT_BREAK_LINES = 8;

    public static String encodeBytes(byte[] source, int options) {
        if ((options & DONT_BREAK_LINES) != 0) {
            return java.util.Base64.getEncoder().encodeToString(source);
        }
        return java.util.Base64.getMimeEncoder(76, new byte[] {'\n'}).encodeToString(source);
    }
}
