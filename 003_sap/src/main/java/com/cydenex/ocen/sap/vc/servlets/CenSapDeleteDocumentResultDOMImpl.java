/*
 * Backs a delete-document result with a __CenSapDeleteDocument__ object tied to the DOM root
 * element. Each initialize creates the object, registers an arranger on it and sets the root as
 * that arranger's source node. Callers set CenSapDates on it, and validateMandatoryFields checks
 * the top-level structure through the stored arranger.
 */
package com.cydenex.ocen.sap.vc.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

public class CenSapDeleteDocumentResultDOMImpl  extends ResultDOMImpl implements ICenSapDeleteDocumentResult
{
	private __CenSapDeleteDocument__ mainObject;
 /**
  * initialize uses getDocument(), so this path depends on the document the superclass creates.
  */
 public CenSapDeleteDocumentResultDOMImpl() throws InvalidResult
 {
 	initialize();
 }
 /**
 * @param	domDocument			pre built DOM root of the servlet result
 */
 public CenSapDeleteDocumentResultDOMImpl(org.w3c.dom.Document domDocument) throws InvalidResult
 {
 	super(domDocument);
 	initialize();
 }
 	
 public final void setDocument(org.w3c.dom.Document domDocument)
 {
 	super.setDocument(domDocument);
 	// Replaces mainObject, so dates must be set again after a new document.
 	initialize();
 }
	
 private void initialize()
 {
 	mainObject = new __CenSapDeleteDocument__();
 	StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
 	mainObject.writeArranger(arranger);
 	arranger.setSourceNode(getDocument().getDocumentElement());
 }
	
 public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException
 {
 	((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
 }
	
 public void setCenSapDates(ICenSapDeleteDocumentResult.CenSapDates CenSapDates) throws InvalidResult
 {
 	mainObject.setCenSapDates(CenSapDates);
 }
}
