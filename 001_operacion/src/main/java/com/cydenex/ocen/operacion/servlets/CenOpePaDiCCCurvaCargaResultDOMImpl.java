/*
 * Builds a result document that carries two independent parts, a GraphList and a TableList.
 * initialize pairs a fresh __CenOpePaDiCCCurvaCarga__ with a StructureArrangerDOMImpl sourced from
 * the root element. The two setters fill that object in any order, and validateMandatoryFields
 * checks the result through the same arranger.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpePaDiCCCurvaCargaResultDOMImpl
       extends    ResultDOMImpl
       implements ICenOpePaDiCCCurvaCargaResult
{
  private __CenOpePaDiCCCurvaCarga__ mainObject;

  public CenOpePaDiCCCurvaCargaResultDOMImpl()
  throws InvalidResult {
    super();
    initialize();
  }

  public CenOpePaDiCCCurvaCargaResultDOMImpl(Document document)
  throws InvalidResult {
    super(document);
    initialize();
  }

  /**
   * Replaces mainObject, so both lists must be set again afterwards.
   */
  public final void setDocument(Document document) {
    super.setDocument(document);
    initialize();
  }

  private void initialize(){
    mainObject  = new __CenOpePaDiCCCurvaCarga__();
    StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
    mainObject.writeArranger(arranger);
    arranger.setSourceNode(getDocument().getDocumentElement());
  }

  /**
   * The arranger is read back from mainObject and cast to the concrete type it was created as.
   */
  public void validateMandatoryFields()
         throws MissingMandatoryFieldException, InvalidValueFormatException {
    ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
  }

  /**
   * The graph and table parts are separate calls, so setting one leaves the other as it was on
   * mainObject.
   */
  public void setGraphList(ICenOpePaDiCCCurvaCargaResult.GraphList obj)
  throws InvalidResult {
    mainObject.setGraphList(obj);
  }

  public void setTableList(ICenOpePaDiCCCurvaCargaResult.TableList obj)
  throws InvalidResult {
    mainObject.setTableList(obj);
  }
}
