package com.cydenex.ocen.sap.vc.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

/**
 * This result implementation uses a dom implementation to collect and create the result
 */
public class CenSapVcUpdateTariffsConcessionResultDOMImpl extends ResultDOMImpl implements ICenSapVcUpdateTariffsConcessionResult {

	private __CenSapVcUpdateTariffsConcession__ mainObject;


	/**
	 * Creates a new result object and initializes it
	 */
	public CenSapVcUpdateTariffsConcessionResultDOMImpl() throws InvalidResult {

		super();
		initialize();
	}

    /**
     * Creates the result object on the given document and initializes it
     */
    public CenSapVcUpdateTariffsConcessionResultDOMImpl(Document document) throws InvalidResult {
    	
    	super(document);
    	initialize();
    }

	public final void setDocument(Document document) {

		// Replacing the document builds a new mainObject, so values set earlier are not carried
		// over. Call setWelldone after this.
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		
		mainObject = new __CenSapVcUpdateTariffsConcession__();
		
		// Unlike the request, nothing is read from the document. The arranger only receives the
		// root element as its target, and StructureArrangerDOMImpl3 is used with the two flags
		// reversed.
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl3(mainObject, false, true);

		mainObject.writeArranger(arranger);

		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	/**
	 * Use to validate the fields for this result
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {

		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public void setWelldone(String value) throws InvalidResult {
		mainObject.setWelldone(value);
	}
}
