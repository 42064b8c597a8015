// Stand-in for the isf framework (isf.servlets), written from its callers.
package isf.servlets;

/**
 * A node the request needs was not found in the streamed document.
 */
public class IncompleteRequestException extends InvalidRequest
{
  public IncompleteRequestException(String message)
  {
    super(message);
  }
}
