// Stand-in for the isf framework (isf.servlets), written from its callers.
package isf.servlets;

/**
 * The profile the user works with (attribute {@code profileId} of the request, -1 for none).
 */
public class Profile implements java.io.Serializable
{
  private long id;

  public Profile()
  {
  }

  public Profile(long lId)
  {
    this.id = lId;
  }

  public long getId()
  {
    return id;
  }

  public void setId(long lId)
  {
    this.id = lId;
  }
}
