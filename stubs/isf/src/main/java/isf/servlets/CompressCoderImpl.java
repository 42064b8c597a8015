// Stand-in for the isf framework (isf.servlets), written from its callers.
package isf.servlets;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Decodes content compressed with zlib (deflate with the zlib header) into text in the
 * character encoding of InternationalizationManager.
 */
public class CompressCoderImpl implements Coder
{
  public String decode(InputStream in, int length) throws UnableToDecodeException
  {
    try
    {
      byte[] compressed = new byte[length];
      new DataInputStream(in).readFully(compressed);
      Inflater inflater = new Inflater();
      inflater.setInput(compressed);
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] buffer = new byte[8192];
      while (!inflater.finished())
      {
        int n = inflater.inflate(buffer);
        if (n == 0 && (inflater.needsInput() || inflater.needsDictionary()))
        {
          throw new UnableToDecodeException("Truncated compressed content");
        }
        out.write(buffer, 0, n);
      }
      inflater.end();
      return out.toString(InternationalizationManager.getInstance().getCharacterEncoding());
    }
    catch (DataFormatException ex)
    {
      throw new UnableToDecodeException(ex.getMessage());
    }
    catch (UnsupportedEncodingException ex)
    {
      throw new UnableToDecodeException(ex.getMessage());
    }
    catch (IOException ex)
    {
      throw new UnableToDecodeException(ex.getMessage());
    }
  }
}
