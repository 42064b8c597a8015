// Stand-in for the isf framework (isf.servlets), written from its callers.
package isf.servlets;

/**
 * A rule of the business refused the request. It carries a numeric error code (-100 error, 100
 * warning in the callers), the description shown to the user, an optional extended description
 * (a stack trace) and an optional text code. BaseServlet answers it as
 * {@code <error code="errorCode">description</error>}.
 */
public class BusinessRuleException extends Exception
{
  private long errorCode;
  private String errorDescription;
  private String extendedErrorDescription;
  private String code;

  public BusinessRuleException()
  {
    super();
  }

  public BusinessRuleException(String strErrorDescription, long lErrorCode)
  {
    super(strErrorDescription);
    this.errorDescription = strErrorDescription;
    this.errorCode = lErrorCode;
  }

  public BusinessRuleException(long lErrorCode, String strErrorDescription, String strExtendedErrorDescription)
  {
    this(strErrorDescription, lErrorCode);
    this.extendedErrorDescription = strExtendedErrorDescription;
  }

  public long getErrorCode()
  {
    return errorCode;
  }

  public void setErrorCode(long lErrorCode)
  {
    this.errorCode = lErrorCode;
  }

  public String getErrorDescription()
  {
    return errorDescription;
  }

  public void setErrorDescription(String strErrorDescription)
  {
    this.errorDescription = strErrorDescription;
  }

  public String getExtendedErrorDescription()
  {
    return extendedErrorDescription;
  }

  public void setExtendedErrorDescription(String strExtendedErrorDescription)
  {
    this.extendedErrorDescription = strExtendedErrorDescription;
  }

  public String getCode()
  {
    return code;
  }

  public void setCode(String strCode)
  {
    this.code = strCode;
  }
}
