package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.ResultDOMImpl;

/*
 * Service result
 * 
 */
public class CenOpeBalanceGetDataAllegroOUTResultDOMImpl extends ResultDOMImpl implements ICenOpeBalanceGetDataAllegroOUTResult {
	/**
	 * Holds the Globals added through addGlobal until the next setDocument replaces it.
	 */
	private ICenOpeBalanceGetDataAllegroOUTResult.__CenOpeBalanceGetDataAllegroOUT__ mainObject;
	
	public CenOpeBalanceGetDataAllegroOUTResultDOMImpl() throws InvalidResult {
		this.initialize();
	}
	public CenOpeBalanceGetDataAllegroOUTResultDOMImpl(org.w3c.dom.Document document) throws InvalidResult {
		super(document);
		this.initialize();
	}
	public final void setDocument(org.w3c.dom.Document document) {
		super.setDocument(document);
		this.initialize();
	}
	/**
	 * StructureArrangerDOMImpl3 is stored as its base type, so the cast in validateMandatoryFields
	 * still holds. The root becomes the source node, and mainObject is rebuilt on each call,
	 * dropping any Global added before setDocument.
	 */
	private void initialize() {
		this.mainObject = new ICenOpeBalanceGetDataAllegroOUTResult.__CenOpeBalanceGetDataAllegroOUT__();
		isf.servlets.StructureArrangerDOMImpl arranger = new isf.servlets.StructureArrangerDOMImpl3(this.mainObject, false, true);
		this.mainObject.writeArranger(arranger);
		arranger.setSourceNode(this.getDocument().getDocumentElement());
	}
	
	/**
	 * Performs validation of any mandatory fields on this object and its children.
	 */
	public void validateMandatoryFields() throws isf.servlets.MissingMandatoryFieldException, isf.servlets.InvalidValueFormatException {
		((isf.servlets.StructureArrangerDOMImpl)this.mainObject.readArranger()).validateTopMostStruct();
	}

	/**
	 * Adds a Global to the Result.
	 * @param Global Reference to the Global that will be added to result.
	 */
	public void addGlobal(ICenOpeBalanceGetDataAllegroOUTResult.Global Global) throws isf.servlets.InvalidResult {
		this.mainObject.addGlobal(Global);
	}
	
	/**
	 * Removes a Global, specified by index, from the Result.
	 * @param index An integer representing the index to be removed.
	 */
	public void removeGlobal(int index) throws isf.servlets.InvalidResult {
		// The index is passed through as given; range handling is left to mainObject.
		this.mainObject.removeGlobal(index);
	}
}
