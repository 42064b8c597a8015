/*
 * Stand-in for isf.persistence.GcgcCorruptedRegisterException of the isf framework: thrown by the
 * persistence classes when an update or delete finds no row (the register changed since it was
 * read: optimistic lock).
 */
package isf.persistence;

public class GcgcCorruptedRegisterException extends Exception
{
  public GcgcCorruptedRegisterException()
  {
    super();
  }

  public GcgcCorruptedRegisterException(String message)
  {
    super(message);
  }
}
