// Stand-in for the isf framework (isf.servlets), written from its callers.
package isf.servlets;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The servlet of a part: it reads the POSTed request document, finds the request class and the
 * service of its method in the services file next to the servlet class (see ServiceManager),
 * runs the service and answers, as text/xml in UTF-8, the Result's XML with the caller's header
 * (method, user, language, country, profile, session ids). A service that refuses the request
 * with a BusinessRuleException is answered {@code <error code="errorCode">description</error>};
 * any other failure {@code <error code="-1">message</error>}; a service that leaves no result
 * is answered the empty (header-only) result. A MIMEResult is sent as it writes
 * itself, with its content type. GET is served as POST.
 */
public class BaseServlet extends HttpServlet
{
  private static final Logger LOG = Logger.getLogger(BaseServlet.class.getName());

  private ServiceManager serviceManager;

  public void init() throws ServletException
  {
    URL servicesFile = getClass().getResource(getClass().getName() + ".services");
    if (servicesFile == null)
    {
      throw new ServletException("Services file not found: " + getClass().getName() + ".services");
    }
    try
    {
      serviceManager = new ServiceManager(servicesFile);
    }
    catch (IOException ex)
    {
      throw new ServletException("Can not read " + servicesFile, ex);
    }
  }

  protected void doGet(HttpServletRequest httpRequest, HttpServletResponse httpResponse) throws ServletException, IOException
  {
    doPost(httpRequest, httpResponse);
  }

  protected void doPost(HttpServletRequest httpRequest, HttpServletResponse httpResponse) throws ServletException, IOException
  {
    String answer;
    try
    {
      Request request = serviceManager.getRequest(readAll(httpRequest.getInputStream()));
      request.setIPAddress(httpRequest.getRemoteAddr());
      Session session = new Session(request);
      Result result = serviceManager.getServiceFor(request, session).execute(request);
      if (result == null)
      {
        result = new ResultDOMImpl(); // a service that leaves no result is answered the empty one
      }
      result.setMethod(session.getMethod());
      result.setUser(session.getUser());
      result.setCountry(session.getCountry());
      result.setLanguage(session.getLanguage());
      result.setProfile(session.getProfile());
      result.setSessionId(session.getSessionId());
      result.setSessionAuthorityId(session.getSessionAuthorityId());
      if (result instanceof MIMEResult)
      {
        httpResponse.setContentType(((MIMEResult)result).getContentType() + "; charset=UTF-8");
        ((MIMEResult)result).writeTo(httpResponse.getOutputStream());
        return;
      }
      answer = result.toString();
    }
    catch (BusinessRuleException ex)
    {
      answer = error(ex.getErrorCode(), ex.getErrorDescription());
    }
    catch (Exception ex)
    {
      LOG.log(Level.SEVERE, "Error serving " + getClass().getName(), ex);
      answer = error(-1, ex.toString());
    }
    finally
    {
      Session.serve(null);
    }
    httpResponse.setContentType("text/xml; charset=UTF-8");
    OutputStream out = httpResponse.getOutputStream();
    out.write(answer.getBytes("UTF-8"));
    out.flush();
  }

  /** The answer to a refused request. */
  static String error(long code, String message)
  {
    org.w3c.dom.Document document = ResultDOMImpl.newDocument();
    org.w3c.dom.Element error = document.createElement("error");
    error.setAttribute("code", Long.toString(code));
    error.appendChild(document.createTextNode(message == null ? "" : message));
    document.replaceChild(error, document.getDocumentElement());
    return ContentHeader.toXml(document);
  }

  private static byte[] readAll(InputStream in) throws IOException
  {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    byte[] buffer = new byte[8192];
    for (int n = in.read(buffer); n >= 0; n = in.read(buffer))
    {
      bytes.write(buffer, 0, n);
    }
    return bytes.toByteArray();
  }
}
