/*
 * Prepares the configuration-delete result. initialize gives a new __CenSapConfigurationDelete__ a
 * StructureArrangerDOMImpl3 tied to the document root, and setCenSapConfiguration writes the
 * payload into it.
 */
package com.cydenex.ocen.sap.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

public class CenSapConfigurationDeleteResultDOMImpl extends ResultDOMImpl implements ICenSapConfigurationDeleteResult {

	private __CenSapConfigurationDelete__ mainObject;

	public CenSapConfigurationDeleteResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenSapConfigurationDeleteResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	/**
	 * Any configuration set before a new document is lost, because mainObject is rebuilt.
	 */
	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenSapConfigurationDelete__();
		// StructureArrangerDOMImpl3 is assigned to a StructureArrangerDOMImpl variable, so it is a
		// subtype. That is what keeps the cast in validateMandatoryFields valid.
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl3(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	/**
	 * Delegates straight to mainObject; InvalidResult from there propagates unchanged.
	 */
	public void setCenSapConfiguration(CenSapConfiguration Configurations) throws InvalidResult {
		mainObject.setCenSapConfiguration(Configurations);
	}

}
