/*
 * Stand-in for isf.domain.gcqs.NameNotFoundException of the isf framework: thrown by an
 * IExecutorMethod when asked for the result set of a query it does not run (code 13). Unchecked:
 * callers of getResultSet need not catch it.
 */
package isf.domain.gcqs;

public class NameNotFoundException extends RuntimeException
{
  private final long code;

  public NameNotFoundException(long code, String name)
  {
    super("Name not found: " + name);
    this.code = code;
  }

  public long getCode()
  {
    return code;
  }
}
