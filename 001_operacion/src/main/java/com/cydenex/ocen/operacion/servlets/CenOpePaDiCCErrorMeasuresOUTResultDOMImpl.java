/*
 * Builds a result document around a RegList. Unlike the plain arranger, initialize attaches a
 * StructureArrangerDOMImpl3 to the new __CenOpePaDiCCErrorMeasuresOUT__ and binds it to the root
 * element. setRegList then fills the object, and validateMandatoryFields checks it.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

public class CenOpePaDiCCErrorMeasuresOUTResultDOMImpl
       extends    ResultDOMImpl
       implements ICenOpePaDiCCErrorMeasuresOUTResult
{
  private __CenOpePaDiCCErrorMeasuresOUT__ mainObject;

  public CenOpePaDiCCErrorMeasuresOUTResultDOMImpl()
  throws InvalidResult {
    super();
    initialize();
  }

  public CenOpePaDiCCErrorMeasuresOUTResultDOMImpl(Document document)
  throws InvalidResult {
    super(document);
    initialize();
  }

  /**
   * Re-running initialize here drops any RegList set for the previous document.
   */
  public final void setDocument(Document document) {
    super.setDocument(document);
    initialize();
  }

  private void initialize(){
    mainObject  = new __CenOpePaDiCCErrorMeasuresOUT__();
    // StructureArrangerDOMImpl3 is assignable to a StructureArrangerDOMImpl variable, so it is a
    // subtype. That is why the cast in validateMandatoryFields still succeeds.
    StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl3(mainObject, false, true);
    mainObject.writeArranger(arranger);
    arranger.setSourceNode(getDocument().getDocumentElement());
  }

  public void validateMandatoryFields()
         throws MissingMandatoryFieldException, InvalidValueFormatException {
    ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
  }

  /**
   * The list is stored on the current mainObject, the object whose arranger is tied to the root
   * element.
   */
  public void setRegList(ICenOpePaDiCCErrorMeasuresOUTResult.RegList obj)
  throws InvalidResult {
    mainObject.setRegList(obj);
  }
}
