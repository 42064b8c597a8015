/*
 * Reads a request DOM document into a __CenOpeRelaInsertTipoTurno__ object with the same four
 * fields as the ByNodeRef request. initialize fills a new object from the root element through a
 * StructureArrangerDOMImpl3. Unlike the other request wrappers here, it copies no active session
 * into the object.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

public class CenOpeRelaInsertTipoTurnoRequestDOMImpl extends RequestDOMImp implements ICenOpeRelaInsertTipoTurnoRequest {

	private __CenOpeRelaInsertTipoTurno__ mainObject;

	public CenOpeRelaInsertTipoTurnoRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeRelaInsertTipoTurno__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl3(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
		} catch (InvalidValueFormatException e) {
			// Only the message is carried into the RuntimeException; the original exception is not
			// attached as cause.
			throw new RuntimeException(e.getMessage());
		}
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public String getDesTurno() throws InvalidRequest {
		return mainObject.getDesTurno();
	}

	/**
	 * A null value and an InvalidRequest both count as absent.
	 */
	public boolean existsDesTurno() {
		try {
			return getDesTurno() != null;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public long getIdSecuencial() throws InvalidRequest {
		return mainObject.getIdSecuencial();
	}

	/**
	 * A long has no null, so only the exception marks absence.
	 */
	public boolean existsIdSecuencial() {
		try {
			getIdSecuencial();
			return true;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public boolean getDefecto() throws InvalidRequest {
		return mainObject.getDefecto();
	}

	/**
	 * Present even when Defecto is false; only an InvalidRequest gives false.
	 */
	public boolean existsDefecto() {
		try {
			getDefecto();
			return true;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public long getColor() throws InvalidRequest {
		return mainObject.getColor();
	}

	/**
	 * A Color of 0 still counts as present.
	 */
	public boolean existsColor() {
		try {
			getColor();
			return true;
		} catch (InvalidRequest e) {
			return false;
		}
	}

}
