/*
 * Holds a result document whose content is a RegList. initialize builds a new
 * __CenOpePaDiCCEventos__, registers a StructureArrangerDOMImpl on it and sets the root element as
 * the arranger's source. setRegList supplies the list, and validateMandatoryFields checks it.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpePaDiCCEventosResultDOMImpl
       extends    ResultDOMImpl
       implements ICenOpePaDiCCEventosResult
{
  /**
   * Replaced by each initialize call, including the one made from setDocument.
   */
  private __CenOpePaDiCCEventos__ mainObject;

  public CenOpePaDiCCEventosResultDOMImpl()
  throws InvalidResult {
    super();
    initialize();
  }

  public CenOpePaDiCCEventosResultDOMImpl(Document document)
  throws InvalidResult {
    super(document);
    initialize();
  }

  public final void setDocument(Document document) {
    super.setDocument(document);
    initialize();
  }

  private void initialize(){
    mainObject  = new __CenOpePaDiCCEventos__();
    StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
    mainObject.writeArranger(arranger);
    arranger.setSourceNode(getDocument().getDocumentElement());
  }

  /**
   * This uses the arranger read back from mainObject, which is always the StructureArrangerDOMImpl
   * created in initialize.
   */
  public void validateMandatoryFields()
         throws MissingMandatoryFieldException, InvalidValueFormatException {
    ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
  }

  /**
   * The list is attached to the current mainObject only.
   */
  public void setRegList(ICenOpePaDiCCEventosResult.RegList obj)
  throws InvalidResult {
    mainObject.setRegList(obj);
  }
}
