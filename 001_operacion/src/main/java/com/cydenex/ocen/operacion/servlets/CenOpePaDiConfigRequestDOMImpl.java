/*
 * Reads a request from a DOM document: the constructor and setDocument build a private holder, and
 * the arranger fills it from the root element straight away. Every getter then returns a value
 * from that filled holder, and validateMandatoryFields checks it through the same arranger.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpePaDiConfigRequestDOMImpl
extends RequestDOMImp
implements ICenOpePaDiConfigRequest {

	private __CenOpePaDiConfig__	mainObject;

	public CenOpePaDiConfigRequestDOMImpl(Document document)  {
		super(document);
		initialize();
	}
	
	@Override
	public final void setDocument(Document document)  {
		super.setDocument(document);
		initialize();
	}
	
	private void initialize()  {
		mainObject = new __CenOpePaDiConfig__();
		
		// Turns a format error during filling into an unchecked RuntimeException that keeps only
		// the message text, so a malformed document fails at construction or at setDocument.
		try  {
			StructureArrangerDOMImpl arranger  = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
		}  catch (InvalidValueFormatException pInvalidValueFormatException)  {
			throw new RuntimeException(pInvalidValueFormatException.getMessage());
		}
	}
	
	/**
	 * Checks the holder already filled in initialize; it does not read the document again.
	 */
	@Override
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl) mainObject.readArranger()).validateTopMostStruct();
	}
	
	/**
	 * Getters read from the holder as it was filled, so a setDocument call in between changes what
	 * they return.
	 */
	@Override
	public AcuCptoList  getAcuCptoList() throws InvalidRequest  {
		return mainObject.getAcuCptoList();
	}
	
	@Override
	public CmbList  getCmbList() throws InvalidRequest  {
		return mainObject.getCmbList();
	}
	
	@Override
	public String  getCodNodoAsociado() throws InvalidRequest  {
		return mainObject.getCodNodoAsociado();
	}
	
	@Override
	public Long  getNumDias() throws InvalidRequest  {
		return mainObject.getNumDias();
	}
	
	@Override
	public String  getCodPeriodicidad() throws InvalidRequest  {
		return mainObject.getCodPeriodicidad();
	}
	
	/**
	 * Returned as a primitive double, unlike getNumDias, which returns a boxed Long.
	 */
	@Override
	public double  getPercMultiplier() throws InvalidRequest  {
		return mainObject.getPercMultiplier();
	}
	
	@Override
	public String  getCodUnidadEnergia() throws InvalidRequest  {
		return mainObject.getCodUnidadEnergia();
	}
	
	@Override
	public String  getCodUnidadMoneda() throws InvalidRequest  {
		return mainObject.getCodUnidadMoneda();
	}
	
}
