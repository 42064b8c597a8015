// Stand-in for the isf framework (isf.servlets), written from its callers.
package isf.servlets;

/**
 * A request whose content can not be read: a field that must be there is absent, an instance
 * index is out of range or the document does not match the request.
 */
public class InvalidRequest extends Exception
{
  public InvalidRequest()
  {
    super();
  }

  public InvalidRequest(String message)
  {
    super(message);
  }
}
