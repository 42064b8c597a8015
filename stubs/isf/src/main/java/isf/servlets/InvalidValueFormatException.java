// Stand-in for the isf framework (isf.servlets), written from its callers.
package isf.servlets;

/**
 * Raised when the text of a field is not in the form its ExchangeVariable reads.
 */
public class InvalidValueFormatException extends Exception
{
  public InvalidValueFormatException()
  {
    super();
  }

  public InvalidValueFormatException(String message)
  {
    super(message);
  }
}
