/*
 * Builds a result holding a LisCurBorra structure, a DataReady Boolean and a String key in an XML
 * DOM document. initialize creates a fresh holder and attaches a StructureArrangerDOMImpl bound to
 * the root element through setSourceNode. Each setter stores its value on that holder. setDocument
 * replaces the holder, so values set earlier are no longer held by this object.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeCeiGraCurGruDeletePerResultDOMImpl 
  extends ResultDOMImpl
  implements ICenOpeCeiGraCurGruDeletePerResult {

  private ICenOpeCeiGraCurGruDeletePerResult.__CenOpeCeiGraCurGruDeletePer__ mainObject;

  /**
   * Needs a document from the superclass no-arg constructor, because initialize reads its root
   * element.
   */
  public CenOpeCeiGraCurGruDeletePerResultDOMImpl()
    throws InvalidResult {
    initialize();
  }

  public CenOpeCeiGraCurGruDeletePerResultDOMImpl(Document doc) 
      throws InvalidResult {
    super(doc);
    initialize();
  }

  public final void setDocument(Document doc) {
    super.setDocument(doc);
    initialize();
  }

  private void initialize() {
    mainObject = new ICenOpeCeiGraCurGruDeletePerResult.__CenOpeCeiGraCurGruDeletePer__();
    StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
    mainObject.writeArranger(arranger);
    arranger.setSourceNode(this.getDocument().getDocumentElement());
  }

  /**
   * Mandatory-field checks run only when this is called, not on each set.
   */
  public void validateMandatoryFields() 
    throws MissingMandatoryFieldException, 
           InvalidValueFormatException {
    ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
  }

  public void setLisCurBorra(ICenOpeCeiGraCurGruDeletePerResult.LisCurBorra lis_cur_borra) 
      throws InvalidResult {
    mainObject.setLisCurBorra(lis_cur_borra);
  }

  public void setDataReady(Boolean data_ready) 
      throws InvalidResult {
    mainObject.setDataReady(data_ready);
  }

  public void setKey(String key) 
      throws InvalidResult {
    mainObject.setKey(key);
  }
  
}
