/*
 * Stand-in for isf.util.GcqsQuerySystemException of the isf framework: the error of the query
 * system (GcqsQuerySystem and the IExecutorMethod classes), with a numeric code (1 wrong number of
 * arguments, 6 argument blocks and queries do not match, 11/12 array/primitive expected,
 * 19 empty array, -1 SQL error, -2 other error, ...) and a message.
 */
package isf.util;

public class GcqsQuerySystemException extends Exception
{
  private final long code;

  public GcqsQuerySystemException(long code, String message)
  {
    super(message);
    this.code = code;
  }

  public long getCode()
  {
    return code;
  }

  public String getDescription()
  {
    return getMessage();
  }

  public String toString()
  {
    return getClass().getName() + ": [" + code + "] " + getMessage();
  }
}
