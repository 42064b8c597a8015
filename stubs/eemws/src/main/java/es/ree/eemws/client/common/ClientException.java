/* Stand-in for the grid operator's es.ree.eemws client library, which no registry serves. */
package es.ree.eemws.client.common;

public class ClientException extends Exception {

    public ClientException(String message) {
        super(message);
    }

    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
