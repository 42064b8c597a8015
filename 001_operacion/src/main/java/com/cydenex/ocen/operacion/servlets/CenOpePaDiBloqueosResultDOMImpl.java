/*
 * Builds an outgoing result document. initialize creates an empty __CenOpePaDiBloqueos__, attaches
 * a StructureArrangerDOMImpl to it and points that arranger at the document's root element.
 * Callers supply the payload through setGlobal and can check it with validateMandatoryFields.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpePaDiBloqueosResultDOMImpl
       extends    ResultDOMImpl
       implements ICenOpePaDiBloqueosResult
{
  private __CenOpePaDiBloqueos__ mainObject;

  public CenOpePaDiBloqueosResultDOMImpl()
  throws InvalidResult {
    super();
    initialize();
  }

  public CenOpePaDiBloqueosResultDOMImpl(Document document)
  throws InvalidResult {
    super(document);
    initialize();
  }

  /**
   * Rebuilds mainObject for the new document, so a Global set before this call is not kept.
   */
  public final void setDocument(Document document) {
    super.setDocument(document);
    initialize();
  }

  private void initialize(){
    mainObject  = new __CenOpePaDiBloqueos__();
    StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
    mainObject.writeArranger(arranger);
    arranger.setSourceNode(getDocument().getDocumentElement());
  }

  /**
   * The cast holds because initialize is the only place that stores an arranger, and it always
   * stores a StructureArrangerDOMImpl.
   */
  public void validateMandatoryFields()
         throws MissingMandatoryFieldException, InvalidValueFormatException {
    ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
  }

  public void setGlobal(ICenOpePaDiBloqueosResult.Global obj)
  throws InvalidResult {
    mainObject.setGlobal(obj);
  }
}
