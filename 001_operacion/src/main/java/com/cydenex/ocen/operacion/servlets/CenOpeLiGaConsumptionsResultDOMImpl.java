/*
 * Fills the consumptions result document with energy and mass sections. initialize links a fresh
 * main structure to the document's root element through an arranger, and the two setters write
 * their sections through that structure. validateMandatoryFields checks it via the arranger
 * fetched back with readArranger.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.ResultDOMImpl;

import org.w3c.dom.Document;

public class CenOpeLiGaConsumptionsResultDOMImpl extends ResultDOMImpl implements ICenOpeLiGaConsumptionsResult {
	private ICenOpeLiGaConsumptionsResult.__CenOpeLiGaConsumptions__ mainObject;

	public CenOpeLiGaConsumptionsResultDOMImpl() throws InvalidResult {
		initialize();
	}

	public CenOpeLiGaConsumptionsResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	/**
	 * Swapping documents replaces mainObject, so sections set earlier must be set again for the
	 * new document.
	 */
	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	/**
	 * The arranger gets flags false, true and has its source node set rather than being filled
	 * from it.
	 */
	private void initialize() {
		mainObject = new ICenOpeLiGaConsumptionsResult.__CenOpeLiGaConsumptions__();
		isf.servlets.StructureArrangerDOMImpl arranger = new isf.servlets.StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	public void validateMandatoryFields() throws isf.servlets.MissingMandatoryFieldException, isf.servlets.InvalidValueFormatException {
		((isf.servlets.StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public void setEnergyData(ICenOpeLiGaConsumptionsResult.EnergyData energy_data)  throws isf.servlets.InvalidResult {
		mainObject.setEnergyData(energy_data);
	}

	public void setMassData(ICenOpeLiGaConsumptionsResult.MassData mass_data)  throws isf.servlets.InvalidResult {
		mainObject.setMassData(mass_data);
	}
}
