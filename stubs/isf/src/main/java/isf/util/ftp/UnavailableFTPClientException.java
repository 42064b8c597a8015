/*
 * Stand-in for isf.util.ftp.UnavailableFTPClientException of the isf framework: FTPClientFactory
 * cannot give an FTP client.
 */
package isf.util.ftp;

public class UnavailableFTPClientException extends Exception
{
  public UnavailableFTPClientException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
