// Stand-in for the isf framework (isf.servlets.gcss), written from its callers.
package isf.servlets.gcss;

import java.io.IOException;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import isf.db.Pool;
import isf.servlets.RequestDOMImp;
import isf.servlets.ResultDOMImpl;
import isf.servlets.User;
import isf.xml.DOMHelper;

/**
 * The framework's session (login) servlet. Method {@code login}: the {@code credentials} element
 * carries the attributes {@code login} and {@code password}; the user of that login name in
 * GCSS_USER (default pool profile; its PASSWORD, where one is stored, must match) gets a new
 * session, answered with the request's header (method, language, country), the user and the new
 * session and authority ids, also as the child elements {@code userId}, {@code userName},
 * {@code sessionId} and {@code authorityId}. Method {@code logoff} closes the session its header
 * names. A refused request is answered {@code <error code="-1">message</error>}.
 */
public class SessionServlet extends HttpServlet
{
  /** The open sessions: session id to user id. */
  private final Map<String, Long> sessions = new ConcurrentHashMap<String, Long>();

  protected void doGet(HttpServletRequest httpRequest, HttpServletResponse httpResponse) throws IOException
  {
    doPost(httpRequest, httpResponse);
  }

  protected void doPost(HttpServletRequest httpRequest, HttpServletResponse httpResponse) throws IOException
  {
    String answer;
    try
    {
      RequestDOMImp request = new RequestDOMImp(DOMHelper.inputStreamToDOM(httpRequest.getInputStream()));
      String method = request.getMethod() == null ? null : request.getMethod().getMethodName();
      ResultDOMImpl result = new ResultDOMImpl();
      result.setMethod(request.getMethod());
      result.setLanguage(request.getLanguage());
      result.setCountry(request.getCountry());
      if ("login".equals(method))
      {
        Element credentials = (Element)DOMHelper.getNodeByKey(request.getDocument(), "credentials");
        User user = credentials == null ? null : user(credentials.getAttribute("login"), credentials.getAttribute("password"));
        if (user == null)
        {
          throw new IllegalArgumentException("Invalid login or password");
        }
        String sessionId = UUID.randomUUID().toString();
        String authorityId = httpRequest.getServerName() + ":" + httpRequest.getServerPort() + httpRequest.getContextPath();
        sessions.put(sessionId, Long.valueOf(user.getId()));
        result.setUser(user);
        result.setSessionId(sessionId);
        result.setSessionAuthorityId(authorityId);
        Document document = result.getDocument();
        append(document, "userId", Long.toString(user.getId()));
        append(document, "userName", user.getName());
        append(document, "sessionId", sessionId);
        append(document, "authorityId", authorityId);
      }
      else if ("logoff".equals(method))
      {
        if (request.getSessionId() == null || sessions.remove(request.getSessionId()) == null)
        {
          throw new IllegalArgumentException("No open session '" + request.getSessionId() + "'");
        }
        result.setUser(request.getUser());
      }
      else
      {
        throw new IllegalArgumentException("No service for method '" + method + "'");
      }
      answer = result.toString();
    }
    catch (Exception ex)
    {
      Document document = DOMHelper.stringToDOM("<error code=\"-1\"/>");
      document.getDocumentElement().appendChild(document.createTextNode(String.valueOf(ex.getMessage())));
      answer = DOMHelper.getDocumentXML(document);
    }
    httpResponse.setContentType("text/xml; charset=UTF-8");
    OutputStream out = httpResponse.getOutputStream();
    out.write(answer.getBytes("UTF-8"));
    out.flush();
  }

  /** The user of this login name and password, or null. */
  private static User user(String login, String password) throws Exception
  {
    Pool pool = Pool.getInstance();
    Connection conn = pool.getConnection();
    try
    {
      PreparedStatement ps = conn.prepareStatement("SELECT USER_ID, NAME, PASSWORD FROM GCSS_USER WHERE LOGIN_NAME = ?");
      try
      {
        ps.setString(1, login);
        ResultSet rs = ps.executeQuery();
        if (!rs.next() || (rs.getString("PASSWORD") != null && !rs.getString("PASSWORD").equals(password)))
        {
          return null;
        }
        return new User(rs.getLong("USER_ID"), rs.getString("NAME"));
      }
      finally
      {
        ps.close();
      }
    }
    finally
    {
      pool.freeConnection(conn);
    }
  }

  private static void append(Document document, String name, String value)
  {
    Element element = document.createElement(name);
    element.appendChild(document.createTextNode(value == null ? "" : value));
    document.getDocumentElement().appendChild(element);
  }
}
