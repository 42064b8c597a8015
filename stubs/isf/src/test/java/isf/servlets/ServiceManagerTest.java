package isf.servlets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;

import javax.servlet.ReadListener;
import javax.servlet.ServletInputStream;
import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.Test;
import org.w3c.dom.Document;

/**
 * The request path: a services file names the service and request class of each method;
 * ServiceManager builds the request from the XML and finds its service, whose result or
 * BusinessRuleException becomes the answer.
 */
public class ServiceManagerTest
{
  public static class EchoRequest extends RequestDOMImp
  {
    public EchoRequest(Document document)
    {
      super(document);
    }
  }

  public static class EchoService implements Service
  {
    public Result execute(Request request) throws Exception
    {
      if (request.getUser().getId() != 540)
      {
        throw new BusinessRuleException("Usuario no autorizado", -100);
      }
      ResultDOMImpl result = new ResultDOMImpl();
      result.setLanguage(request.getLanguage());
      return result;
    }
  }

  /** A service that, as the result structures do, reads the user from an empty session holder. */
  public static class HolderService implements Service
  {
    static Session SESSION = new Session() { protected Session initialValue() { return new Session(); } };

    public Result execute(Request request) throws Exception
    {
      ResultDOMImpl result = new ResultDOMImpl();
      result.setUser(SESSION.getUser());
      return result;
    }
  }

  /** Its services file (a test resource) names NoResultService. */
  public static class NoResultServlet extends BaseServlet
  {
  }

  public static class NoResultService implements Service
  {
    public Result execute(Request request)
    {
      return null;
    }
  }

    private static String answer(ServiceManager manager, String user) throws Exception
  {
    Request request = manager.getRequest("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>"
        + "<content method=\"Echo\" sessionId=\"s\" authorityId=\"a\" user=\"" + user + "\" userName=\"Ana\""
        + " language=\"es\" country=\"ES\" profileId=\"-1\"/>");
    try
    {
      return manager.getServiceFor(request, new Session(request)).execute(request).toString();
    }
    catch (BusinessRuleException ex)
    {
      return BaseServlet.error(ex.getErrorCode(), ex.getErrorDescription());
    }
  }

  @Test
  public void findsTheServiceOfTheMethodAndAnswers() throws Exception
  {
    File services = File.createTempFile("Echo", ".services");
    services.deleteOnExit();
    FileOutputStream out = new FileOutputStream(services);
    out.write(("Echo=" + EchoService.class.getName() + "," + EchoRequest.class.getName() + "\n").getBytes("ISO-8859-1"));
    out.close();
    ServiceManager manager = new ServiceManager(services.toURI().toURL());

    assertTrue(answer(manager, "540").endsWith("<content language=\"es\"/>"));
    assertTrue(answer(manager, "7").endsWith("<error code=\"-100\">Usuario no autorizado</error>"));
  }

  @Test
  public void aResultMadeWhileServingStartsFromTheRequestsSession() throws Exception
  {
    File services = File.createTempFile("Holder", ".services");
    services.deleteOnExit();
    FileOutputStream out = new FileOutputStream(services);
    out.write(("Echo=" + HolderService.class.getName() + "," + EchoRequest.class.getName() + "\n").getBytes("ISO-8859-1"));
    out.close();
    ServiceManager manager = new ServiceManager(services.toURI().toURL());

    assertTrue(answer(manager, "540").endsWith("<content user=\"540\" userName=\"Ana\"/>"));
    assertTrue(answer(manager, "7").endsWith("<content user=\"7\" userName=\"Ana\"/>"));
  }

  @Test
  public void aServiceThatLeavesNoResultIsAnsweredTheEmptyOne() throws Exception
  {
    final ByteArrayInputStream in = new ByteArrayInputStream("<content method=\"None\" user=\"540\"/>".getBytes("UTF-8"));
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    // Unlike a container's ServletInputStream, this one always reports itself ready and ignores
    // any read listener it is given, so no onDataAvailable or onAllDataRead callback is ever made.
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
    NoResultServlet servlet = new NoResultServlet();
    servlet.init();
    // Unlike a container's request and response, these proxies answer only getInputStream and
    // getOutputStream. Every other method gives null, and for a method with a primitive return
    // type that null makes the proxy call throw a NullPointerException instead of returning a
    // value.
    servlet.doPost((HttpServletRequest)Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {HttpServletRequest.class},
                     (p, m, a) -> m.getName().equals("getInputStream") ? sin : null),
                   (HttpServletResponse)Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {HttpServletResponse.class},
                     (p, m, a) -> m.getName().equals("getOutputStream") ? sout : null));
    assertTrue(out.toString("UTF-8"), out.toString("UTF-8").endsWith("<content method=\"None\" profileId=\"-1\" user=\"540\"/>"));
  }
}
