/*
 * Builds a typed result backed by an XML DOM Document, either a default one from the no-argument
 * constructor or a supplied one. initialize attaches a StructureArrangerDOMImpl to a new
 * mainObject and binds it to the root element with setSourceNode, without parsing. Values are then
 * written through setNNominacion, and validateMandatoryFields checks the top-level structure.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenBdiShpNomDeleteNominationResultDOMImpl extends ResultDOMImpl implements ICenBdiShpNomDeleteNominationResult {	
	private ICenBdiShpNomDeleteNominationResult.__CenBdiShpNomDeleteNomination__ mainObject;
	/**
	 * initialize calls getDocument().getDocumentElement(), so the superclass constructor must
	 * already have supplied a document with a root element.
	 */
	public CenBdiShpNomDeleteNominationResultDOMImpl() throws InvalidResult{
		super();
		initialize();
	}

	public CenBdiShpNomDeleteNominationResultDOMImpl(Document document) throws InvalidResult{
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}
	
	/**
	 * Uses setSourceNode instead of fillFromNode, so nothing is read from the document here. That
	 * call declares no checked exception, so no try block is needed.
	 */
	private void initialize() {
		mainObject = new ICenBdiShpNomDeleteNominationResult.__CenBdiShpNomDeleteNomination__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}
	/**
	 * Writes through mainObject. A later setDocument replaces mainObject, so values set before it
	 * are not kept.
	 */
	public void setNNominacion(Long n_nominacion) throws InvalidResult {
		mainObject.setNNominacion(n_nominacion);
	}

	
}
