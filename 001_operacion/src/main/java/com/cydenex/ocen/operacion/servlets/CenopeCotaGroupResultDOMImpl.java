/*
 * Writes a CenopeCotaGroup result. initialize ties a new __CenopeCotaGroup__ to the document root
 * through StructureArrangerDOMImpl3, set passes a single string to that object, and
 * validateMandatoryFields checks it. Calling setDocument rebuilds the tie and discards any value
 * set earlier.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

public class CenopeCotaGroupResultDOMImpl extends ResultDOMImpl
implements ICenopeCotaGroupResult {

	private __CenopeCotaGroup__ mainObject;

	public CenopeCotaGroupResultDOMImpl () throws InvalidResult {
		initialize();
	}

	public CenopeCotaGroupResultDOMImpl (Document aDocument) throws InvalidResult {
		super(aDocument);
		initialize();
	}


	public final void setDocument(Document aDocument) {
		super.setDocument(aDocument);
		initialize();
	}	

	private void initialize () {
		mainObject = new __CenopeCotaGroup__ ();

		// Uses the same object type and arranger class as the matching request, but with the two
		// flags reversed. The root is given with setSourceNode instead of being filled from.
		StructureArrangerDOMImpl arr = new StructureArrangerDOMImpl3 (mainObject, false, true);
		mainObject.writeArranger( arr );

		arr.setSourceNode(this.getDocument().getDocumentElement());
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException,InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public void set(String aValue) throws InvalidResult {
		mainObject.set(aValue);
	}


}
