// Stand-in for the isf framework (isf.servlets), written from its callers.
package isf.servlets;

/**
 * The method a request asks for (attribute {@code method} of the request); its name selects the
 * service in the servlet's .services file.
 */
public class Method implements java.io.Serializable
{
  private String methodName;

  public Method()
  {
  }

  public Method(String strMethodName)
  {
    this.methodName = strMethodName;
  }

  public String getMethodName()
  {
    return methodName;
  }

  public void setMethodName(String strMethodName)
  {
    this.methodName = strMethodName;
  }
}
