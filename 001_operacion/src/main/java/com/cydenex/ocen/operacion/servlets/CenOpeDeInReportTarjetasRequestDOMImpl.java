/*
 * Parses a card report request into a __CenOpeDeInReportTarjetas__ object that holds three
 * repeated groups (Solicitud, Peligro and Precaucion) plus Destinatarios, Remitente, Asunto and
 * Mensaje. Callers read each group by pairing its count getter with the indexed getter. All values
 * come from the object that initialize fills from the document root.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeDeInReportTarjetasRequestDOMImpl extends RequestDOMImp implements ICenOpeDeInReportTarjetasRequest {

	private __CenOpeDeInReportTarjetas__ mainObject;

	public CenOpeDeInReportTarjetasRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeDeInReportTarjetas__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
		} catch (InvalidValueFormatException e) {
			throw new RuntimeException(e.getMessage());
		}
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	/**
	 * Use this with getSolicitud to walk the repeated Solicitud entries; the count is read from
	 * the parsed object on each call.
	 */
	public int getSolicitudCount() throws InvalidRequest {
		return mainObject.getSolicitudCount();
	}

	/**
	 * n goes to mainObject unchecked, and mainObject decides which indices are valid relative to
	 * getSolicitudCount.
	 */
	public Solicitud getSolicitud(int n) throws InvalidRequest {
		return mainObject.getSolicitud(n);
	}

	/**
	 * Uses the same count-and-index pattern as Solicitud, for Peligro entries.
	 */
	public int getPeligroCount() throws InvalidRequest {
		return mainObject.getPeligroCount();
	}

	public Peligro getPeligro(int n) throws InvalidRequest {
		return mainObject.getPeligro(n);
	}

	/**
	 * Uses the same count-and-index pattern again, for Precaucion entries.
	 */
	public int getPrecaucionCount() throws InvalidRequest {
		return mainObject.getPrecaucionCount();
	}

	public Precaucion getPrecaucion(int n) throws InvalidRequest {
		return mainObject.getPrecaucion(n);
	}

	/**
	 * The single-valued parts from here on are read from the same object and need no index.
	 */
	public Destinatarios getDestinatarios() throws InvalidRequest {
		return mainObject.getDestinatarios();
	}

	public String getRemitente() throws InvalidRequest {
		return mainObject.getRemitente();
	}

	public String getAsunto() throws InvalidRequest {
		return mainObject.getAsunto();
	}

	public String getMensaje() throws InvalidRequest {
		return mainObject.getMensaje();
	}

}
