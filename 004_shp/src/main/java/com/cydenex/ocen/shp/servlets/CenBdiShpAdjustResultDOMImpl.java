/*
 * Builds an XML adjust result document. A typed structure is bound to the document's root element,
 * and setters write into it. The constructor and setDocument both recreate that binding.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenBdiShpAdjustResultDOMImpl extends ResultDOMImpl implements ICenBdiShpAdjustResult{
	private ICenBdiShpAdjustResult.__CenBdiShpAdjust__ mainObject;

	public CenBdiShpAdjustResultDOMImpl() throws InvalidResult{
		super();
		initialize();
	}

	public CenBdiShpAdjustResultDOMImpl(Document document) throws InvalidResult{
		super(document);
		initialize();
	}
	
	public final void setDocument(Document document){
		super.setDocument(document);
		
		initialize();
	}
	
	private void initialize(){
		mainObject = new ICenBdiShpAdjustResult.__CenBdiShpAdjust__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		// The node is only attached as the target here, unlike the request classes, which fill
		// from it. Values come later through setCONTROL.
		arranger.setSourceNode(getDocument().getDocumentElement());
	}
	
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException{
		StructureArrangerDOMImpl arranger = (StructureArrangerDOMImpl) mainObject.readArranger();
		// Validates through the arranger registered by writeArranger, so it reflects whatever
		// setters have stored so far.
		arranger.validateTopMostStruct();
	}

	//CenBdiShpAdjust setters implementation
	public void setCONTROL(ICenBdiShpAdjustResult.CONTROL CONTROL) throws InvalidResult{
		mainObject.setCONTROL(CONTROL);
	}
}
