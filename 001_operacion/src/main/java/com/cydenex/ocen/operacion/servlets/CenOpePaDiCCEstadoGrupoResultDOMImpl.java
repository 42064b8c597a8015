/*
 * Prepares a result document with two separately set parts, a RegList and a RegAcumulado.
 * initialize creates a new __CenOpePaDiCCEstadoGrupo__ and attaches a StructureArrangerDOMImpl to
 * it, sourced from the root element. The setters fill that object, and validateMandatoryFields
 * runs the arranger's top-level check over it.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpePaDiCCEstadoGrupoResultDOMImpl
       extends    ResultDOMImpl
       implements ICenOpePaDiCCEstadoGrupoResult
{
  private __CenOpePaDiCCEstadoGrupo__ mainObject;

  public CenOpePaDiCCEstadoGrupoResultDOMImpl()
  throws InvalidResult {
    super();
    initialize();
  }

  public CenOpePaDiCCEstadoGrupoResultDOMImpl(Document document)
  throws InvalidResult {
    super(document);
    initialize();
  }

  /**
   * Both the list and the accumulated record must be set again after this, because mainObject is
   * recreated.
   */
  public final void setDocument(Document document) {
    super.setDocument(document);
    initialize();
  }

  private void initialize(){
    mainObject  = new __CenOpePaDiCCEstadoGrupo__();
    StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
    mainObject.writeArranger(arranger);
    arranger.setSourceNode(getDocument().getDocumentElement());
  }

  /**
   * The cast relies on the StructureArrangerDOMImpl that initialize stores on mainObject.
   */
  public void validateMandatoryFields()
         throws MissingMandatoryFieldException, InvalidValueFormatException {
    ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
  }

  public void setRegList(ICenOpePaDiCCEstadoGrupoResult.RegList obj)
  throws InvalidResult {
    mainObject.setRegList(obj);
  }
  /**
   * This is independent of setRegList; either can be called first, and each writes only its own
   * part.
   */
  public void setRegAcumulado(ICenOpePaDiCCEstadoGrupoResult.RegAcumulado obj)
  throws InvalidResult {
    mainObject.setRegAcumulado(obj);
  }
}
