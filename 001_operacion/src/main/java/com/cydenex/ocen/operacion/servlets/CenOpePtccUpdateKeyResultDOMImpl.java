/*
 * Wraps a response document whose only field is a long return value. initialize builds a fresh
 * structure and gives its arranger the document's root element as source node, so setRet stores
 * into a structure bound to that document. setDocument rebuilds the structure, so a value set
 * earlier is not carried over.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpePtccUpdateKeyResultDOMImpl extends ResultDOMImpl implements ICenOpePtccUpdateKeyResult {
	//The object under protocol
	private __CenOpePtccUpdateKey__ mainObject;

	public CenOpePtccUpdateKeyResultDOMImpl () throws InvalidResult {
		super ();
		initialize ();
	}
	
	public CenOpePtccUpdateKeyResultDOMImpl (Document doc) throws InvalidResult {
		super (doc);
		initialize ();
	}
	
	//Override setDocument de la clase base para inicializar tambien
	public final void setDocument(Document document) {
		// Base document first, so initialize binds to the new root element.
		super.setDocument (document);
		initialize ();
	}

	private void initialize () {
		mainObject = new __CenOpePtccUpdateKey__ ();
		
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl (
			mainObject, false, true
		);
			
		mainObject.writeArranger (arranger);

		// The element is set as source rather than parsed, which leaves the result empty until
		// setRet is called.
		arranger.setSourceNode (getDocument().getDocumentElement ());
	}

	public void validateMandatoryFields () throws MissingMandatoryFieldException, InvalidValueFormatException {
		StructureArrangerDOMImpl arranger = null;
		
		arranger = (StructureArrangerDOMImpl) mainObject.readArranger ();
		arranger.validateTopMostStruct ();
	}
	
	/**
	 * Permite establecer el valor del campo {@link ICenOpePtccUpdateKeyResult#setRet(long) }
	 * @param ret	 
	 */
	public void setRet(long ret) throws InvalidResult {
		// Stored only in the structure; no base-class setter is involved.
		mainObject.setRet (ret);
	}
	

}
