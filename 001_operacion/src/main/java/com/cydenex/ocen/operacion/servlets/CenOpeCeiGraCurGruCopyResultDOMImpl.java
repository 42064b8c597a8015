/*
 * Builds the copy result as an XML DOM document. initialize creates a new holder, attaches a
 * StructureArrangerDOMImpl and binds it to the root element with setSourceNode. The four setters
 * store LisCurBorra, LisCurNue, the DataReady Boolean and the key on that holder. setDocument
 * discards the holder, so setter calls must come after the last setDocument.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeCeiGraCurGruCopyResultDOMImpl 
  extends ResultDOMImpl
  implements ICenOpeCeiGraCurGruCopyResult {

  private ICenOpeCeiGraCurGruCopyResult.__CenOpeCeiGraCurGruCopy__ mainObject;

  /**
   * initialize reads getDocument().getDocumentElement(), so a document must already exist when the
   * superclass no-arg constructor returns.
   */
  public CenOpeCeiGraCurGruCopyResultDOMImpl()
    throws InvalidResult {
    initialize();
  }

  public CenOpeCeiGraCurGruCopyResultDOMImpl(Document doc) 
      throws InvalidResult {
    super(doc);
    initialize();
  }

  public final void setDocument(Document doc) {
    super.setDocument(doc);
    initialize();
  }

  private void initialize() {
    mainObject = new ICenOpeCeiGraCurGruCopyResult.__CenOpeCeiGraCurGruCopy__();
    StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
    mainObject.writeArranger(arranger);
    arranger.setSourceNode(this.getDocument().getDocumentElement());
  }

  /**
   * Validation runs only when this is called. The cast holds because initialize installs this
   * arranger class.
   */
  public void validateMandatoryFields() 
    throws MissingMandatoryFieldException, 
           InvalidValueFormatException {
    ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
  }

  public void setLisCurBorra(ICenOpeCeiGraCurGruCopyResult.LisCurBorra lis_cur_borra) 
      throws InvalidResult {
    mainObject.setLisCurBorra(lis_cur_borra);
  }

  public void setLisCurNue(ICenOpeCeiGraCurGruCopyResult.LisCurNue lis_cur_nue) 
      throws InvalidResult {
    mainObject.setLisCurNue(lis_cur_nue);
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
