/*
 * Builds a result document through a typed structure. initialize, run by both constructors and by
 * setDocument, creates the structure, links a StructureArrangerDOMImpl to it and sets the
 * document's root element as the arranger's source node. setParamList writes the parameter list
 * into that structure, and validateMandatoryFields has the arranger check the top-level struct.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

/**
 * Document implementation for CenOpePaDiEvolParamParametrosResult using DOM.
 */
public class CenOpePaDiEvolParamParametrosResultDOMImpl
		extends ResultDOMImpl
		implements ICenOpePaDiEvolParamParametrosResult {


	private com.cydenex.ocen.operacion.servlets.ICenOpePaDiEvolParamParametrosResult.__CenOpePaDiEvolParamParametros__ mainObject;

	/**
	 * CenOpePaDiEvolParamParametrosResultDOMImpl class constructor.
	 * 
	 * @exception isf.servlets.InvalidResult
	 */
	public CenOpePaDiEvolParamParametrosResultDOMImpl() throws isf.servlets.InvalidResult {
		super();
		initialize();
	}

	/**
	 * CenOpePaDiEvolParamParametrosResultDOMImpl class constructor.
	 * 
	 * @exception isf.servlets.InvalidResult
	 */
	public CenOpePaDiEvolParamParametrosResultDOMImpl(org.w3c.dom.Document document) throws isf.servlets.InvalidResult {
		super(document);
		initialize();
	}

	/**
	 * Changes the document associated with this object.
	 */
	public final void setDocument(org.w3c.dom.Document document) {
		super.setDocument(document);
		// Each document change puts in a fresh structure, so a list set earlier with setParamList
		// is not kept.
		initialize();
	}

	private void initialize() {
		mainObject =
			new com.cydenex.ocen.operacion.servlets.ICenOpePaDiEvolParamParametrosResult.__CenOpePaDiEvolParamParametros__();

		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	/**
	 * validateMandatoryFields.
	 * 
	 * @exception isf.servlets.MissingMandatoryFieldException
	 * @exception isf.servlets.InvalidValueFormatException
	 */
	public void validateMandatoryFields()
		throws isf.servlets.MissingMandatoryFieldException,
		isf.servlets.InvalidValueFormatException {

		((StructureArrangerDOMImpl) mainObject.readArranger()).validateTopMostStruct();
	}

	/**
	 * setParamList.
	 * 
	 * @param com.cydenex.ocen.operacion.servlets.ICenOpePaDiEvolParamParametrosResult.ParamList
	 * @exception isf.servlets.InvalidResult
	 */
	public void setParamList(com.cydenex.ocen.operacion.servlets.ICenOpePaDiEvolParamParametrosResult.ParamList ParamList)
	throws isf.servlets.InvalidResult {
		// The argument is forwarded unchanged, null included, and any InvalidResult comes from the
		// structure's own setter.
		mainObject.setParamList(ParamList);
	}

}
