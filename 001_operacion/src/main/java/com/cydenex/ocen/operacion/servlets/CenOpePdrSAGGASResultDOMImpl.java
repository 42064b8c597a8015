/*
 * Builds the reply document for the SAGGAS operation by binding a __CenOpePdrSAGGAS__ object to
 * the root element. Unlike the request class, which fills that object from the node, this one only
 * points the arranger at the node, and the setters write the record list, detail id, central code,
 * central name and date into the object.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import java.util.Date;

import org.w3c.dom.Document;

public class CenOpePdrSAGGASResultDOMImpl extends ResultDOMImpl implements ICenOpePdrSAGGASResult {

	private __CenOpePdrSAGGAS__ mainObject;

	public CenOpePdrSAGGASResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpePdrSAGGASResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	/**
	 * Each new document gets a new bound object, so all five values must be set again after
	 * calling this.
	 */
	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpePdrSAGGAS__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		// Uses setSourceNode rather than fillFromNode, so nothing is read from the document at
		// this point.
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public void setRegList(RegList regList) throws InvalidResult {
		mainObject.setRegList(regList);
	}

	/**
	 * Takes a boxed Long, so null can be passed through; whether it is accepted is up to the bound
	 * object.
	 */
	public void setIdDetail(Long id_detail) throws InvalidResult {
		mainObject.setIdDetail(id_detail);
	}

	public void setCodCentral(Long cod_central) throws InvalidResult {
		mainObject.setCodCentral(cod_central);
	}

	public void setDesCentral(String des_central) throws InvalidResult {
		mainObject.setDesCentral(des_central);
	}

	public void setFecha(Date fecha) throws InvalidResult {
		mainObject.setFecha(fecha);
	}

}
