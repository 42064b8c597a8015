/*
 * Reads an indisp configuration request from the generated __CenOpeIngeConfIndisp__ object. The
 * request carries identifiers, the agent code, the server directory and IP, the connection user
 * and password, and the OptimistLock value. initialize fills that object from the document's root
 * element on construction and again on setDocument. Each getter only delegates to it, so every
 * value reflects the most recently set document.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeIngeConfIndispRequestDOMImpl extends RequestDOMImp implements ICenOpeIngeConfIndispRequest {

	private __CenOpeIngeConfIndisp__ mainObject;

	public CenOpeIngeConfIndispRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeIngeConfIndisp__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
		} catch (InvalidValueFormatException e) {
			// Format errors raised while filling are wrapped in an unchecked exception carrying
			// only the message. A malformed document therefore fails at construction or
			// setDocument rather than at a getter.
			throw new RuntimeException(e.getMessage());
		}
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public CenOpeListComunParametros getCenOpeListComunParametros() throws InvalidRequest {
		return mainObject.getCenOpeListComunParametros();
	}

	/**
	 * Returned as a primitive long, so how an absent id is reported depends on the main object,
	 * not on a null check here.
	 */
	public long getIdConfIndisp() throws InvalidRequest {
		return mainObject.getIdConfIndisp();
	}

	public String getIdEmpresa() throws InvalidRequest {
		return mainObject.getIdEmpresa();
	}

	public String getCodAgente() throws InvalidRequest {
		return mainObject.getCodAgente();
	}

	public String getDirectorioServidor() throws InvalidRequest {
		return mainObject.getDirectorioServidor();
	}

	public String getIpServidor() throws InvalidRequest {
		return mainObject.getIpServidor();
	}

	public String getUsuarioConexion() throws InvalidRequest {
		return mainObject.getUsuarioConexion();
	}

	public String getPasswordConexion() throws InvalidRequest {
		return mainObject.getPasswordConexion();
	}

	/**
	 * Also a primitive long; the value is passed through as read, with no comparison done in this
	 * class.
	 */
	public long getOptimistLock() throws InvalidRequest {
		return mainObject.getOptimistLock();
	}

}
