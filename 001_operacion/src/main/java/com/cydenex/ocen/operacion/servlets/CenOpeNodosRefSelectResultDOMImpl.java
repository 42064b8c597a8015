/*
 * Builds the result document for a node-reference selection, where setListaSal writes the output
 * list through mainObject into the document's root element. Constructors and setDocument all
 * rebuild that binding, so values set before a document swap are dropped.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/******************************************************************************
* CenOpeNodosRefSelectResultDOMImpl Implementation of CenOpeNodosRefSelectResult
******************************************************************************/

public class CenOpeNodosRefSelectResultDOMImpl extends ResultDOMImpl implements ICenOpeNodosRefSelectResult  {
    /**
     * Replaced on every initialize call, so it is only valid for the document currently held.
     */
    private __CenOpeNodosRefSelect__ mainObject;

public CenOpeNodosRefSelectResultDOMImpl() throws InvalidResult{
  super();
  initialize();
}
  
public CenOpeNodosRefSelectResultDOMImpl(Document document) throws InvalidResult {
  super(document);
  initialize();
}

public final void setDocument(Document document) {
  super.setDocument(document);
  initialize();
}

private void initialize() {
  mainObject=new __CenOpeNodosRefSelect__();
  // The arranger is created around mainObject and given back to it before the root element is
  // attached as source node, so later setters and validation target the current document.
  StructureArrangerDOMImpl sachine=new StructureArrangerDOMImpl(mainObject, false,true);
  mainObject.writeArranger(sachine);
  sachine.setSourceNode(getDocument().getDocumentElement());
}

public void validateMandatoryFields()
    throws MissingMandatoryFieldException,
           InvalidValueFormatException{
  ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
}

public void setListaSal(ListaSal ListaSal) throws InvalidResult {
  mainObject.setListaSal(ListaSal);
}

}//CenOpeNodosRefSelectResultDOMImpl
