/*
 * Exposes a result DOM document for the SGMER interface reply through a typed main structure.
 * initialize creates the structure, attaches an arranger to it and points that arranger at the
 * document's root element, and setIndispList then writes through the structure.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.ResultDOMImpl;

import org.w3c.dom.Document;

public class CenOpeInterfaseSGMERResultDOMImpl extends ResultDOMImpl implements  ICenOpeInterfaseSGMERResult {
	private ICenOpeInterfaseSGMERResult.__CenOpeInterfaseSGMER__ mainObject;
	
	public CenOpeInterfaseSGMERResultDOMImpl() throws InvalidResult{
		initialize();
	}
	public CenOpeInterfaseSGMERResultDOMImpl(Document document)  throws InvalidResult {
		super(document);
		initialize();
	}
	
	/**
	 * Rebinding replaces the main structure, so anything set before this call is no longer held by
	 * this object.
	 */
	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}
	
	private void initialize() {
		mainObject = new ICenOpeInterfaseSGMERResult.__CenOpeInterfaseSGMER__();
		isf.servlets.StructureArrangerDOMImpl arranger = new isf.servlets.StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}
    
	/**
	 * The cast holds because initialize always registers a StructureArrangerDOMImpl with the main
	 * structure.
	 */
	public void validateMandatoryFields() throws isf.servlets.MissingMandatoryFieldException, isf.servlets.InvalidValueFormatException {
      ((isf.servlets.StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}
    
	public void setIndispList(ICenOpeInterfaseSGMERResult.IndispList indispList) throws InvalidResult { mainObject.setIndispList(indispList); }
}
