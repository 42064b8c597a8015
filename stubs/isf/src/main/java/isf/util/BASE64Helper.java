/*
 * Stand-in for isf.util.BASE64Helper of the isf framework: Base64 decoding (MIME form, so line
 * breaks in the text are allowed).
 */
package isf.util;

import java.io.IOException;
import java.util.Base64;

public class BASE64Helper
{
  private BASE64Helper()
  {
  }

  public static byte[] decode(byte[] encoded) throws IOException
  {
    try
    {
      return Base64.getMimeDecoder().decode(encoded);
    }
    catch (IllegalArgumentException e)
    {
      throw new IOException("Base64 incorrecto: " + e.getMessage());
    }
  }

  /** Decodifica el texto y lo devuelve como texto UTF-8. */
  public static String decode(String encoded) throws IOException
  {
    return new String(decode(encoded.getBytes("US-ASCII")), "UTF-8");
  }
}
