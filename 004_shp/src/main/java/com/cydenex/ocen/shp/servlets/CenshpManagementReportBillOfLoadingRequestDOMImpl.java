/*
 * Parses an incoming DOM request into an inner structure and exposes a single list of
 * bill-of-loading updates from it. Every constructor call and every setDocument call rebuilds the
 * structure through initialize, filling it from the root element. Later reads and
 * validateMandatoryFields therefore reflect only the latest document.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenshpManagementReportBillOfLoadingRequestDOMImpl extends RequestDOMImp implements ICenshpManagementReportBillOfLoadingRequest {
	private ICenshpManagementReportBillOfLoadingRequest.__CenshpManagementReportBillOfLoading__ mainObject;

	public CenshpManagementReportBillOfLoadingRequestDOMImpl(Document doc) {
		super(doc);
		initialize();
	}

	public final void setDocument(Document doc) {
		super.setDocument(doc);
		initialize();
	}

	private void initialize() {
		mainObject = new ICenshpManagementReportBillOfLoadingRequest.__CenshpManagementReportBillOfLoading__();
		StructureArrangerDOMImpl ar;
		try {
			ar = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(ar);
			ar.fillFromNode(getDocument().getDocumentElement());
		} catch (InvalidValueFormatException e) {
			// Format errors found while filling are rethrown unchecked, carrying only their
			// message.
			throw new RuntimeException(e.getMessage());
		}
	}

	/**
	 * Throws a MissingMandatoryFieldException if necessary
	 */
	public void validateMandatoryFields()
			throws MissingMandatoryFieldException, InvalidValueFormatException {
		StructureArrangerDOMImpl ar = (StructureArrangerDOMImpl) mainObject.readArranger();
		ar.validateTopMostStruct();
	}

	public UpdateReportBillOfLoadingList getUpdateReportBillOfLoadingList()
			throws InvalidRequest {
		// Delegates straight to the parsed structure. Mandatory fields are checked only when
		// validateMandatoryFields is called separately.
		return mainObject.getUpdateReportBillOfLoadingList();
	}
}
