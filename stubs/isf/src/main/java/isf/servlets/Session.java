// Stand-in for the isf framework (isf.servlets), written from its callers.
package isf.servlets;

/**
 * Who calls and how: user, country, language, profile, method, session and authority ids and
 * the caller's IP address. Built from the attributes of the request's root element; structures
 * keep one to convert dates to the user's time zone.
 */
public class Session implements Request.ActiveSession, java.io.Serializable
{
  private User user;
  private Country country;
  private Language language;
  private Profile profile;
  private Method method;
  private String sessionId;
  private String sessionAuthorityId;
  private String ipAddress;

  public Session()
  {
  }

  public Session(User user, Country country, Language language, Profile profile, Method method)
  {
    this(user, country, language, profile, method, null, null, null);
  }

  /** The session a request names, with the IP address it came from. */
  public Session(Request request) throws InvalidRequest
  {
    this(request.getUser(), request.getCountry(), request.getLanguage(), request.getProfile(), request.getMethod(),
         request.getSessionId(), request.getSessionAuthorityId(), request.getIPAddress());
  }

  public Session(User user, Country country, Language language, Profile profile, Method method,
                 String sessionId, String sessionAuthorityId, String ipAddress)
  {
    this.user = user;
    this.country = country;
    this.language = language;
    this.profile = profile;
    this.method = method;
    this.sessionId = sessionId;
    this.sessionAuthorityId = sessionAuthorityId;
    this.ipAddress = ipAddress;
  }

  /** The session a holder starts with before one is written to it: an empty one. */
  protected Session initialValue()
  {
    return new Session();
  }

  public User getUser()
  {
    return user;
  }

  public Country getCountry()
  {
    return country;
  }

  public Language getLanguage()
  {
    return language;
  }

  public Profile getProfile()
  {
    return profile;
  }

  public Method getMethod()
  {
    return method;
  }

  public String getSessionId()
  {
    return sessionId;
  }

  public String getSessionAuthorityId()
  {
    return sessionAuthorityId;
  }

  public String getIPAddress()
  {
    return ipAddress;
  }
}
