/*
 * Builds a response document. initialize creates a new main object, binds it to an arranger and
 * attaches the document's root element as source node, and setNodo writes through that main
 * object. Because setDocument replaces the main object, a Nodo set before a later setDocument is
 * not carried over. validateMandatoryFields checks the current arranger.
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
public class CenOpeCauseDesactivarResultDOMImpl extends ResultDOMImpl implements ICenOpeCauseDesactivarResult {

	public CenOpeCauseDesactivarResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpeCauseDesactivarResultDOMImpl(Document doc) throws InvalidResult {
		super(doc);
		initialize();
	}

	private ICenOpeCauseDesactivarResult.__CenOpeCauseDesactivar__ mainObject;

	public final void setDocument(Document aDocument) {
		super.setDocument(aDocument);
		initialize();
	}

	private void initialize(){
		this.mainObject = new ICenOpeCauseDesactivarResult.__CenOpeCauseDesactivar__();
		StructureArrangerDOMImpl mainArranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(mainArranger);
		// No fill step follows here, unlike the request classes: the root element is only attached
		// to the arranger through setSourceNode.
		mainArranger.setSourceNode(this.getDocument().getDocumentElement());
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	/*
	* Sets the Nodo attribute in the Result object
	* @param Nodo must be a value of type Nodo
	*/
	public void setNodo(ICenOpeCauseDesactivarResult.Nodo Nodo) throws InvalidResult {
		mainObject.setNodo(Nodo);
	}

}
