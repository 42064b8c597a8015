/*
 * Wraps a result DOM document for the mass insert operation. It holds the result fields in a
 * __CenOpeIngeDegeInsertMassive__ object, which a StructureArrangerDOMImpl ties to the document's
 * root element. setSalida writes into that object, and validateMandatoryFields checks it through
 * the same arranger.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeIngeDegeInsertMassiveResultDOMImpl extends ResultDOMImpl implements com.cydenex.ocen.operacion.servlets.ICenOpeIngeDegeInsertMassiveResult {

  private	__CenOpeIngeDegeInsertMassive__ mainObject;
	
 	/**
 	 * The no-argument form still calls initialize, which reads getDocument(), so the implicit base
 	 * constructor must leave a document in place.
 	 */
 	public CenOpeIngeDegeInsertMassiveResultDOMImpl() throws InvalidResult {
		this.initialize();
	}

	public CenOpeIngeDegeInsertMassiveResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		this.initialize();
	}

	/**
	 * Sets the new Document that will be used by this wrapper.
	 */
	public final void setDocument(Document document) {
		// Super runs first so that initialize binds the new root element; a fresh main object
		// replaces the old one, dropping values set earlier.
		super.setDocument(document);
		this.initialize();
	}

	/**
	 * Sets up the arrangers, this is only called internally.
	 */
	private void initialize() {
		mainObject = new __CenOpeIngeDegeInsertMassive__();
		StructureArrangerDOMImpl arranger = 
			 new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}
	
	/**
	 * Validates the mandatory fields for this result.
	 */
 	public void validateMandatoryFields () 
			throws MissingMandatoryFieldException, InvalidValueFormatException {
	    ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
  }


	public void	setSalida(int v) throws InvalidResult {
		mainObject.setSalida(v);
	}


}
