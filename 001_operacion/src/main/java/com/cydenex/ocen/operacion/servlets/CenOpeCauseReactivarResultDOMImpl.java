/*
 * Builds a reactivation response. Each initialize creates a new main object, attaches it to an
 * arranger whose source node is the root element, and setCause writes the Cause value through that
 * main object. setDocument reruns initialize, so a Cause set earlier is not on the new main object
 * and must be set again.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/**
* Result object that goes packed inside the SOAP
*/
public class CenOpeCauseReactivarResultDOMImpl extends ResultDOMImpl implements ICenOpeCauseReactivarResult {

	public CenOpeCauseReactivarResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpeCauseReactivarResultDOMImpl(Document doc) throws InvalidResult {
		super(doc);
		initialize();
	}

	private ICenOpeCauseReactivarResult.__CenOpeCauseReactivar__ mainObject;

	public final void setDocument(Document aDocument) {
		super.setDocument(aDocument);
		initialize();
	}

	private void initialize(){
		this.mainObject = new ICenOpeCauseReactivarResult.__CenOpeCauseReactivar__();
		StructureArrangerDOMImpl mainArranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(mainArranger);
		mainArranger.setSourceNode(this.getDocument().getDocumentElement());
	}

	/**
	 * Validation checks the arranger stored on the current main object, so it sees only values set
	 * since construction or the last setDocument.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	/*
	* Sets the Cause attribute in the Result object
	* @param Cause must be a value of type Cause
	*/
	public void setCause(ICenOpeCauseReactivarResult.Cause Cause) throws InvalidResult {
		mainObject.setCause(Cause);
	}

}
