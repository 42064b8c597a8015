/*
 * Builds the XML result of the state change. initialize attaches a fresh __CenOpePdrCambioEstado__
 * holder to a StructureArrangerDOMImpl whose source node is the document root, and setDesEstado
 * writes into that holder. Each session setter updates the base ResultDOMImpl first and then
 * replaces the holder's Session with a copy that differs in that one field. The two session views
 * stay matched only as long as callers go through these setters.
 */
package com.cydenex.ocen.operacion.servlets;

public
class CenOpePdrCambioEstadoResultDOMImpl extends isf.servlets.ResultDOMImpl implements ICenOpePdrCambioEstadoResult {

  /**
   * A new holder is created on every initialize, so anything set before setDocument is dropped.
   */
  private ICenOpePdrCambioEstadoResult.__CenOpePdrCambioEstado__ mainObject;

  /**
   * The implicit super() has to provide a document, because initialize immediately asks it for its
   * root element.
   */
  public CenOpePdrCambioEstadoResultDOMImpl() throws isf.servlets.InvalidResult {
    initialize();
  }

  public CenOpePdrCambioEstadoResultDOMImpl(org.w3c.dom.Document document) throws isf.servlets.InvalidResult {
    super(document);
    initialize();
  }

  /**
   * Final, so no subclass can re-point the document without resetting the holder and arranger.
   */
  public final void setDocument(org.w3c.dom.Document document) {
    super.setDocument(document);
    initialize();
  }

  private void initialize() {
    mainObject = new __CenOpePdrCambioEstado__();
    // The arranger flags here are false, true, the reverse of the request class. The document root
    // is recorded as a source rather than parsed.
    isf.servlets.StructureArrangerDOMImpl arranger = new isf.servlets.StructureArrangerDOMImpl(mainObject, false, true);
    mainObject.writeArranger(arranger);
    arranger.setSourceNode(getDocument().getDocumentElement());
  }

  /**
   * Every session setter in this class follows this pattern: super first, then a new Session
   * copying seven fields from the holder's current session. An InvalidResult from super leaves the
   * holder's session untouched.
   */
  public void setLanguage(isf.servlets.Language _language) throws isf.servlets.InvalidResult {
    super.setLanguage(_language);
    // All eight readSession calls are argument evaluations, so they complete before writeSession
    // stores the new Session.
    mainObject.writeSession(new isf.servlets.Session(mainObject.readSession().getUser(),
                                                     mainObject.readSession().getCountry(),
                                                     _language,
                                                     mainObject.readSession().getProfile(),
                                                     mainObject.readSession().getMethod(),
                                                     mainObject.readSession().getSessionId(),
                                                     mainObject.readSession().getSessionAuthorityId(),
                                                     mainObject.readSession().getIPAddress()));
  }

  /**
   * Substitutes the country in the second argument. The other fields come from the current
   * session.
   */
  public void setCountry(isf.servlets.Country _country) throws isf.servlets.InvalidResult {
    super.setCountry(_country);
    mainObject.writeSession(new isf.servlets.Session(mainObject.readSession().getUser(),
                                                     _country,
                                                     mainObject.readSession().getLanguage(),
                                                     mainObject.readSession().getProfile(),
                                                     mainObject.readSession().getMethod(),
                                                     mainObject.readSession().getSessionId(),
                                                     mainObject.readSession().getSessionAuthorityId(),
                                                     mainObject.readSession().getIPAddress()));
  }

  /**
   * The method occupies the fifth argument. Only it changes.
   */
  public void setMethod(isf.servlets.Method _method) throws isf.servlets.InvalidResult {
    super.setMethod(_method);
    mainObject.writeSession(new isf.servlets.Session(mainObject.readSession().getUser(),
                                                     mainObject.readSession().getCountry(),
                                                     mainObject.readSession().getLanguage(),
                                                     mainObject.readSession().getProfile(),
                                                     _method,
                                                     mainObject.readSession().getSessionId(),
                                                     mainObject.readSession().getSessionAuthorityId(),
                                                     mainObject.readSession().getIPAddress()));
  }

  /**
   * The user is the first argument, so only the leading field differs from the current session.
   */
  public void setUser(isf.servlets.User _user) throws isf.servlets.InvalidResult {
    super.setUser(_user);
    mainObject.writeSession(new isf.servlets.Session(_user,
                                                     mainObject.readSession().getCountry(),
                                                     mainObject.readSession().getLanguage(),
                                                     mainObject.readSession().getProfile(),
                                                     mainObject.readSession().getMethod(),
                                                     mainObject.readSession().getSessionId(),
                                                     mainObject.readSession().getSessionAuthorityId(),
                                                     mainObject.readSession().getIPAddress()));
  }

  /**
   * The profile sits fourth. It is replaced after the base class has accepted it.
   */
  public void setProfile(isf.servlets.Profile _profile) throws isf.servlets.InvalidResult {
    super.setProfile(_profile);
    mainObject.writeSession(new isf.servlets.Session(mainObject.readSession().getUser(),
                                                     mainObject.readSession().getCountry(),
                                                     mainObject.readSession().getLanguage(),
                                                     _profile,
                                                     mainObject.readSession().getMethod(),
                                                     mainObject.readSession().getSessionId(),
                                                     mainObject.readSession().getSessionAuthorityId(),
                                                     mainObject.readSession().getIPAddress()));
  }

  /**
   * The session id is sixth. The authority id and IP address after it are copied unchanged.
   */
  public void setSessionId(java.lang.String _sessionId) throws isf.servlets.InvalidResult {
    super.setSessionId(_sessionId);
    mainObject.writeSession(new isf.servlets.Session(mainObject.readSession().getUser(),
                                                     mainObject.readSession().getCountry(),
                                                     mainObject.readSession().getLanguage(),
                                                     mainObject.readSession().getProfile(),
                                                     mainObject.readSession().getMethod(),
                                                     _sessionId,
                                                     mainObject.readSession().getSessionAuthorityId(),
                                                     mainObject.readSession().getIPAddress()));
  }

  /**
   * Only the seventh field changes. No setter here can change the IP address, which is always
   * copied forward.
   */
  public void setSessionAuthorityId(java.lang.String _sessionAuthorityId) throws isf.servlets.InvalidResult {
    super.setSessionAuthorityId(_sessionAuthorityId);
    mainObject.writeSession(new isf.servlets.Session(mainObject.readSession().getUser(),
                                                     mainObject.readSession().getCountry(),
                                                     mainObject.readSession().getLanguage(),
                                                     mainObject.readSession().getProfile(),
                                                     mainObject.readSession().getMethod(),
                                                     mainObject.readSession().getSessionId(),
                                                     _sessionAuthorityId,
                                                     mainObject.readSession().getIPAddress()));
  }

  /**
   * The cast is valid because initialize only ever stores a StructureArrangerDOMImpl in the
   * holder.
   */
  public void validateMandatoryFields()
    throws isf.servlets.MissingMandatoryFieldException,
           isf.servlets.InvalidValueFormatException {

    ((isf.servlets.StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
  }

  /**
   * Writes only into the holder, with no super call, unlike the session setters above.
   */
  public void setDesEstado(java.lang.String myDesEstado) throws isf.servlets.InvalidResult {
    mainObject.setDesEstado(myDesEstado);
  }

}
