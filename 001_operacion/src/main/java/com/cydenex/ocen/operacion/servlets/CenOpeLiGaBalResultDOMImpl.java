/*
 * Fills the balance result document with mass, energy, volume and scheme sections. initialize
 * binds a fresh main structure to the document's root element through an arranger, and each setter
 * hands its section to that structure. validateMandatoryFields later checks the top-level
 * structure through the same arranger.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.ResultDOMImpl;

import org.w3c.dom.Document;

public class CenOpeLiGaBalResultDOMImpl extends ResultDOMImpl implements ICenOpeLiGaBalResult {
	private ICenOpeLiGaBalResult.__CenOpeLiGaBal__ mainObject;

	public CenOpeLiGaBalResultDOMImpl() throws InvalidResult {
		initialize();
	}

	public CenOpeLiGaBalResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	/**
	 * Calling this after setters have run starts over with an empty main structure bound to the
	 * new document.
	 */
	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	/**
	 * Registering the arranger through writeArranger is what lets validateMandatoryFields fetch it
	 * back with readArranger.
	 */
	private void initialize() {
		mainObject = new ICenOpeLiGaBalResult.__CenOpeLiGaBal__();
		isf.servlets.StructureArrangerDOMImpl arranger = new isf.servlets.StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	public void validateMandatoryFields() throws isf.servlets.MissingMandatoryFieldException, isf.servlets.InvalidValueFormatException {
		((isf.servlets.StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public void setMassData(ICenOpeLiGaBalResult.MassData mass_data)  throws isf.servlets.InvalidResult {
		mainObject.setMassData(mass_data);
	}
	public void setEnergyData(ICenOpeLiGaBalResult.EnergyData energy_data)  throws isf.servlets.InvalidResult {
		mainObject.setEnergyData(energy_data);
	}
	public void setVolumeData(ICenOpeLiGaBalResult.VolumeData volume_data)  throws isf.servlets.InvalidResult {
		mainObject.setVolumeData(volume_data);
	}
        public void setSchemeData(SchemeData schemeData) throws isf.servlets.InvalidResult {	mainObject.setSchemeData(schemeData); }
}
