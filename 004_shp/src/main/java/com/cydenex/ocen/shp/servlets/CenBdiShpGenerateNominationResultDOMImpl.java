/*
 * Builds a generate-nomination result over a DOM document and takes the nomination code. In
 * initialize, a new backing structure is made and a StructureArrangerDOMImpl is created with the
 * reverse flag pair of the request classes. That arranger is bound to the root element through
 * setSourceNode, instead of being filled from it. The setter writes into the structure, and
 * setDocument rebinds a new one.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenBdiShpGenerateNominationResultDOMImpl extends ResultDOMImpl implements ICenBdiShpGenerateNominationResult {
	private ICenBdiShpGenerateNominationResult.__CenBdiShpGenerateNomination__ mainObject;
	/**
	 * This path skips super(domi), yet initialize dereferences getDocument(). The superclass must
	 * therefore already supply a document at this point.
	 */
	public CenBdiShpGenerateNominationResultDOMImpl() throws isf.servlets.InvalidResult {
		initialize();
	}
	public CenBdiShpGenerateNominationResultDOMImpl(Document domi) throws isf.servlets.InvalidResult {
		super(domi);
		initialize();
	}
	public final void setDocument(Document domi) {
		super.setDocument(domi);
		initialize();
	}
	private void initialize() {
		mainObject = new ICenBdiShpGenerateNominationResult.__CenBdiShpGenerateNomination__();
		StructureArrangerDOMImpl mainArranger = new StructureArrangerDOMImpl(mainObject,false,true);
		mainObject.writeArranger(mainArranger);
		// The arranger is bound here, not filled, and no checked exception is caught, unlike in
		// the request classes.
		mainArranger.setSourceNode(getDocument().getDocumentElement());
	}
	public void validateMandatoryFields() throws isf.servlets.MissingMandatoryFieldException, isf.servlets.InvalidValueFormatException {
		((StructureArrangerDOMImpl) mainObject.readArranger()).validateTopMostStruct();
	}
	public void setNominationCode(String nominationCode) throws isf.servlets.InvalidResult {
		mainObject.setNominationCode(nominationCode);
	}
}
