/*
 * Builds the XML result for the same operation. initialize attaches a fresh
 * __CenOpePdpNuevaVersion__ holder to a StructureArrangerDOMImpl pointed at the document root, and
 * setIdPdp and setCodPdp write values into that holder. Each session setter first updates the base
 * ResultDOMImpl and then rebuilds the holder's Session, so both views carry the same user,
 * country, language, profile, method and session ids. validateMandatoryFields lets the caller
 * check the top-most structure once the values are set.
 */
package com.cydenex.ocen.operacion.servlets;

public
class CenOpePdpNuevaVersionResultDOMImpl extends isf.servlets.ResultDOMImpl implements ICenOpePdpNuevaVersionResult {

  /**
   * Recreated by every initialize, so values set before a setDocument call are lost along with the
   * old holder.
   */
  private ICenOpePdpNuevaVersionResult.__CenOpePdpNuevaVersion__ mainObject;

  /**
   * No document is passed here, so the implicit super() runs first. It has to leave a document in
   * place, because initialize reads its root element.
   */
  public CenOpePdpNuevaVersionResultDOMImpl() throws isf.servlets.InvalidResult {
    initialize();
  }

  public CenOpePdpNuevaVersionResultDOMImpl(org.w3c.dom.Document document) throws isf.servlets.InvalidResult {
    super(document);
    initialize();
  }

  /**
   * Final, so re-pointing the result at a new document always resets both the holder and the
   * arranger.
   */
  public final void setDocument(org.w3c.dom.Document document) {
    super.setDocument(document);
    initialize();
  }

  private void initialize() {
    mainObject = new __CenOpePdpNuevaVersion__();
    // The result side passes false, true. The root is handed to the arranger as its source node
    // rather than filled from, so nothing is read out of the document here.
    isf.servlets.StructureArrangerDOMImpl arranger = new isf.servlets.StructureArrangerDOMImpl(mainObject, false, true);
    mainObject.writeArranger(arranger);
    arranger.setSourceNode(getDocument().getDocumentElement());
  }

  /**
   * Every session setter below follows this pattern. The base class is updated first, then a new
   * Session is built from the holder's current one with only this field swapped. If super throws
   * InvalidResult, writeSession is never reached and the holder's session stays as it was.
   */
  public void setLanguage(isf.servlets.Language _language) throws isf.servlets.InvalidResult {
    super.setLanguage(_language);
    // The argument list calls readSession eight times. All eight reads finish before writeSession
    // runs, so the new Session combines the old fields with the new language.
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
   * Same copy-and-replace as setLanguage, with the country substituted in the second argument
   * position.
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
   * Swaps only the method, which is the fifth Session argument, and carries the other seven fields
   * over.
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
   * The user is the first Session argument. Every other field is copied from the holder's existing
   * session.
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
   * Replaces the profile in the fourth position. The base class is still updated before the
   * holder.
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
   * The session id goes in the sixth position. The session authority id that follows is kept
   * unchanged.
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
   * Replaces the seventh field. No setter in this class replaces the IP address, so it is always
   * carried over from the existing session.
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
   * The cast relies on initialize storing a StructureArrangerDOMImpl, which every initialize call
   * does.
   */
  public void validateMandatoryFields()
    throws isf.servlets.MissingMandatoryFieldException,
           isf.servlets.InvalidValueFormatException {

    ((isf.servlets.StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
  }

  /**
   * Unlike the session setters, setIdPdp and setCodPdp write only into the holder and leave the
   * base result untouched.
   */
  public void setIdPdp(java.lang.Long myIdPdp) throws isf.servlets.InvalidResult {
    mainObject.setIdPdp(myIdPdp);
  }

  public void setCodPdp(java.lang.String myCodPdp) throws isf.servlets.InvalidResult {
    mainObject.setCodPdp(myCodPdp);
  }

}
