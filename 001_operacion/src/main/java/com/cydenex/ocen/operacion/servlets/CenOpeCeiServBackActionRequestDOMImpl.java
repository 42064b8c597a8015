/*
 * Reads a back-action request: Initialize builds a __CenOpeCeiServBackAction__ structure,
 * registers a StructureArrangerDOMImpl with it and fills it from the document's root element. The
 * getters then return the parsed service name, key and commit flag.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeCeiServBackActionRequestDOMImpl extends RequestDOMImp implements ICenOpeCeiServBackActionRequest {

	private ICenOpeCeiServBackActionRequest.__CenOpeCeiServBackAction__ mainObject;

	public CenOpeCeiServBackActionRequestDOMImpl(Document document) {
		super(document);
		Initialize();
	}

	@Override
	public final void setDocument(Document doc) {
		super.setDocument(doc);
		Initialize();
	}

	private void Initialize() {
		mainObject = new ICenOpeCeiServBackActionRequest.__CenOpeCeiServBackAction__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			// A value-format error during filling is rethrown as an unchecked RuntimeException
			// that carries only the message, so the constructor and setDocument need no throws
			// clause.
			arranger.fillFromNode(getDocument().getDocumentElement());
		} catch (InvalidValueFormatException t) {
			throw new RuntimeException(t.getMessage());
		}
	}

	@Override
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	@Override
	public String getNomServ() throws InvalidRequest {
		return mainObject.getNomServ();
	}

	@Override
	public String getKey() throws InvalidRequest {
		return mainObject.getKey();
	}

	/**
	 * Returned as a Boolean object rather than a primitive, so a caller that unboxes it needs a
	 * null check first.
	 */
	@Override
	public Boolean getFlgCommit() throws InvalidRequest {
		return mainObject.getFlgCommit();
	}

}
