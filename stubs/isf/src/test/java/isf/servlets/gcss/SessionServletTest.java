package isf.servlets.gcss;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;
import java.sql.Connection;

import javax.servlet.ReadListener;
import javax.servlet.ServletInputStream;
import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.Test;
import org.w3c.dom.Document;

import isf.db.DbSettings;
import isf.db.Pool;
import isf.xml.DOMHelper;

/** The login and logoff of CenBdiShpReadingsRequestBatch, against a user of GCSS_USER. */
public class SessionServletTest
{
  private static Document post(SessionServlet servlet, String xml) throws Exception
  {
    final ByteArrayInputStream in = new ByteArrayInputStream(xml.getBytes("UTF-8"));
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    // Unlike a container's ServletInputStream, this one always reports itself ready and never
    // calls the read listener it is given.
    final ServletInputStream sin = new ServletInputStream() {
      public int read() { return in.read(); }
      public boolean isFinished() { return in.available() == 0; }
      public boolean isReady() { return true; }
      public void setReadListener(ReadListener listener) { }
    };
    final ServletOutputStream sout = new ServletOutputStream() {
      public void write(int b) { out.write(b); }
      public boolean isReady() { return true; }
      public void setWriteListener(WriteListener listener) { }
    };
    // Apart from the stream, this request proxy answers only getServerPort and getServerName, each
    // with a fixed value, and every other method gives an empty string. Because of that, a method
    // whose return type is not String, such as one returning int or boolean, fails inside the
    // proxy with a ClassCastException. The port is returned as an Integer for the same reason.
    HttpServletRequest request = (HttpServletRequest)Proxy.newProxyInstance(SessionServletTest.class.getClassLoader(),
        new Class[] {HttpServletRequest.class}, (p, m, a) -> m.getName().equals("getInputStream") ? sin
            : m.getName().equals("getServerPort") ? Integer.valueOf(8080) : m.getName().equals("getServerName") ? "localhost" : "");
    // Unlike a container's response, this proxy answers only getOutputStream. Every other method
    // gives null, so status codes and headers set on it are dropped.
    HttpServletResponse response = (HttpServletResponse)Proxy.newProxyInstance(SessionServletTest.class.getClassLoader(),
        new Class[] {HttpServletResponse.class}, (p, m, a) -> m.getName().equals("getOutputStream") ? sout : null);
    servlet.doPost(request, response);
    return DOMHelper.stringToDOM(out.toString("UTF-8"));
  }

  @Test
  public void logsInWithTheUsersPasswordAndLogsOff() throws Exception
  {
    DbSettings.install();
    Connection conn = Pool.getInstance().getConnection();
    conn.createStatement().execute("CREATE TABLE IF NOT EXISTS GCSS_USER (USER_ID NUMBER, NAME VARCHAR2(40), LOGIN_NAME VARCHAR2(40), PASSWORD VARCHAR2(40))");
    conn.createStatement().execute("INSERT INTO GCSS_USER VALUES (540, 'Ana', 'ana', 'secreta')");
    conn.commit();
    Pool.getInstance().freeConnection(conn);
    SessionServlet servlet = new SessionServlet();
    String header = "<content method=\"%s\" user=\"-1\" userName=\"-1\" language=\"es\" country=\"ES\"%s>%s</content>";

    assertEquals("error", post(servlet, String.format(header, "login", "", "<credentials login=\"ana\" password=\"otra\"/>")).getDocumentElement().getNodeName());
    Document login = post(servlet, String.format(header, "login", "", "<credentials login=\"ana\" password=\"secreta\"/>"));
    assertEquals("540", DOMHelper.getValueFromNode(login, "userId"));
    assertEquals("Ana", DOMHelper.getValueFromNode(login, "userName"));
    assertEquals("es", login.getDocumentElement().getAttribute("language"));
    String session = " sessionId=\"" + DOMHelper.getValueFromNode(login, "sessionId") + "\"";
    assertEquals("content", post(servlet, String.format(header, "logoff", session, "")).getDocumentElement().getNodeName());
    assertEquals("error", post(servlet, String.format(header, "logoff", session, "")).getDocumentElement().getNodeName());
  }
}
