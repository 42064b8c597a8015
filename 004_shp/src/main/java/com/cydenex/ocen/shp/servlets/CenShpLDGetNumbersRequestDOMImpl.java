package com.cydenex.ocen.shp.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/**
 * Request whose fields are read from the document's root element each time the object is built or
 * given a new document.
 */
public class CenShpLDGetNumbersRequestDOMImpl extends RequestDOMImp implements ICenShpLDGetNumbersRequest {
		
	private ICenShpLDGetNumbersRequest.__CenShpLDGetNumbers__ mainObject;
	
	public CenShpLDGetNumbersRequestDOMImpl(Document document) {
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
		// mainObject is rebuilt from the new document, so the getters afterwards reflect only that
		// document.
		initialize();
	}


	private void initialize() {
		mainObject = new ICenShpLDGetNumbersRequest.__CenShpLDGetNumbers__();
		// A format error while reading is rethrown unchecked, so neither the constructor nor
		// setDocument declares InvalidValueFormatException.
		try {
			StructureArrangerDOMImpl structureArranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(structureArranger);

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


	public String getLDFlag() throws InvalidRequest {
		return mainObject.getLDFlag();
	}	
	
}
