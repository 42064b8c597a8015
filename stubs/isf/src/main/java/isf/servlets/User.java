// Stand-in for the isf framework (isf.servlets), written from its callers.
package isf.servlets;

/**
 * The user a request comes from: its numeric id (attribute {@code user} of the request) and its
 * name (attribute {@code userName}). Its text form is its id.
 */
public class User implements java.io.Serializable
{
  private long id;
  private String name;

  public User()
  {
  }

  public User(long lId)
  {
    this.id = lId;
  }

  public User(long lId, String strName)
  {
    this.id = lId;
    this.name = strName;
  }

  public long getId()
  {
    return id;
  }

  public void setId(long lId)
  {
    this.id = lId;
  }

  public String getName()
  {
    return name;
  }

  public void setName(String strName)
  {
    this.name = strName;
  }

  public String toString()
  {
    return Long.toString(id);
  }
}
