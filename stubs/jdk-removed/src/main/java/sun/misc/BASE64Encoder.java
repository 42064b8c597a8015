/*
 * Stand-in for sun.misc.BASE64Encoder, removed from the JDK; encodes with java.util.Base64.
 * Only encode(byte[]), the member CenHttpConnectionHelper calls.
 */
package sun.misc;

public class BASE64Encoder {

    public String encode(byte[] data) {
        return java.util.Base64.getMimeEncoder().encodeToString(data);
    }
}
