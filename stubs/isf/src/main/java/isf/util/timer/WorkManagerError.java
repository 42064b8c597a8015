/*
 * Stand-in for isf.util.timer.WorkManagerError of the isf framework: no work manager can be had
 * under the name asked for.
 */
package isf.util.timer;

public class WorkManagerError extends Error
{
  public WorkManagerError(String message)
  {
    super(message);
  }
}
