/* Stand-in for JODConverter 3's org.artofsolving.jodconverter.office.OfficeException. */
package org.artofsolving.jodconverter.office;

/**
 * Lacks JODConverter 3's message-only constructor.
 */
public class OfficeException extends RuntimeException {

    public OfficeException(String message, Throwable cause) {
        super(message, cause);
    }
}
