// Stand-in for the isf framework (isf.servlets), written from its callers.
package isf.servlets;

/**
 * The answer of a service. Its header repeats the caller's (attributes of the root element, as
 * in the request); the generated result interfaces add setters for its content. toString gives
 * the XML text of the result.
 */
public interface Result
{
  void setUser(User user) throws InvalidResult;

  void setCountry(Country country) throws InvalidResult;

  void setLanguage(Language language) throws InvalidResult;

  void setProfile(Profile profile) throws InvalidResult;

  void setMethod(Method method) throws InvalidResult;

  void setSessionId(String sessionId) throws InvalidResult;

  void setSessionAuthorityId(String sessionAuthorityId) throws InvalidResult;
}
