package com.cydenex.ocen.sap.vc.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/**
 * Implementation of the {@link ICenSapInsertBondResult} interface.
 */
public class CenSapInsertBondResultDOMImpl extends ResultDOMImpl implements ICenSapInsertBondResult {
	private ICenSapInsertBondResult.__CenSapInsertBond__ mainObject;

	/**
	 * Creates the Result but does nothing else; it will NOT create
	 * additional objects or substructures inside it.
	 * @throws InvalidResult
	 */
	public CenSapInsertBondResultDOMImpl() throws InvalidResult {
		super();
		// Needs super() to leave a document in place, because initialize reads its root element.
		initialize();
	}

	/**
	 * Creates a Result and initializes it with the passed {@link Document} object.
	 * @param doc The {@link Document} containing the data for this Result.
	 * @throws InvalidResult
	 */
    public CenSapInsertBondResultDOMImpl(Document doc) throws InvalidResult {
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
		mainObject = new ICenSapInsertBondResult.__CenSapInsertBond__();
				StructureArrangerDOMImpl arr = new StructureArrangerDOMImpl(mainObject,false,true);
		// validateMandatoryFields casts readArranger() back to StructureArrangerDOMImpl, so the
		// arranger written here must keep that type.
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
	public void setCenSapDates(com.cydenex.ocen.sap.vc.servlets.ICenSapInsertBondResult.CenSapDates _v) throws InvalidResult {
		mainObject.setCenSapDates(_v);
	}
	
}
