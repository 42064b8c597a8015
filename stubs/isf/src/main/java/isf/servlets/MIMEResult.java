// Stand-in for the isf framework (isf.servlets), written from its callers.
package isf.servlets;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A result sent as it is built, with its own content type, rather than held as a document.
 */
public interface MIMEResult extends Result
{
  String getContentType();

  /** Writes the result, in UTF-8 for text. */
  void writeTo(OutputStream out) throws IOException;
}
