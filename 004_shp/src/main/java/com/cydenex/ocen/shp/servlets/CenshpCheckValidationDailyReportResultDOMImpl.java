/*
 * Builds an outgoing DOM result. initialize creates a fresh inner structure and attaches a DOM
 * arranger with the opposite flags from the request classes. It then points that arranger at the
 * document root with setSourceNode instead of filling from it. setOptimistLock writes into that
 * structure, and validateMandatoryFields checks it through the same arranger.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenshpCheckValidationDailyReportResultDOMImpl extends ResultDOMImpl implements ICenshpCheckValidationDailyReportResult {
	private ICenshpCheckValidationDailyReportResult.__CenshpCheckValidationDailyReport__ mainObject;

	public CenshpCheckValidationDailyReportResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenshpCheckValidationDailyReportResultDOMImpl(Document doc) throws InvalidResult {
		super(doc);
		initialize();
	}

	/**
	 * Final, so a subclass cannot bypass initialize. Each call drops the previous structure and
	 * links a new one to the new document's root.
	 */
	public final void setDocument(Document doc) {
		super.setDocument(doc);
		initialize();
	}

	private void initialize() {
		mainObject = new ICenshpCheckValidationDailyReportResult.__CenshpCheckValidationDailyReport__();
		StructureArrangerDOMImpl ar = new StructureArrangerDOMImpl(mainObject, false ,true);
		mainObject.writeArranger(ar);
		// Nothing is parsed here, so unlike the request classes there is no format exception to
		// catch.
		ar.setSourceNode(getDocument().getDocumentElement());
	}

	/**
	 * Throws a MissingMandatoryFieldException if necessary
	 */
	public void validateMandatoryFields()
			throws MissingMandatoryFieldException, InvalidValueFormatException {
		StructureArrangerDOMImpl ar = (StructureArrangerDOMImpl) mainObject.readArranger();
		ar.validateTopMostStruct();
	}

	public void setOptimistLock(Long optimist_lock) throws InvalidResult{
		mainObject.setOptimistLock(optimist_lock);
	}
}
