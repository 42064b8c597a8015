/*
 * Pairs a DOM result document with a generated structure whose arranger is attached to the
 * document's root element. Both constructors and setDocument call initialize, which replaces the
 * structure each time. The overridden session setters keep two copies in step: the base class
 * first, then the structure's Session, rebuilt with one field replaced and the other seven copied.
 * setConfig passes the Config payload to the structure, and validateMandatoryFields uses the
 * stored arranger to check the top-level fields.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.Session;

public class CenOpeAlarConfigProcesosAutomaticosOUTResultDOMImpl extends isf.servlets.ResultDOMImpl implements com.cydenex.ocen.operacion.servlets.ICenOpeAlarConfigProcesosAutomaticosOUTResult
{
  /**
   * Generated structure carrying the Config payload, the Session and the arranger; initialize
   * swaps in a new one.
   */
  private com.cydenex.ocen.operacion.servlets.ICenOpeAlarConfigProcesosAutomaticosOUTResult.__CenOpeAlarConfigProcesosAutomaticosOUT__ mainObject;

  public CenOpeAlarConfigProcesosAutomaticosOUTResultDOMImpl() throws isf.servlets.InvalidResult
  {
    super();
    this.initialize();
  }
  
  public CenOpeAlarConfigProcesosAutomaticosOUTResultDOMImpl(final org.w3c.dom.Document value) throws isf.servlets.InvalidResult
  {
    super(value);
    // initialize must follow the base constructor because it needs getDocument() to return the
    // document.
    this.initialize();
  }

  public final void setDocument(final org.w3c.dom.Document value)
  {
    super.setDocument(value);
    // The old structure is discarded here, so a Config or session values set before a new document
    // is given are absent from the fresh structure.
    this.initialize();
  }

  private void initialize()
  {
    this.mainObject = new com.cydenex.ocen.operacion.servlets.ICenOpeAlarConfigProcesosAutomaticosOUTResult.__CenOpeAlarConfigProcesosAutomaticosOUT__();
    // Built with the flags false, true, the opposite of the request classes, and registered on the
    // structure so later validation can retrieve it.
    final isf.servlets.StructureArrangerDOMImpl theArranger = new isf.servlets.StructureArrangerDOMImpl(this.mainObject,false,true);
    this.mainObject.writeArranger(theArranger);
    // Attaches the root element without reading its content into the structure, unlike
    // fillFromNode on the request side.
    theArranger.setSourceNode(this.getDocument().getDocumentElement());
  }

  public void setLanguage(isf.servlets.Language value) throws isf.servlets.InvalidResult
  {
    super.setLanguage(value);
    this.mainObject.writeSession(new Session(this.mainObject.readSession().getUser(),this.mainObject.readSession().getCountry(), value, this.mainObject.readSession().getProfile(), this.mainObject.readSession().getMethod(), this.mainObject.readSession().getSessionId(), this.mainObject.readSession().getSessionAuthorityId(), this.mainObject.readSession().getIPAddress()));
  }

  public void setCountry(isf.servlets.Country value) throws isf.servlets.InvalidResult
  {
    // Calling the base class first means an InvalidResult from it leaves the structure's Session
    // untouched.
    super.setCountry(value);
    // Copy-with-one-change: e.g. setCountry(c) yields a Session with the previous user, then c,
    // then the previous language, profile, method, session id, authority id and IP address.
    this.mainObject.writeSession(new Session(this.mainObject.readSession().getUser(),value, this.mainObject.readSession().getLanguage(), this.mainObject.readSession().getProfile(), this.mainObject.readSession().getMethod(), this.mainObject.readSession().getSessionId(), this.mainObject.readSession().getSessionAuthorityId(), this.mainObject.readSession().getIPAddress()));
  }

  public void setMethod(isf.servlets.Method value) throws isf.servlets.InvalidResult
  {
    super.setMethod(value);
    this.mainObject.writeSession(new Session(this.mainObject.readSession().getUser(),this.mainObject.readSession().getCountry(), this.mainObject.readSession().getLanguage(), this.mainObject.readSession().getProfile(), value, this.mainObject.readSession().getSessionId(), this.mainObject.readSession().getSessionAuthorityId(), this.mainObject.readSession().getIPAddress()));
  }

  public void setUser(isf.servlets.User value) throws isf.servlets.InvalidResult
  {
    super.setUser(value);
    this.mainObject.writeSession(new Session(value,this.mainObject.readSession().getCountry(), this.mainObject.readSession().getLanguage(), this.mainObject.readSession().getProfile(), this.mainObject.readSession().getMethod(), this.mainObject.readSession().getSessionId(), this.mainObject.readSession().getSessionAuthorityId(), this.mainObject.readSession().getIPAddress()));
  }

  public void setProfile(isf.servlets.Profile value) throws isf.servlets.InvalidResult
  {
    super.setProfile(value);
    this.mainObject.writeSession(new Session(this.mainObject.readSession().getUser(),this.mainObject.readSession().getCountry(), this.mainObject.readSession().getLanguage(), value, this.mainObject.readSession().getMethod(), this.mainObject.readSession().getSessionId(), this.mainObject.readSession().getSessionAuthorityId(), this.mainObject.readSession().getIPAddress()));
  }

  public void setSessionId(java.lang.String value) throws isf.servlets.InvalidResult
  {
    super.setSessionId(value);
    this.mainObject.writeSession(new Session(this.mainObject.readSession().getUser(),this.mainObject.readSession().getCountry(), this.mainObject.readSession().getLanguage(), this.mainObject.readSession().getProfile(), this.mainObject.readSession().getMethod(), value, this.mainObject.readSession().getSessionAuthorityId(), this.mainObject.readSession().getIPAddress()));
  }

  public void setSessionAuthorityId(java.lang.String value) throws isf.servlets.InvalidResult
  {
    super.setSessionAuthorityId(value);
    // The IP address keeps its previous value in every rebuilt Session, as no setter here replaces
    // it.
    this.mainObject.writeSession(new Session(this.mainObject.readSession().getUser(),this.mainObject.readSession().getCountry(), this.mainObject.readSession().getLanguage(), this.mainObject.readSession().getProfile(), this.mainObject.readSession().getMethod(), this.mainObject.readSession().getSessionId(), value, this.mainObject.readSession().getIPAddress()));
  }

  /**
   * The cast relies on initialize having stored a StructureArrangerDOMImpl; failures come back as
   * a missing-field or value-format exception.
   */
  public void validateMandatoryFields() throws isf.servlets.MissingMandatoryFieldException, isf.servlets.InvalidValueFormatException
  {
    ((isf.servlets.StructureArrangerDOMImpl)this.mainObject.readArranger()).validateTopMostStruct();
  }

  public void setConfig(com.cydenex.ocen.operacion.servlets.ICenOpeAlarConfigProcesosAutomaticosOUTResult.Config value) throws isf.servlets.InvalidResult
  {
    // Stored only in the structure; the base class is not told.
    this.mainObject.setConfig(value);
  }

}
