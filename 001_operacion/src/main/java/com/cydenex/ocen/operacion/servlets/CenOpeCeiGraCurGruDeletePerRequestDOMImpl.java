/*
 * Reads a request holding a LisCurBorra structure, three Boolean values and a String key from an
 * XML DOM document. initialize builds a fresh holder, attaches a StructureArrangerDOMImpl and
 * fills it from the root element, and each getter then reads from the holder. No Session is
 * written to the holder. There are no exists methods, so callers check getter results for null
 * themselves.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeCeiGraCurGruDeletePerRequestDOMImpl 
  extends RequestDOMImp  
  implements ICenOpeCeiGraCurGruDeletePerRequest {

  private ICenOpeCeiGraCurGruDeletePerRequest.__CenOpeCeiGraCurGruDeletePer__ mainObject;

  public CenOpeCeiGraCurGruDeletePerRequestDOMImpl(Document doc) {
    super(doc);
    initialize();
  }

  public final void setDocument(Document doc) {
    super.setDocument(doc);
    initialize();
  }
  
  /**
   * Runs again on every setDocument and replaces the holder.
   */
  private void initialize() {
    mainObject = new ICenOpeCeiGraCurGruDeletePerRequest.__CenOpeCeiGraCurGruDeletePer__();
    try {
      StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
      mainObject.writeArranger(arranger);
      arranger.fillFromNode(this.getDocument().getDocumentElement());
    } catch (InvalidValueFormatException ex) {
      // A format failure becomes a RuntimeException that holds only the message text, without the
      // original exception as its cause.
      throw new RuntimeException(ex.getMessage());
    }  
  }

  public void validateMandatoryFields() 
    throws MissingMandatoryFieldException, 
           InvalidValueFormatException {
    ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
  }

  public ICenOpeCeiGraCurGruDeletePerRequest.LisCurBorra getLisCurBorra() 
    throws InvalidRequest {
    return mainObject.getLisCurBorra();
  }
  
  public Boolean getEjecutarRecal() 
    throws InvalidRequest {
    return mainObject.getEjecutarRecal();
  }
  
  public Boolean getDataReady() 
    throws InvalidRequest {
    return mainObject.getDataReady();
  }
  
  public String getKey() 
    throws InvalidRequest {
    return mainObject.getKey();
  }
  
  public Boolean getFlgSystemBusy() 
    throws InvalidRequest {
    return mainObject.getFlgSystemBusy();
  }
  
}
