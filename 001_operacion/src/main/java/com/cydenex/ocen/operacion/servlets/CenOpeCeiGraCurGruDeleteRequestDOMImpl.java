/*
 * Reads the Long values IdGraCur and OptimistLock from an XML DOM document. initialize builds a
 * fresh holder, attaches a StructureArrangerDOMImpl and fills it from the root element, and both
 * getters read from that holder. No Session is attached.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeCeiGraCurGruDeleteRequestDOMImpl 
  extends RequestDOMImp  
  implements ICenOpeCeiGraCurGruDeleteRequest {

  private ICenOpeCeiGraCurGruDeleteRequest.__CenOpeCeiGraCurGruDelete__ mainObject;

  public CenOpeCeiGraCurGruDeleteRequestDOMImpl(Document doc) {
    super(doc);
    initialize();
  }

  public final void setDocument(Document doc) {
    super.setDocument(doc);
    initialize();
  }
  
  /**
   * Called from the constructor and from setDocument, so each document gets its own holder.
   */
  private void initialize() {
    mainObject = new ICenOpeCeiGraCurGruDeleteRequest.__CenOpeCeiGraCurGruDelete__();
    try {
      StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
      mainObject.writeArranger(arranger);
      arranger.fillFromNode(this.getDocument().getDocumentElement());
    } catch (InvalidValueFormatException ex) {
      // Only the message text goes into the RuntimeException; the original exception is not
      // chained.
      throw new RuntimeException(ex.getMessage());
    }  
  }

  public void validateMandatoryFields() 
    throws MissingMandatoryFieldException, 
           InvalidValueFormatException {
    ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
  }

  public Long getIdGraCur() 
    throws InvalidRequest {
    return mainObject.getIdGraCur();
  }
  
  public Long getOptimistLock() 
    throws InvalidRequest {
    return mainObject.getOptimistLock();
  }
  
}
