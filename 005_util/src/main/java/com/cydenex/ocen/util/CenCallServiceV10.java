package com.cydenex.ocen.util;

import isf.servlets.InvalidResult;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.Service;
import isf.servlets.ServiceManager;
import isf.servlets.Session;
import isf.util.log.Log;

import java.net.URL;

/**
 * This class allows us to call services by means of Servlets
 * that are defined in the service file found next to the
 * servlet class.
 */
public class CenCallServiceV10 
{
    /**
     * Call a Servlet
     * @param servlet String The servlet name
     * @param xmlInput String The inbound data by means of its XML-oriented 
     *                        definition as a String object
     * @return String The output which is also oriented to XML definitions
     *                and returned as a String object.
     */
    public static String callServiceAsString(String servlet, String xmlInput) 
    {
        return callServiceAsString(servlet,xmlInput,"");
    }

    /**
     * Call a Servlet
     * @param servlet String The servlet name
     * @param xmlInput String The inbound data by means of its XML-oriented 
     *                        definition as a String object
     * @param   strIP String The IP address to send to the servlet
     * @return  String The output which is also oriented to XML definitions
     *                    and returned as a String object.
     */
    public static String callServiceAsString(String servlet, String xmlInput, String strIP) 
    {
      Session session = null;
      String xmlOutput = "";
      URL url =null;
      Service service = null;
      String servletClassName = "";
      // 47 is the character code of '/'. For "/servlet/com.a.B" the class name is "com.a.B"; with
      // no slash lastIndexOf gives -1, the sum is 0 and the whole string is used.
      int posBar=servlet.lastIndexOf(47)+1;
      if (posBar>0)
      {
          servletClassName = servlet.substring(posBar);
      }
      else
      {
          servletClassName =servlet;
      }
      try 
      {
        Class servletClass = Class.forName(servletClassName);
        // The resource name is relative, so it is looked up in the class's own package directory,
        // as the full class name plus ".services".
        url = servletClass.getResource(servletClassName + ".services");
        if (null == url)
          Log.getInstance().trace("Error accesing servlet's service file. Can't find file : " + servletClass + ".services ");
       // A missing file is only traced; ServiceManager then receives a null URL and any exception
       // that follows is caught below.
       ServiceManager serviceManager = new ServiceManager(url);
       Request request = serviceManager.getRequest(xmlInput);
       session = new Session(request.getUser(), request.getCountry(), request.getLanguage(), request.getProfile(),
               request.getMethod(), request.getSessionId(), request.getSessionAuthorityId(), strIP);
       request.setIPAddress(strIP);
       service = serviceManager.getServiceFor(request, session);
       Object obj = service.execute(request);
       // The cast assumes execute returns a Result; anything else raises ClassCastException, which
       // is handled below.
       obj = fillResult((Result)obj,session);
       xmlOutput = ((Result)obj).toString();
      }
      catch (Exception ex) 
      {
        // Every exception is logged and swallowed, so callers receive the empty string set at the
        // start.
        Log.getInstance().error("Error calling service V10"+Exception_helper.getStackTrace(ex));
      }
      return xmlOutput;
    }

    /**
    * Method to put user data into result for user identification
    * @return Result
    * @param result Result
    * @param session Session
    */
    public static Result fillResult(Result result, Session session)
    {
       try
       {
         result.setCountry(session.getCountry());
         result.setLanguage(session.getLanguage());
         result.setMethod(session.getMethod());
         // Identity fields are copied unless the trimmed method name is login or associateProfile;
         // a null method always gets them.
         if (session.getMethod() == null || (!session.getMethod().getMethodName().trim().equals("login") && !session.getMethod().getMethodName().trim().equals("associateProfile")))
         {
            result.setUser(session.getUser());
            result.setProfile(session.getProfile());
            result.setSessionId(session.getSessionId());
            result.setSessionAuthorityId(session.getSessionAuthorityId());
         }
       }
       catch (InvalidResult ex)
       {
            // An InvalidResult stops the remaining setters, yet the partly filled result is still
            // returned.
            Log.getInstance().error(Exception_helper.getStackTrace(ex));
       }
       return result;
    }
    

  /**
   * main method
   * @param args String[]
   */
   public static void main(String[] args)
   {
       
       String servlet = "/servlet/com.cydenex.ocen.bdi.bdm.servlets.CenBdiBdmServlet";
       String ipPrueba = "127.0.0.1";
       
       StringBuffer pruebaBuf = new StringBuffer(1000);
       
       pruebaBuf.append("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>");
       pruebaBuf.append("<content method=\"CenBdmMeasureReadingSession\" sessionId=\" \" authorityId=\"");
       pruebaBuf.append(" \" user=\"540\" userName=\"Ana Lopez Ruiz\" language=\"es\" country");
       pruebaBuf.append("=\"ES\" profileId=\"-1\"><MEASURE_LIST><MEASURE><COD_MEDIDA>20613</COD_MEDIDA>");
       pruebaBuf.append("<FECHA_DESDE>2012-10-01 00:00:00</FECHA_DESDE><FECHA_HASTA>2012-10-02 00:00:00");
       pruebaBuf.append("</FECHA_HASTA></MEASURE></MEASURE_LIST></content>");
       
       String xmlInput = pruebaBuf.toString();       

       Log.getInstance().trace("Input Xml:");
       Log.getInstance().trace(xmlInput);
       // Calls once with an empty IP and once with the loopback address.
       String xmlOutput = callServiceAsString(servlet,xmlInput);
       Log.getInstance().trace("Output Xml:");
       Log.getInstance().trace(xmlOutput);
       xmlOutput = callServiceAsString(servlet,xmlInput,ipPrueba);
       Log.getInstance().trace("Output Xml:");
       Log.getInstance().trace(xmlOutput);
   }
  

}
