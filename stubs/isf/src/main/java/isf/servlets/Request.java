// Stand-in for the isf framework (isf.servlets), written from its callers.
package isf.servlets;

/**
 * A request to a service. Its header (the attributes of the root element: method, sessionId,
 * authorityId, user, userName, language, country, profileId) says who calls; the generated
 * request interfaces add getters for its content.
 */
public interface Request
{
  /** The caller as the request names it, plus the IP address it came from. */
  public interface ActiveSession
  {
    User getUser();

    Country getCountry();

    Language getLanguage();

    Profile getProfile();

    Method getMethod();

    String getSessionId();

    String getSessionAuthorityId();

    String getIPAddress();
  }

  User getUser() throws InvalidRequest;

  Country getCountry() throws InvalidRequest;

  Language getLanguage() throws InvalidRequest;

  Profile getProfile() throws InvalidRequest;

  Method getMethod() throws InvalidRequest;

  String getSessionId() throws InvalidRequest;

  String getSessionAuthorityId() throws InvalidRequest;

  /** The request document, or null for a request read as a stream. */
  org.w3c.dom.Document getDocument();

  String getIPAddress();

  void setIPAddress(String strIPAddress);

  ActiveSession getActiveSession() throws InvalidRequest;
}
