/*
 * Builds a DOM-backed result whose data lives in a __CenOpePtccModifyOts__ instance, bound to the
 * document's root element through a StructureArrangerDOMImpl. Callers add CenOpePtccOt entries or
 * remove them by index. No session setters are overridden here, so session changes go only through
 * the inherited setters and this class never writes a Session into mainObject.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpePtccModifyOtsResultDOMImpl extends ResultDOMImpl implements ICenOpePtccModifyOtsResult {

	private __CenOpePtccModifyOts__ mainObject;

	public CenOpePtccModifyOtsResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpePtccModifyOtsResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	/**
	 * Creates a new mainObject for the new document, dropping entries added before.
	 */
	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	/**
	 * The arranger is registered with mainObject before being pointed at the root element.
	 */
	private void initialize() {
		mainObject = new __CenOpePtccModifyOts__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public void addCenOpePtccOt(CenOpePtccOt myCenOpePtccOt) throws InvalidResult {
		mainObject.addCenOpePtccOt(myCenOpePtccOt);
	}

	/**
	 * nIndex goes to mainObject unchanged, and range handling is left to it.
	 */
	public void removeCenOpePtccOt(int nIndex) throws InvalidResult {
		mainObject.removeCenOpePtccOt(nIndex);
	}

}
