/*
 * Stand-in for the grid operator's es.ree.eemws client library, which no registry serves: puts
 * an XML message by HTTP POST to the end point and returns the answer's body. An answer other
 * than 200 is a ClientException carrying the body, as the caller expects of a rejected message.
 */
package es.ree.eemws.client.put;

import es.ree.eemws.client.common.ClientException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class PutMessage {

    private URL endPoint;

    public void setEndPoint(String url) throws MalformedURLException {
        endPoint = new URL(url);
    }

    public String put(StringBuilder message) throws ClientException {
        try {
            HttpURLConnection conn = (HttpURLConnection) endPoint.openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
            OutputStream out = conn.getOutputStream();
            out.write(message.toString().getBytes("UTF-8"));
            out.close();
            int status = conn.getResponseCode();
            InputStream in = status == HttpURLConnection.HTTP_OK ? conn.getInputStream() : conn.getErrorStream();
            String body = in == null ? "" : read(in);
            if (status != HttpURLConnection.HTTP_OK) {
                throw new ClientException(body);
            }
            return body;
        } catch (IOException e) {
            throw new ClientException(e.getMessage(), e);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) > 0;) {
            buf.write(b, 0, n);
        }
        in.close();
        return buf.toString("UTF-8");
    }
}
