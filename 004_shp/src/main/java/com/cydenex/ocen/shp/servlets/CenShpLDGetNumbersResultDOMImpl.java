package com.cydenex.ocen.shp.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/**
 * Result whose fields live in mainObject. The fields are bound to the document's root element and
 * rebuilt on every constructor and setDocument call.
 */
public class CenShpLDGetNumbersResultDOMImpl extends ResultDOMImpl implements ICenShpLDGetNumbersResult {
		
	private ICenShpLDGetNumbersResult.__CenShpLDGetNumbers__ mainObject;
	
	public CenShpLDGetNumbersResultDOMImpl() throws InvalidResult {
		initialize();
	}
	
	public CenShpLDGetNumbersResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}
	
	/**
	 * This method is used to set this Result's <code>Document</code>. If a <code>NullPointerException</code>
	 * is thrown it may mean that this Result was created with a <code>Document</code> which does not
	 * correspond with this Result's root element.
	 * @param document The <code>Document</code> which describes this Result.
	 */
	public final void setDocument(Document document) {
		super.setDocument(document);
		// This must follow super.setDocument so getDocument() returns the new document. Values set
		// before this call are lost along with the old mainObject.
		initialize();
	}
	
	private void initialize() {
		mainObject = new ICenShpLDGetNumbersResult.__CenShpLDGetNumbers__(); 
		StructureArrangerDOMImpl structureArranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(structureArranger);
		structureArranger.setSourceNode(getDocument().getDocumentElement());
	}
	
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException{
		StructureArrangerDOMImpl arr = (StructureArrangerDOMImpl) mainObject.readArranger();
		arr.validateTopMostStruct();
	}


	/**
	 * Call setters after any setDocument call, never before, or the values vanish.
	 */
	public void setCargoCode(String Cargo_Code) throws InvalidResult {
		mainObject.setCargoCode(Cargo_Code);
	}


	public void setLoadCode(String Load_Code) throws InvalidResult {
		mainObject.setLoadCode(Load_Code);
	}
}
