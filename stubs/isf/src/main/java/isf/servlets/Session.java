// Stand-in for the isf framework (isf.servlets), written from its callers.
package isf.servlets;

/**
 * Who calls and how: user, country, language, profile, method, session and authority ids and
 * the caller's IP address. Built from the attributes of the request's root element; structures
 * keep one to convert dates to the user's time zone. A session made empty ({@code new Session()},
 * the holder the structures start with) is a per-thread holder: while a thread serves a request
 * (see ServiceManager.getServiceFor) it answers that request's session, otherwise its
 * initialValue().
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
  private final boolean bHolder;

  /** The session of the request each thread serves. */
  private static final ThreadLocal<Session> SERVED = new ThreadLocal<Session>();

  public Session()
  {
    bHolder = true;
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
    this.bHolder = false;
  }

  /** Marks the session of the request this thread serves from now on (null: none). */
  static void serve(Session session)
  {
    if (session == null)
    {
      SERVED.remove();
    }
    else
    {
      SERVED.set(session);
    }
  }

  /** The session a holder answers on a thread that serves no request: an empty one. */
  protected Session initialValue()
  {
    return new Session();
  }

  /** The session whose values this one answers. */
  private Session current()
  {
    if (!bHolder)
    {
      return this;
    }
    Session served = SERVED.get();
    if (served != null && served != this)
    {
      return served;
    }
    Session initial = initialValue();
    return initial == null || initial.bHolder ? this : initial;
  }

  public User getUser()
  {
    return current().user;
  }

  public Country getCountry()
  {
    return current().country;
  }

  public Language getLanguage()
  {
    return current().language;
  }

  public Profile getProfile()
  {
    return current().profile;
  }

  public Method getMethod()
  {
    return current().method;
  }

  public String getSessionId()
  {
    return current().sessionId;
  }

  public String getSessionAuthorityId()
  {
    return current().sessionAuthorityId;
  }

  public String getIPAddress()
  {
    return current().ipAddress;
  }
}
