// Stand-in for the isf framework (isf.servlets), written from its callers.
package isf.servlets;

/**
 * Raised by validateMandatoryFields when a mandatory field or structure has no value.
 */
public class MissingMandatoryFieldException extends Exception
{
  public MissingMandatoryFieldException()
  {
    super();
  }

  public MissingMandatoryFieldException(String message)
  {
    super(message);
  }
}
