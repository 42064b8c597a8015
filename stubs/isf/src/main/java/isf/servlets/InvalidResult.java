// Stand-in for the isf framework (isf.servlets), written from its callers.
package isf.servlets;

/**
 * A result that can not be built: a value of a type its field does not hold, an instance index
 * out of range.
 */
public class InvalidResult extends Exception
{
  public InvalidResult()
  {
    super();
  }

  public InvalidResult(String message)
  {
    super(message);
  }
}
