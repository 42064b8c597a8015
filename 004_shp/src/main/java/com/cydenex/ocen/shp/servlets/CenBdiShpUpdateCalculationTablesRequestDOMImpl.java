/*
 * Parses an XML DOM Document into a read-only request holding one VesselData structure and two
 * repeated lists, Tank and Gauge. Each list is read as a count plus an indexed getter. initialize
 * attaches a StructureArrangerDOMImpl to a new mainObject and fills it from the root element.
 * Every accessor delegates to mainObject, and validateMandatoryFields checks the top-level
 * structure through that arranger.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenBdiShpUpdateCalculationTablesRequestDOMImpl extends RequestDOMImp implements ICenBdiShpUpdateCalculationTablesRequest {
	/**
	 * Recreated by each initialize, so the counts and entries always describe the most recently
	 * set document.
	 */
	private ICenBdiShpUpdateCalculationTablesRequest.__CenBdiShpUpdateCalculationTables__ mainObject;
	public CenBdiShpUpdateCalculationTablesRequestDOMImpl(Document document){
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}
	
	/**
	 * Attaching the arranger before fillFromNode lets the parse fill mainObject.
	 * validateMandatoryFields later casts readArranger() back to StructureArrangerDOMImpl.
	 */
	private void initialize() {
		mainObject = new ICenBdiShpUpdateCalculationTablesRequest.__CenBdiShpUpdateCalculationTables__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
		} catch (InvalidValueFormatException e) {
			// Because the constructor and setDocument declare no checked exceptions, parse format
			// errors become unchecked, keeping only their message.
			throw new RuntimeException(e.getMessage());
		}		
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}
	public ICenBdiShpUpdateCalculationTablesRequest.VesselData getVesselData() throws InvalidRequest {
		return mainObject.getVesselData();
	}

	/**
	 * Use as the bound for getTank. The tank and gauge lists are counted separately.
	 */
	public int getTankCount() throws InvalidRequest {
		return mainObject.getTankCount();
	}

	public ICenBdiShpUpdateCalculationTablesRequest.Tank getTank(int index) throws InvalidRequest {
		return mainObject.getTank(index);
	}

	/**
	 * Use as the bound for getGauge.
	 */
	public int getGaugeCount() throws InvalidRequest {
		return mainObject.getGaugeCount();
	}

	public ICenBdiShpUpdateCalculationTablesRequest.Gauge getGauge(int index) throws InvalidRequest {
		return mainObject.getGauge(index);
	}

	
}
