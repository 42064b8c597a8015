/*
 * Builds a result on a DOM document by writing a single long return value into a private holder
 * bound to the root element through a structure arranger. The holder is recreated on construction
 * and on every setDocument call.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpePaDiConfigResultDOMImpl
extends ResultDOMImpl
implements ICenOpePaDiConfigResult {

	private __CenOpePaDiConfig__	mainObject;

	public CenOpePaDiConfigResultDOMImpl() throws InvalidResult  {
		super();
		initialize();
	}
	
	public CenOpePaDiConfigResultDOMImpl(Document document) throws InvalidResult  {
		super(document);
		initialize();
	}
	
	/**
	 * Final so that each document change rebuilds the holder and its arranger.
	 */
	@Override
	public final void setDocument(Document document)  {
		super.setDocument(document);
		initialize();
	}
	
	private void initialize()  {
		mainObject = new __CenOpePaDiConfig__();
		StructureArrangerDOMImpl arranger  = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}
	
	@Override
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl) mainObject.readArranger()).validateTopMostStruct();
	}
	
	/**
	 * Writes to the current holder only, so calling setDocument afterwards discards the value.
	 */
	@Override
	public void setRet(long pRet)  throws InvalidResult  {
		mainObject.setRet(pRet);
	}
	
}
