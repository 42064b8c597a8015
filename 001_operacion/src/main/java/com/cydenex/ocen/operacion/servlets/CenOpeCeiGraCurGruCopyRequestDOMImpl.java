/*
 * Reads a copy request from an XML DOM document and returns its fields through typed getters: the
 * structures DatOri and DatDes, three Boolean values and a String key. initialize builds a new
 * holder, fills it from the root element, then attaches a Session taken from the active session.
 * Each getter reads from that holder. Each exists method answers false for a null value or for an
 * InvalidRequest.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.RequestDOMImp;
import isf.servlets.Session;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeCeiGraCurGruCopyRequestDOMImpl 
  extends RequestDOMImp  
  implements ICenOpeCeiGraCurGruCopyRequest {

  /**
   * Replaced on each initialize, so the getters always read the holder built from the most recent
   * document.
   */
  private ICenOpeCeiGraCurGruCopyRequest.__CenOpeCeiGraCurGruCopy__ mainObject;

  public CenOpeCeiGraCurGruCopyRequestDOMImpl(Document doc) {
    super(doc);
    initialize();
  }

  /**
   * Rebuilds the holder after the new document is stored. It is final so that an override cannot
   * bypass the rebuild.
   */
  public final void setDocument(Document doc) {
    super.setDocument(doc);
    initialize();
  }
  
  private void initialize() {
    mainObject = new ICenOpeCeiGraCurGruCopyRequest.__CenOpeCeiGraCurGruCopy__();
    try {
      StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
      mainObject.writeArranger(arranger);
      arranger.fillFromNode(this.getDocument().getDocumentElement());
      // The session is taken only after filling succeeds; if fillFromNode throws, no Session is
      // stored.
      Request.ActiveSession activeSession=this.getActiveSession();
      mainObject.writeSession(new Session(activeSession.getUser(), 
        activeSession.getCountry(), activeSession.getLanguage(), activeSession.getProfile(), 
        activeSession.getMethod(), activeSession.getSessionId(), activeSession.getSessionAuthorityId(), activeSession.getIPAddress()));
    } catch (InvalidValueFormatException ex) {
      // Both checked failures are rethrown as RuntimeException with the cause kept.
      throw new RuntimeException(ex);
    } catch (InvalidRequest ex) {
      throw new RuntimeException(ex);
    }  
  }

  public void validateMandatoryFields() 
    throws MissingMandatoryFieldException, 
           InvalidValueFormatException {
    ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
  }

  public ICenOpeCeiGraCurGruCopyRequest.DatOri getDatOri() 
    throws InvalidRequest {
    return mainObject.getDatOri();
  }
  
  /**
   * Returns false both for a null structure and for an InvalidRequest, so an absent value and an
   * unreadable one look the same.
   */
  public boolean existsDatOri() {
    try {
      return getDatOri()!=null;
    } catch (InvalidRequest ex) {
      return false;
    }  
  }  

  public ICenOpeCeiGraCurGruCopyRequest.DatDes getDatDes() 
    throws InvalidRequest {
    return mainObject.getDatDes();
  }
  
  public boolean existsDatDes() {
    try {
      return getDatDes()!=null;
    } catch (InvalidRequest ex) {
      return false;
    }  
  }  

  public Boolean getEjecutarRecal() 
    throws InvalidRequest {
    return mainObject.getEjecutarRecal();
  }
  
  public boolean existsEjecutarRecal() {
    try {
      return getEjecutarRecal()!=null;
    } catch (InvalidRequest ex) {
      return false;
    }  
  }  

  public Boolean getDataReady() 
    throws InvalidRequest {
    return mainObject.getDataReady();
  }
  
  public boolean existsDataReady() {
    try {
      return getDataReady()!=null;
    } catch (InvalidRequest ex) {
      return false;
    }  
  }  

  /**
   * The key is the only String field here. existsKey tests only for null, so an empty key still
   * counts as present.
   */
  public String getKey() 
    throws InvalidRequest {
    return mainObject.getKey();
  }
  
  public boolean existsKey() {
    try {
      return getKey()!=null;
    } catch (InvalidRequest ex) {
      return false;
    }  
  }  

  public Boolean getFlgSystemBusy() 
    throws InvalidRequest {
    return mainObject.getFlgSystemBusy();
  }
  
  public boolean existsFlgSystemBusy() {
    try {
      return getFlgSystemBusy()!=null;
    } catch (InvalidRequest ex) {
      return false;
    }  
  }  
  
}
