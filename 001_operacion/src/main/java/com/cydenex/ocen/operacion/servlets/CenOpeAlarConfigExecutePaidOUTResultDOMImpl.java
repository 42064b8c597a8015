/*
 * Pairs a DOM result document with a freshly built generated structure, mainObject, whose arranger
 * is pointed at the document's root element. The constructors and setDocument all go through
 * initialize, so the structure is rebuilt whenever the document changes. Each session setter first
 * updates the base class and then replaces the structure's Session with a copy in which only the
 * given field differs. setExecute hands its payload to the structure, and validateMandatoryFields
 * runs the arranger's top-level check on it.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.Session;

public class CenOpeAlarConfigExecutePaidOUTResultDOMImpl extends isf.servlets.ResultDOMImpl implements com.cydenex.ocen.operacion.servlets.ICenOpeAlarConfigExecutePaidOUTResult
{
  /**
   * Holds the Execute payload, the Session and the arranger; a new instance replaces it on every
   * call to initialize.
   */
  private com.cydenex.ocen.operacion.servlets.ICenOpeAlarConfigExecutePaidOUTResult.__CenOpeAlarConfigExecutePaidOUT__ mainObject;

  public CenOpeAlarConfigExecutePaidOUTResultDOMImpl() throws isf.servlets.InvalidResult
  {
    super();
    // Runs after the base constructor because initialize reads getDocument() to find the root
    // element.
    this.initialize();
  }
  
  public CenOpeAlarConfigExecutePaidOUTResultDOMImpl(final org.w3c.dom.Document value) throws isf.servlets.InvalidResult
  {
    super(value);
    this.initialize();
  }

  public final void setDocument(final org.w3c.dom.Document value)
  {
    super.setDocument(value);
    // initialize builds a new mainObject, so an Execute payload or session values given before
    // this call are not carried over to the new structure.
    this.initialize();
  }

  private void initialize()
  {
    this.mainObject = new com.cydenex.ocen.operacion.servlets.ICenOpeAlarConfigExecutePaidOUTResult.__CenOpeAlarConfigExecutePaidOUT__();
    // The flags false, true are the reverse of the true, false the request classes pass; the
    // arranger is stored on the structure so validateMandatoryFields can fetch it back.
    final isf.servlets.StructureArrangerDOMImpl theArranger = new isf.servlets.StructureArrangerDOMImpl(this.mainObject,false,true);
    this.mainObject.writeArranger(theArranger);
    // Only the root element is attached; nothing is read from the document into the structure,
    // unlike the request classes that call fillFromNode.
    theArranger.setSourceNode(this.getDocument().getDocumentElement());
  }

  public void setLanguage(isf.servlets.Language value) throws isf.servlets.InvalidResult
  {
    // The base class is updated first, so if it throws InvalidResult the structure's Session stays
    // as it was.
    super.setLanguage(value);
    // All eight Session fields are copied from the current one with the language swapped in; the
    // IP address is only ever copied, since no setter in this class changes it.
    this.mainObject.writeSession(new Session(this.mainObject.readSession().getUser(),this.mainObject.readSession().getCountry(), value, this.mainObject.readSession().getProfile(), this.mainObject.readSession().getMethod(), this.mainObject.readSession().getSessionId(), this.mainObject.readSession().getSessionAuthorityId(), this.mainObject.readSession().getIPAddress()));
  }

  public void setCountry(isf.servlets.Country value) throws isf.servlets.InvalidResult
  {
    super.setCountry(value);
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
    // After setUser(u), for example, the new Session holds u plus the country, language, profile,
    // method, session id, authority id and IP address read from the previous one.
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
    this.mainObject.writeSession(new Session(this.mainObject.readSession().getUser(),this.mainObject.readSession().getCountry(), this.mainObject.readSession().getLanguage(), this.mainObject.readSession().getProfile(), this.mainObject.readSession().getMethod(), this.mainObject.readSession().getSessionId(), value, this.mainObject.readSession().getIPAddress()));
  }

  /**
   * The cast holds because initialize stores a StructureArrangerDOMImpl on the structure; missing
   * or badly formatted top-level fields surface as the two declared exceptions.
   */
  public void validateMandatoryFields() throws isf.servlets.MissingMandatoryFieldException, isf.servlets.InvalidValueFormatException
  {
    ((isf.servlets.StructureArrangerDOMImpl)this.mainObject.readArranger()).validateTopMostStruct();
  }

  public void setExecute(com.cydenex.ocen.operacion.servlets.ICenOpeAlarConfigExecutePaidOUTResult.Execute value) throws isf.servlets.InvalidResult
  {
    // Touches only the structure, not the base class, unlike the session setters.
    this.mainObject.setExecute(value);
  }

}
