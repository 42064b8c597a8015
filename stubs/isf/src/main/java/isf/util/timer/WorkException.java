/*
 * Stand-in for isf.util.timer.WorkException of the isf framework: a work could not be scheduled.
 */
package isf.util.timer;

public class WorkException extends Exception
{
  public WorkException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
