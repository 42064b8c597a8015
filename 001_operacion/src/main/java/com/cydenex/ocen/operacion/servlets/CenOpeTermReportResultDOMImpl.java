/*
 * Builds an outgoing XML result for a report, using a __CenOpeTermReport__ object that initialize
 * binds to the result document's root. The caller fills it through list methods for Molinos and
 * Escalones and through scalar setters that each take a String. Every method forwards directly to
 * mainObject and adds no logic of its own. The caller must therefore have each value already
 * formatted as the text it wants in the report. setDocument replaces mainObject, so every value
 * set before it is lost.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/**
 * Every setter takes a String, including the numeric-looking fields, so no number parsing or
 * formatting happens in this class.
 */
public class CenOpeTermReportResultDOMImpl extends ResultDOMImpl implements ICenOpeTermReportResult {

	private __CenOpeTermReport__ mainObject;

	public CenOpeTermReportResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpeTermReportResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	/**
	 * The same binding as the other result classes: a new mainObject whose arranger points at the
	 * root element. Values set afterwards go into that object.
	 */
	private void initialize() {
		mainObject = new __CenOpeTermReport__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	/**
	 * Molinos and Escalones each have an add and remove pair. Removal is by int position, and
	 * which index range is valid, and what happens outside it, is decided by mainObject.
	 */
	public void addMolinos(Molinos obj) throws InvalidResult {
		mainObject.addMolinos(obj);
	}

	public void removeMolinos(int nIndex) throws InvalidResult {
		mainObject.removeMolinos(nIndex);
	}

	/**
	 * The Escalones pair works independently of the Molinos pair; changing one list does not touch
	 * the other.
	 */
	public void addEscalones(Escalones obj) throws InvalidResult {
		mainObject.addEscalones(obj);
	}

	public void removeEscalones(int nIndex) throws InvalidResult {
		mainObject.removeEscalones(nIndex);
	}

	/**
	 * The text values from here on are single fields, each stored by one setter with no check for
	 * null or empty input at this layer.
	 */
	public void setUrlLogo(String obj) throws InvalidResult {
		mainObject.setUrlLogo(obj);
	}

	public void setDiaAplicacion(String obj) throws InvalidResult {
		mainObject.setDiaAplicacion(obj);
	}

	public void setDescripcion(String obj) throws InvalidResult {
		mainObject.setDescripcion(obj);
	}

	public void setNomCentral(String obj) throws InvalidResult {
		mainObject.setNomCentral(obj);
	}

	public void setNomGrupo(String obj) throws InvalidResult {
		mainObject.setNomGrupo(obj);
	}

	public void setHoraAplicacion(String obj) throws InvalidResult {
		mainObject.setHoraAplicacion(obj);
	}

	/**
	 * The nominal power, voltage and technical minimum fields are passed as strings exactly as
	 * received.
	 */
	public void setNumPotNomBruta(String obj) throws InvalidResult {
		mainObject.setNumPotNomBruta(obj);
	}

	public void setNumPotNomNeta(String obj) throws InvalidResult {
		mainObject.setNumPotNomNeta(obj);
	}

	public void setNumTenNomSal(String obj) throws InvalidResult {
		mainObject.setNumTenNomSal(obj);
	}

	public void setNumMinTecnico(String obj) throws InvalidResult {
		mainObject.setNumMinTecnico(obj);
	}

	/**
	 * The six capacity and process fields come in three pairs that share the suffixes Pc, Mc and
	 * Mt.
	 */
	public void setNumCapAbPc(String obj) throws InvalidResult {
		mainObject.setNumCapAbPc(obj);
	}

	public void setNumProRePc(String obj) throws InvalidResult {
		mainObject.setNumProRePc(obj);
	}

	public void setNumCapAbMc(String obj) throws InvalidResult {
		mainObject.setNumCapAbMc(obj);
	}

	public void setNumProReMc(String obj) throws InvalidResult {
		mainObject.setNumProReMc(obj);
	}

	public void setNumCapAbMt(String obj) throws InvalidResult {
		mainObject.setNumCapAbMt(obj);
	}

	public void setNumProReMt(String obj) throws InvalidResult {
		mainObject.setNumProReMt(obj);
	}

	/**
	 * The NumTa setters form a three-by-three grid of nine: the prefixes Cfria, Cemb and Ccal each
	 * combine with the suffixes Tfria, Ttemp and Tcal.
	 */
	public void setNumTaCfriaTfria(String obj) throws InvalidResult {
		mainObject.setNumTaCfriaTfria(obj);
	}

	public void setNumTaCfriaTtemp(String obj) throws InvalidResult {
		mainObject.setNumTaCfriaTtemp(obj);
	}

	public void setNumTaCfriaTcal(String obj) throws InvalidResult {
		mainObject.setNumTaCfriaTcal(obj);
	}

	public void setNumTaCembTfria(String obj) throws InvalidResult {
		mainObject.setNumTaCembTfria(obj);
	}

	public void setNumTaCembTtemp(String obj) throws InvalidResult {
		mainObject.setNumTaCembTtemp(obj);
	}

	public void setNumTaCembTcal(String obj) throws InvalidResult {
		mainObject.setNumTaCembTcal(obj);
	}

	public void setNumTaCcalTfria(String obj) throws InvalidResult {
		mainObject.setNumTaCcalTfria(obj);
	}

	public void setNumTaCcalTtemp(String obj) throws InvalidResult {
		mainObject.setNumTaCcalTtemp(obj);
	}

	public void setNumTaCcalTcal(String obj) throws InvalidResult {
		mainObject.setNumTaCcalTcal(obj);
	}

	/**
	 * The NumEa setters cover four numbered groups, each with af, at and ac variants. Each variant
	 * has a Pot and an Ene setter, which makes twenty-four setters through setNumEa4acEne.
	 */
	public void setNumEa1afPot(String obj) throws InvalidResult {
		mainObject.setNumEa1afPot(obj);
	}

	public void setNumEa1afEne(String obj) throws InvalidResult {
		mainObject.setNumEa1afEne(obj);
	}

	public void setNumEa1atPot(String obj) throws InvalidResult {
		mainObject.setNumEa1atPot(obj);
	}

	public void setNumEa1atEne(String obj) throws InvalidResult {
		mainObject.setNumEa1atEne(obj);
	}

	public void setNumEa1acPot(String obj) throws InvalidResult {
		mainObject.setNumEa1acPot(obj);
	}

	public void setNumEa1acEne(String obj) throws InvalidResult {
		mainObject.setNumEa1acEne(obj);
	}

	public void setNumEa2afPot(String obj) throws InvalidResult {
		mainObject.setNumEa2afPot(obj);
	}

	public void setNumEa2afEne(String obj) throws InvalidResult {
		mainObject.setNumEa2afEne(obj);
	}

	public void setNumEa2atPot(String obj) throws InvalidResult {
		mainObject.setNumEa2atPot(obj);
	}

	public void setNumEa2atEne(String obj) throws InvalidResult {
		mainObject.setNumEa2atEne(obj);
	}

	public void setNumEa2acPot(String obj) throws InvalidResult {
		mainObject.setNumEa2acPot(obj);
	}

	public void setNumEa2acEne(String obj) throws InvalidResult {
		mainObject.setNumEa2acEne(obj);
	}

	public void setNumEa3afPot(String obj) throws InvalidResult {
		mainObject.setNumEa3afPot(obj);
	}

	public void setNumEa3afEne(String obj) throws InvalidResult {
		mainObject.setNumEa3afEne(obj);
	}

	public void setNumEa3atPot(String obj) throws InvalidResult {
		mainObject.setNumEa3atPot(obj);
	}

	public void setNumEa3atEne(String obj) throws InvalidResult {
		mainObject.setNumEa3atEne(obj);
	}

	public void setNumEa3acPot(String obj) throws InvalidResult {
		mainObject.setNumEa3acPot(obj);
	}

	public void setNumEa3acEne(String obj) throws InvalidResult {
		mainObject.setNumEa3acEne(obj);
	}

	public void setNumEa4afPot(String obj) throws InvalidResult {
		mainObject.setNumEa4afPot(obj);
	}

	public void setNumEa4afEne(String obj) throws InvalidResult {
		mainObject.setNumEa4afEne(obj);
	}

	public void setNumEa4atPot(String obj) throws InvalidResult {
		mainObject.setNumEa4atPot(obj);
	}

	public void setNumEa4atEne(String obj) throws InvalidResult {
		mainObject.setNumEa4atEne(obj);
	}

	public void setNumEa4acPot(String obj) throws InvalidResult {
		mainObject.setNumEa4acPot(obj);
	}

	public void setNumEa4acEne(String obj) throws InvalidResult {
		mainObject.setNumEa4acEne(obj);
	}

	/**
	 * The NumEb setters are four numbered groups, each with a Pot and an Ene setter, eight in all.
	 */
	public void setNumEb1Pot(String obj) throws InvalidResult {
		mainObject.setNumEb1Pot(obj);
	}

	public void setNumEb1Ene(String obj) throws InvalidResult {
		mainObject.setNumEb1Ene(obj);
	}

	public void setNumEb2Pot(String obj) throws InvalidResult {
		mainObject.setNumEb2Pot(obj);
	}

	public void setNumEb2Ene(String obj) throws InvalidResult {
		mainObject.setNumEb2Ene(obj);
	}

	public void setNumEb3Pot(String obj) throws InvalidResult {
		mainObject.setNumEb3Pot(obj);
	}

	public void setNumEb3Ene(String obj) throws InvalidResult {
		mainObject.setNumEb3Ene(obj);
	}

	public void setNumEb4Pot(String obj) throws InvalidResult {
		mainObject.setNumEb4Pot(obj);
	}

	public void setNumEb4Ene(String obj) throws InvalidResult {
		mainObject.setNumEb4Ene(obj);
	}

	/**
	 * The three NumArr fields share the Frio, Temp and Cal suffixes.
	 */
	public void setNumArrFrio(String obj) throws InvalidResult {
		mainObject.setNumArrFrio(obj);
	}

	public void setNumArrTemp(String obj) throws InvalidResult {
		mainObject.setNumArrTemp(obj);
	}

	public void setNumArrCal(String obj) throws InvalidResult {
		mainObject.setNumArrCal(obj);
	}

	/**
	 * The three CosOm setters, Fijo, Var and Arr, each store one string on mainObject.
	 */
	public void setCosOmFijo(String obj) throws InvalidResult {
		mainObject.setCosOmFijo(obj);
	}

	public void setCosOmVar(String obj) throws InvalidResult {
		mainObject.setCosOmVar(obj);
	}

	public void setCosOmArr(String obj) throws InvalidResult {
		mainObject.setCosOmArr(obj);
	}

	/**
	 * The four DesRamp fields combine Hor and 15 with Subir and Bajar.
	 */
	public void setDesRampHorSubir(String obj) throws InvalidResult {
		mainObject.setDesRampHorSubir(obj);
	}

	public void setDesRampHorBajar(String obj) throws InvalidResult {
		mainObject.setDesRampHorBajar(obj);
	}

	public void setDesRamp15Subir(String obj) throws InvalidResult {
		mainObject.setDesRamp15Subir(obj);
	}

	public void setDesRamp15Bajar(String obj) throws InvalidResult {
		mainObject.setDesRamp15Bajar(obj);
	}

	/**
	 * Free text is forwarded as is; any length or escaping rules are left to mainObject and its
	 * arranger.
	 */
	public void setDesObservaciones(String obj) throws InvalidResult {
		mainObject.setDesObservaciones(obj);
	}

	/**
	 * The edition timestamp is taken as a String, so the caller decides its format.
	 */
	public void setFecHorEdicion(String obj) throws InvalidResult {
		mainObject.setFecHorEdicion(obj);
	}

	/**
	 * The revision number is also text, forwarded unchanged to mainObject like every other scalar
	 * in this class.
	 */
	public void setNumRevision(String obj) throws InvalidResult {
		mainObject.setNumRevision(obj);
	}

}
