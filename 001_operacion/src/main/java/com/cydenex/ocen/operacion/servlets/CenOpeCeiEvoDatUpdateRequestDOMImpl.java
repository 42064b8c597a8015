/*
 * Reads the fields of an update request from an XML DOM document and returns them through typed
 * getters. The constructor and setDocument both run initialize, which builds a fresh holder and
 * attaches a StructureArrangerDOMImpl to it. It passes the document's root element to fillFromNode
 * and then stores a Session built from the active session. Each getter returns the holder's value
 * as it is, and each exists method pairs with one getter. validateMandatoryFields is a separate
 * call; initialize never runs it.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.RequestDOMImp;
import isf.servlets.Session;
import isf.servlets.StructureArrangerDOMImpl;

import java.util.Date;

import org.w3c.dom.Document;

public class CenOpeCeiEvoDatUpdateRequestDOMImpl 
  extends RequestDOMImp  
  implements ICenOpeCeiEvoDatUpdateRequest {

  /**
   * Holds the parsed fields and is replaced on every initialize, so values read from an earlier
   * document are not kept here.
   */
  private ICenOpeCeiEvoDatUpdateRequest.__CenOpeCeiEvoDatUpdate__ mainObject;

  public CenOpeCeiEvoDatUpdateRequestDOMImpl(Document doc) {
    super(doc);
    initialize();
  }

  /**
   * Final, so a subclass cannot skip the re-initialization. The holder is rebuilt after the
   * superclass stores the new document, because initialize reads the root element through
   * getDocument.
   */
  public final void setDocument(Document doc) {
    super.setDocument(doc);
    initialize();
  }
  
  private void initialize() {
    mainObject = new ICenOpeCeiEvoDatUpdateRequest.__CenOpeCeiEvoDatUpdate__();
    try {
      StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
      mainObject.writeArranger(arranger);
      // Filling comes before the session is written. If a value fails its format check,
      // InvalidValueFormatException leaves here and no Session is stored.
      arranger.fillFromNode(this.getDocument().getDocumentElement());
      Request.ActiveSession activeSession=this.getActiveSession();
      // Copies the eight active-session values into a new Session kept on the same holder the
      // getters read.
      mainObject.writeSession(new Session(activeSession.getUser(), 
        activeSession.getCountry(), activeSession.getLanguage(), activeSession.getProfile(), 
        activeSession.getMethod(), activeSession.getSessionId(), activeSession.getSessionAuthorityId(), activeSession.getIPAddress()));
    } catch (InvalidValueFormatException ex) {
      // Checked failures from parsing or from getActiveSession are rethrown unchecked with the
      // original exception as cause, so the constructor and setDocument declare no exceptions.
      throw new RuntimeException(ex);
    } catch (InvalidRequest ex) {
      throw new RuntimeException(ex);
    }  
  }

  /**
   * The cast holds because initialize always installs a StructureArrangerDOMImpl. Missing-field
   * and format errors surface only when a caller invokes this method.
   */
  public void validateMandatoryFields() 
    throws MissingMandatoryFieldException, 
           InvalidValueFormatException {
    ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
  }

  public Long getIdEvoDat() 
    throws InvalidRequest {
    return mainObject.getIdEvoDat();
  }
  
  /**
   * Returns false both when the value is null and when the getter throws InvalidRequest, so a
   * caller cannot tell an absent field from an unreadable one. Every other exists method in this
   * class follows the same pattern.
   */
  public boolean existsIdEvoDat() {
    try {
      return getIdEvoDat()!=null;
    } catch (InvalidRequest ex) {
      return false;
    }  
  }  

  public Long getOptimistLock() 
    throws InvalidRequest {
    return mainObject.getOptimistLock();
  }
  
  public boolean existsOptimistLock() {
    try {
      return getOptimistLock()!=null;
    } catch (InvalidRequest ex) {
      return false;
    }  
  }  

  public Date getFecIniRepTs() 
    throws InvalidRequest {
    return mainObject.getFecIniRepTs();
  }
  
  public boolean existsFecIniRepTs() {
    try {
      return getFecIniRepTs()!=null;
    } catch (InvalidRequest ex) {
      return false;
    }  
  }  

  public Date getFecFinRepTs() 
    throws InvalidRequest {
    return mainObject.getFecFinRepTs();
  }
  
  public boolean existsFecFinRepTs() {
    try {
      return getFecFinRepTs()!=null;
    } catch (InvalidRequest ex) {
      return false;
    }  
  }  

  public Long getIdParTip1() 
    throws InvalidRequest {
    return mainObject.getIdParTip1();
  }
  
  public boolean existsIdParTip1() {
    try {
      return getIdParTip1()!=null;
    } catch (InvalidRequest ex) {
      return false;
    }  
  }  

  public Long getIdPar1() 
    throws InvalidRequest {
    return mainObject.getIdPar1();
  }
  
  public boolean existsIdPar1() {
    try {
      return getIdPar1()!=null;
    } catch (InvalidRequest ex) {
      return false;
    }  
  }  

  public Boolean getFlgCos1() 
    throws InvalidRequest {
    return mainObject.getFlgCos1();
  }
  
  public boolean existsFlgCos1() {
    try {
      return getFlgCos1()!=null;
    } catch (InvalidRequest ex) {
      return false;
    }  
  }  

  public Long getIdParTip2() 
    throws InvalidRequest {
    return mainObject.getIdParTip2();
  }
  
  public boolean existsIdParTip2() {
    try {
      return getIdParTip2()!=null;
    } catch (InvalidRequest ex) {
      return false;
    }  
  }  

  public Long getIdPar2() 
    throws InvalidRequest {
    return mainObject.getIdPar2();
  }
  
  public boolean existsIdPar2() {
    try {
      return getIdPar2()!=null;
    } catch (InvalidRequest ex) {
      return false;
    }  
  }  

  public Boolean getFlgCos2() 
    throws InvalidRequest {
    return mainObject.getFlgCos2();
  }
  
  public boolean existsFlgCos2() {
    try {
      return getFlgCos2()!=null;
    } catch (InvalidRequest ex) {
      return false;
    }  
  }  
  
}
