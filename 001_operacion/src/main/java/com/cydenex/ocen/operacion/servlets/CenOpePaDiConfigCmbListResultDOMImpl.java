/*
 * Builds a result on a DOM document by writing a list and two unit codes into a private holder
 * bound to the root element through a structure arranger. The holder and arranger are recreated on
 * construction and on every setDocument call.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpePaDiConfigCmbListResultDOMImpl
extends ResultDOMImpl
implements ICenOpePaDiConfigCmbListResult {

	private __CenOpePaDiConfigCmbList__	mainObject;

	public CenOpePaDiConfigCmbListResultDOMImpl() throws InvalidResult  {
		super();
		initialize();
	}
	
	public CenOpePaDiConfigCmbListResultDOMImpl(Document document) throws InvalidResult  {
		super(document);
		initialize();
	}
	
	@Override
	public final void setDocument(Document document)  {
		super.setDocument(document);
		initialize();
	}
	
	/**
	 * Runs after the base class has its document, because the source node is that document's root
	 * element.
	 */
	private void initialize()  {
		mainObject = new __CenOpePaDiConfigCmbList__();
		StructureArrangerDOMImpl arranger  = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}
	
	/**
	 * The cast assumes the arranger is the one initialize wrote.
	 */
	@Override
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl) mainObject.readArranger()).validateTopMostStruct();
	}
	
	/**
	 * Values go to the current holder only, so a later setDocument drops them.
	 */
	@Override
	public void setCmbList(CmbList pCmbList)  throws InvalidResult  {
		mainObject.setCmbList(pCmbList);
	}
	
	@Override
	public void setCodUnidadEnergia(String pCodUnidadEnergia)  throws InvalidResult  {
		mainObject.setCodUnidadEnergia(pCodUnidadEnergia);
	}
	
	@Override
	public void setCodUnidadMoneda(String pCodUnidadMoneda)  throws InvalidResult  {
		mainObject.setCodUnidadMoneda(pCodUnidadMoneda);
	}
	
}
