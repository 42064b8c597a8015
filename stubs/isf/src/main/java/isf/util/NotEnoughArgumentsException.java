/*
 * Stand-in for isf.util.NotEnoughArgumentsException of the isf framework: thrown by
 * isf.domain.gcqs.PatternTemplateSQL.getCompleteForm when a placeholder of the template has no
 * value.
 */
package isf.util;

public class NotEnoughArgumentsException extends Exception
{
  public NotEnoughArgumentsException(String message)
  {
    super(message);
  }
}
