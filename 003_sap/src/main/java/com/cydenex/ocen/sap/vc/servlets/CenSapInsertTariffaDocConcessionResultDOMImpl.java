package com.cydenex.ocen.sap.vc.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

/**
 * Implementation of the {@link ICenSapInsertTariffaDocConcessionResult} interface.
 */
public class CenSapInsertTariffaDocConcessionResultDOMImpl extends ResultDOMImpl implements ICenSapInsertTariffaDocConcessionResult {
	private ICenSapInsertTariffaDocConcessionResult.__CenSapInsertTariffaDocConcession__ mainObject;

	/**
	 * Creates the Result but does nothing else; it will NOT create
	 * additional objects or substructures inside it.
	 * @throws InvalidResult
	 */
	public CenSapInsertTariffaDocConcessionResultDOMImpl() throws InvalidResult {
		super();
		// Needs super() to leave a document in place, because initialize reads its root element.
		initialize();
	}

	/**
	 * Creates a Result and initializes it with the passed {@link Document} object.
	 * @param doc The {@link Document} containing the data for this Result.
	 * @throws InvalidResult
	 */
    public CenSapInsertTariffaDocConcessionResultDOMImpl(Document doc) throws InvalidResult {
        super(doc);
        initialize();
    }
	
	/**
	 * Makes this class behave exactly like its given {@link Document}.
	 * @param doc The target {@link Document}.
	 */
	@Override
	public final void setDocument(Document doc) {
		super.setDocument(doc);
		// Rebuilds mainObject and its arranger for the new document.
		initialize();
	}
		
	/**
	 * Does the actual initialization work for both constructors.
	 */
	private void initialize() {
		// Needs a DOM-Aware Arranger!
		mainObject = new ICenSapInsertTariffaDocConcessionResult.__CenSapInsertTariffaDocConcession__();
				// StructureArrangerDOMImpl3 is a StructureArrangerDOMImpl, so
				// validateMandatoryFields can still cast readArranger() to it.
				StructureArrangerDOMImpl arr = new StructureArrangerDOMImpl3(mainObject,false,true);
		mainObject.writeArranger(arr);
		arr.setSourceNode(this.getDocument().getDocumentElement());
	}

    public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
        ((StructureArrangerDOMImpl) this.mainObject.readArranger()).validateTopMostStruct();
    }
	
	/**
	 * Goes through mainObject, which setDocument replaces, so a value set before a later
	 * setDocument is not held by the new mainObject.
	 */
	@Override
	public void setConcession(com.cydenex.ocen.sap.vc.servlets.ICenSapInsertTariffaDocConcessionResult.Concession _v) throws InvalidResult {
		mainObject.setConcession(_v);
	}
	
}
