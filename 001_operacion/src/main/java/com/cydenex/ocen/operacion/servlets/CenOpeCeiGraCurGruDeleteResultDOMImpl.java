/*
 * Builds a result holding one Long, IdGraCur, in an XML DOM document. initialize creates a fresh
 * holder and attaches a StructureArrangerDOMImpl bound to the root element through setSourceNode.
 * setIdGraCur stores the value on that holder.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeCeiGraCurGruDeleteResultDOMImpl 
  extends ResultDOMImpl
  implements ICenOpeCeiGraCurGruDeleteResult {

  private ICenOpeCeiGraCurGruDeleteResult.__CenOpeCeiGraCurGruDelete__ mainObject;

  /**
   * Relies on the superclass no-arg constructor to supply the document that initialize reads.
   */
  public CenOpeCeiGraCurGruDeleteResultDOMImpl()
    throws InvalidResult {
    initialize();
  }

  public CenOpeCeiGraCurGruDeleteResultDOMImpl(Document doc) 
      throws InvalidResult {
    super(doc);
    initialize();
  }

  /**
   * After the rebuild, any IdGraCur set on the previous holder can no longer be reached through
   * mainObject.
   */
  public final void setDocument(Document doc) {
    super.setDocument(doc);
    initialize();
  }

  private void initialize() {
    mainObject = new ICenOpeCeiGraCurGruDeleteResult.__CenOpeCeiGraCurGruDelete__();
    StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
    mainObject.writeArranger(arranger);
    arranger.setSourceNode(this.getDocument().getDocumentElement());
  }

  public void validateMandatoryFields() 
    throws MissingMandatoryFieldException, 
           InvalidValueFormatException {
    ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
  }

  public void setIdGraCur(Long id_gra_cur) 
      throws InvalidResult {
    mainObject.setIdGraCur(id_gra_cur);
  }
  
}
