/*
 * Builds the response for the cause insert. initialize creates the holder and attaches an arranger
 * bound to the document's root element, and setCause passes the cause to that holder. No session
 * setters are overridden here.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeInsertCauseResultDOMImpl extends ResultDOMImpl implements ICenOpeInsertCauseResult {

private ICenOpeInsertCauseResult.__CenOpeInsertCause__ mainObject;
   
  public CenOpeInsertCauseResultDOMImpl() throws isf.servlets.InvalidResult{
    initialize();
  }
  
  public CenOpeInsertCauseResultDOMImpl(Document document)
  throws isf.servlets.InvalidResult{
    super(document);
    initialize();
  }
  
  /**
   * Creates a new holder and drops any cause set earlier, so the cause must be set after the final
   * document is in place.
   */
  public final void setDocument(Document document) {
    super.setDocument(document);
    initialize();
  }
  
  private void initialize(){
    mainObject = new ICenOpeInsertCauseResult.__CenOpeInsertCause__();
    final StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
    mainObject.writeArranger(arranger);
    arranger.setSourceNode(getDocument().getDocumentElement());
  }
  
  
/**
 * Checks the top-level structure through the arranger that initialize stored in the holder.
 */
public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
  ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
}
    public void setCause(final Cause myCause)
    throws isf.servlets.InvalidResult{
        mainObject.setCause(myCause);
    }
    
}
