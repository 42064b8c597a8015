/*
 * Stand-in for isf.util.HTTPConnection of the isf framework: POSTs an XML text to a URL and
 * hands back the answer's stream.
 */
package isf.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HTTPConnection
{
  public InputStream sendRequest(String url, String xml) throws IOException
  {
    HttpURLConnection connection = (HttpURLConnection)new URL(url).openConnection();
    connection.setRequestMethod("POST");
    connection.setDoOutput(true);
    connection.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
    OutputStream out = connection.getOutputStream();
    try
    {
      out.write(xml.getBytes("UTF-8"));
    }
    finally
    {
      out.close();
    }
    return connection.getInputStream();
  }
}
