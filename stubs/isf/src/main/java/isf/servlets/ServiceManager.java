// Stand-in for the isf framework (isf.servlets), written from its callers.
package isf.servlets;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

/**
 * Finds the Request class and the Service of each method of a servlet. It reads the servlet's
 * services file, a properties resource next to the servlet class named after its full name
 * ({@code getResource(servletClass.getName() + ".services")}), one line per method:
 * {@code MethodName=fully.qualified.ServiceClass,fully.qualified.RequestClass}. The request
 * class is built from the request document, through a constructor taking an
 * org.w3c.dom.Document or, for streamed requests, a Session and an InputStream.
 */
public class ServiceManager
{
  private final Properties services = new Properties();

  public ServiceManager(URL servicesFile) throws IOException
  {
    InputStream in = servicesFile.openStream();
    try
    {
      services.load(in);
    }
    finally
    {
      in.close();
    }
  }

  /** The request the XML text asks for, built by the Request class of its method. */
  public Request getRequest(String xml) throws InvalidRequest
  {
    return getRequest(xml.getBytes(java.nio.charset.StandardCharsets.UTF_8), true);
  }

  /** The request the XML document in these bytes asks for (encoding as its declaration says). */
  public Request getRequest(byte[] xml) throws InvalidRequest
  {
    return getRequest(xml, false);
  }

  private Request getRequest(byte[] xml, boolean bText) throws InvalidRequest
  {
    Document document;
    try
    {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      org.xml.sax.InputSource source = bText
          ? new org.xml.sax.InputSource(new java.io.StringReader(new String(xml, java.nio.charset.StandardCharsets.UTF_8)))
          : new org.xml.sax.InputSource(new ByteArrayInputStream(xml));
      document = factory.newDocumentBuilder().parse(source);
    }
    catch (Exception ex)
    {
      throw new InvalidRequest("The request is not an XML document: " + ex.getMessage());
    }
    String methodName = document.getDocumentElement().getAttribute(ContentHeader.METHOD);
    Class requestClass = classFor(methodName, 1);
    try
    {
      try
      {
        Constructor constructor = requestClass.getConstructor(new Class[] {Document.class});
        return (Request)constructor.newInstance(new Object[] {document});
      }
      catch (NoSuchMethodException ex)
      {
        Constructor constructor = requestClass.getConstructor(new Class[] {Session.class, InputStream.class});
        Session session = (Session)new RequestDOMImp(document).getActiveSession();
        return (Request)constructor.newInstance(new Object[] {session, new ByteArrayInputStream(xml)});
      }
    }
    catch (InvocationTargetException ex)
    {
      Throwable cause = ex.getTargetException();
      if (cause instanceof InvalidRequest)
      {
        throw (InvalidRequest)cause;
      }
      throw new InvalidRequest("Invalid request for method '" + methodName + "': " + cause.getMessage());
    }
    catch (InvalidRequest ex)
    {
      throw ex;
    }
    catch (Exception ex)
    {
      throw new InvalidRequest("Can not build the request of method '" + methodName + "': " + ex);
    }
  }

  /**
   * A new instance of the Service of the request's method; this thread serves the session from
   * now on (the empty sessions of the results it makes answer it).
   */
  public Service getServiceFor(Request request, Session session) throws InvalidRequest
  {
    Session.serve(session);
    String methodName = request.getMethod().getMethodName();
    try
    {
      return (Service)classFor(methodName, 0).newInstance();
    }
    catch (InvalidRequest ex)
    {
      throw ex;
    }
    catch (Exception ex)
    {
      throw new InvalidRequest("Can not build the service of method '" + methodName + "': " + ex);
    }
  }

  /** Class number i (0 the service, 1 the request) of the method's line. */
  private Class classFor(String methodName, int i) throws InvalidRequest
  {
    String line = services.getProperty(methodName == null ? "" : methodName);
    String[] classes = line == null ? new String[0] : line.split(",");
    if (classes.length != 2)
    {
      throw new InvalidRequest("No service for method '" + methodName + "'");
    }
    try
    {
      return Class.forName(classes[i].trim());
    }
    catch (ClassNotFoundException ex)
    {
      throw new InvalidRequest("Class not found for method '" + methodName + "': " + classes[i].trim());
    }
  }
}
