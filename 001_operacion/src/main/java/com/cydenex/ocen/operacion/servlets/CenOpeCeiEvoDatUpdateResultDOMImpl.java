/*
 * Builds the result of the update as an XML DOM document. initialize creates a fresh holder,
 * attaches a StructureArrangerDOMImpl and binds it to the document's root element with
 * setSourceNode. setIdEvoDat and setOptimistLock then store their values on that holder.
 * setDocument rebuilds the holder, so the holder that received earlier setter calls is discarded.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeCeiEvoDatUpdateResultDOMImpl 
  extends ResultDOMImpl
  implements ICenOpeCeiEvoDatUpdateResult {

  private ICenOpeCeiEvoDatUpdateResult.__CenOpeCeiEvoDatUpdate__ mainObject;

  /**
   * initialize dereferences getDocument(), so the superclass no-arg constructor must already have
   * supplied a document.
   */
  public CenOpeCeiEvoDatUpdateResultDOMImpl()
    throws InvalidResult {
    initialize();
  }

  public CenOpeCeiEvoDatUpdateResultDOMImpl(Document doc) 
      throws InvalidResult {
    super(doc);
    initialize();
  }

  public final void setDocument(Document doc) {
    super.setDocument(doc);
    initialize();
  }

  private void initialize() {
    mainObject = new ICenOpeCeiEvoDatUpdateResult.__CenOpeCeiEvoDatUpdate__();
    StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
    mainObject.writeArranger(arranger);
    arranger.setSourceNode(this.getDocument().getDocumentElement());
  }

  /**
   * The cast relies on initialize having installed this arranger type.
   */
  public void validateMandatoryFields() 
    throws MissingMandatoryFieldException, 
           InvalidValueFormatException {
    ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
  }

  public void setIdEvoDat(Long id_evo_dat) 
      throws InvalidResult {
    mainObject.setIdEvoDat(id_evo_dat);
  }

  public void setOptimistLock(Long optimist_lock) 
      throws InvalidResult {
    mainObject.setOptimistLock(optimist_lock);
  }
  
}
