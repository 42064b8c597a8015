/*
 * Holds the response values that the handler sets, bound to the result document's root element.
 * initialize creates a new main object and attaches an arranger built with the opposite flags from
 * the request side, setting the root as its source node instead of filling from it. The
 * constructors and setDocument run initialize, so setting a new document replaces the main object
 * and any values set before.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

/**	 
 * Descripcion: Implementación de la interfaz 'ICenOpeGestAssociateIndispPotResult'.
 **/
public class CenOpeGestAssociateIndispPotResultDOMImpl extends ResultDOMImpl 
			implements ICenOpeGestAssociateIndispPotResult {

	private ICenOpeGestAssociateIndispPotResult.__CenOpeGestAssociateIndispPot__ mainObject;

	public CenOpeGestAssociateIndispPotResultDOMImpl() throws InvalidResult {
		super();
		this.initialize();
	}
	
	public CenOpeGestAssociateIndispPotResultDOMImpl(org.w3c.dom.Document document)
				throws InvalidResult {
		super(document);
		this.initialize();
	}
	
	public final void setDocument(org.w3c.dom.Document document) {
		super.setDocument(document);
		this.initialize();
	}
	
	private void initialize() {
		this.mainObject = new ICenOpeGestAssociateIndispPotResult.__CenOpeGestAssociateIndispPot__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(this.mainObject,false,true);
		this.mainObject.writeArranger(arranger);
		arranger.setSourceNode(this.getDocument().getDocumentElement());
	}

	/**
	 * Reads back the arranger stored by writeArranger and casts it, so it depends on initialize
	 * having run.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
			((StructureArrangerDOMImpl)this.mainObject.readArranger()).validateTopMostStruct();
	}

	/**
	 * Both setters only forward the id to the main object.
	 */
	public void setCenOpeIndispInstId(long CenOpeIndispInstId) throws InvalidResult {
			this.mainObject.setCenOpeIndispInstId(CenOpeIndispInstId);
	}
	
	public void setCenOpeIndispInstOptimist(long CenOpeIndispInstOptimist) throws InvalidResult {
			this.mainObject.setCenOpeIndispInstOptimist(CenOpeIndispInstOptimist);
	}

}
