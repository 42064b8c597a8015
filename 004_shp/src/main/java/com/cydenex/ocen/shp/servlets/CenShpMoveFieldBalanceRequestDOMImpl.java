package com.cydenex.ocen.shp.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/**
 * Request holding a list of Order entries read from the document's root element.
 */
public class CenShpMoveFieldBalanceRequestDOMImpl extends RequestDOMImp implements ICenShpMoveFieldBalanceRequest {
		
	private ICenShpMoveFieldBalanceRequest.__CenShpMoveFieldBalance__ mainObject;
	
	public CenShpMoveFieldBalanceRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}
	

	/**
	 * This method is used to set this Request's <code>Document</code>. If a <code>NullPointerException</code>
	 * is thrown it may mean that this Request was created with a <code>Document</code> which does not
	 * correspond with this Requuest's root element.
	 * @param document The <code>Document</code> which describes this Request.
	 */
	public final void setDocument(Document document) {
		super.setDocument(document);
		// This rebuilds the order list from the new document. Counts and entries read earlier no
		// longer match it.
		initialize();
	}


	private void initialize() {
		mainObject = new ICenShpMoveFieldBalanceRequest.__CenShpMoveFieldBalance__();
		try {
			StructureArrangerDOMImpl structureArranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(structureArranger);

			// The orders are read here. A format error becomes an unchecked RuntimeException.
			structureArranger.fillFromNode(getDocument().getDocumentElement());
		} catch(InvalidValueFormatException ivfe) {
			// should not happen
			throw new RuntimeException(ivfe.getMessage());
		}
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException{
		StructureArrangerDOMImpl arr = (StructureArrangerDOMImpl) mainObject.readArranger();
		
		arr.validateTopMostStruct();
		// the preceding method throws exceptions at the appropriate times
		// and does nothing in case of success.
	}


	public int getOrderCount() throws InvalidRequest {
		return mainObject.getOrderCount();
	}


	/**
	 * Pair this with getOrderCount() when walking the entries. The index is passed to mainObject
	 * unchanged.
	 */
	public Order getOrder(int i) throws InvalidRequest {
		return mainObject.getOrder(i);
	}	
	
}
