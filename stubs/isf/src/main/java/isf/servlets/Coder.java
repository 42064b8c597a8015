// Stand-in for the isf framework (isf.servlets), written from its callers.
package isf.servlets;

import java.io.InputStream;

/**
 * Turns the coded content a client sends (for instance a compressed file) back into text.
 */
public interface Coder
{
  /** Decodes the next {@code length} bytes of the stream. */
  String decode(InputStream in, int length) throws UnableToDecodeException;

  public static class UnableToDecodeException extends Exception
  {
    public UnableToDecodeException(String message)
    {
      super(message);
    }
  }
}
