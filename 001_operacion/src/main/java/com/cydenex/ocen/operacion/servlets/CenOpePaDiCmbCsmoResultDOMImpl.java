/*
 * Builds a result on a DOM document by collecting three lists in a private holder bound to the
 * root element through a structure arranger. initialize runs on construction and on each
 * setDocument call, replacing the holder each time. No session setters are overridden here.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpePaDiCmbCsmoResultDOMImpl
extends ResultDOMImpl
implements ICenOpePaDiCmbCsmoResult {

	/**
	 * Replaced on every document change, so list values set earlier do not carry over.
	 */
	private __CenOpePaDiCmbCsmo__	mainObject;

	public CenOpePaDiCmbCsmoResultDOMImpl() throws InvalidResult  {
		super();
		initialize();
	}
	
	public CenOpePaDiCmbCsmoResultDOMImpl(Document document) throws InvalidResult  {
		super(document);
		initialize();
	}
	
	/**
	 * Final so that a subclass can't skip rebinding the holder to the new root element.
	 */
	@Override
	public final void setDocument(Document document)  {
		super.setDocument(document);
		initialize();
	}
	
	private void initialize()  {
		mainObject = new __CenOpePaDiCmbCsmo__();
		StructureArrangerDOMImpl arranger  = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}
	
	/**
	 * Relies on initialize having stored a StructureArrangerDOMImpl in the holder.
	 */
	@Override
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl) mainObject.readArranger()).validateTopMostStruct();
	}
	
	@Override
	public void setExistList(ExistList pExistList)  throws InvalidResult  {
		mainObject.setExistList(pExistList);
	}
	
	@Override
	public void setCsmoList(CsmoList pCsmoList)  throws InvalidResult  {
		mainObject.setCsmoList(pCsmoList);
	}
	
	@Override
	public void setCsmoNetoList(CsmoNetoList pCsmoNetoList)  throws InvalidResult  {
		mainObject.setCsmoNetoList(pCsmoNetoList);
	}
	
}
