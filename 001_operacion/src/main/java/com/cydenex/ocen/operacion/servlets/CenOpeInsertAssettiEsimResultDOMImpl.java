/*
 * Builds the response document that carries a numeric result and a date. initialize creates the
 * holder, attaches an arranger and binds it to the document's root element, and the two setters
 * pass their values to the holder. No session setters are overridden here, so session changes made
 * through the superclass are not copied into the holder.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeInsertAssettiEsimResultDOMImpl extends ResultDOMImpl implements ICenOpeInsertAssettiEsimResult {

private ICenOpeInsertAssettiEsimResult.__CenOpeInsertAssettiEsim__ mainObject;
   
  public CenOpeInsertAssettiEsimResultDOMImpl() throws isf.servlets.InvalidResult{
    initialize();
  }
  
  public CenOpeInsertAssettiEsimResultDOMImpl(Document document)
  throws isf.servlets.InvalidResult{
    super(document);
    initialize();
  }
  
  /**
   * Creates a new holder, so values given to setResult and setDiv before this call are lost.
   */
  public final void setDocument(Document document) {
    super.setDocument(document);
    initialize();
  }
  
  private void initialize(){
    mainObject = new ICenOpeInsertAssettiEsimResult.__CenOpeInsertAssettiEsim__();
    final StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
    mainObject.writeArranger(arranger);
    arranger.setSourceNode(getDocument().getDocumentElement());
  }
  
  
public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
  ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
}
    public void setResult(final Integer myResult)
    throws isf.servlets.InvalidResult{
        mainObject.setResult(myResult);
    }
    
    public void setDiv(final java.util.Date myDiv)
    throws isf.servlets.InvalidResult{
        mainObject.setDiv(myDiv);
    }
    
}
