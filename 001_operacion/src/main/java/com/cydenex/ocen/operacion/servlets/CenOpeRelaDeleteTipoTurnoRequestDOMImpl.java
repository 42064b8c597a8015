/*
 * Parses a request to delete one TipoTurno entry. The constructor and setDocument both rebuild a
 * __CenOpeRelaDeleteTipoTurno__ from the document's root element. The getters and exists checks
 * then read values from that already parsed object. validateMandatoryFields checks the same
 * structure through the arranger that was stored on it during initialization.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

public class CenOpeRelaDeleteTipoTurnoRequestDOMImpl extends RequestDOMImp implements ICenOpeRelaDeleteTipoTurnoRequest {

	/**
	 * Holds the parsed request values; it is replaced on every initialize call.
	 */
	private __CenOpeRelaDeleteTipoTurno__ mainObject;

	public CenOpeRelaDeleteTipoTurnoRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	/**
	 * A new document throws away the old mainObject and parses the new root, so no value read from
	 * the previous document survives.
	 */
	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	/**
	 * Parsing happens here, once per document. A malformed value therefore fails construction or
	 * setDocument, as a RuntimeException that carries only the exception's message; it does not
	 * fail later in a getter.
	 */
	private void initialize() {
		mainObject = new __CenOpeRelaDeleteTipoTurno__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl3(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());
		} catch (InvalidValueFormatException e) {
			throw new RuntimeException(e.getMessage());
		}
	}

	/**
	 * The cast relies on readArranger returning the StructureArrangerDOMImpl3 stored by
	 * initialize, which is a subclass of StructureArrangerDOMImpl.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	/**
	 * A long field cannot be null, so presence depends only on whether the getter throws
	 * InvalidRequest. existsOptimistLock below applies the same test to the lock value.
	 */
	public boolean existsIdTipoTurno() {
		try {
			getIdTipoTurno();
			return true;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public long getIdTipoTurno() throws InvalidRequest {
		return mainObject.getIdTipoTurno();
	}

	public boolean existsOptimistLock() {
		try {
			getOptimistLock();
			return true;
		} catch (InvalidRequest e) {
			return false;
		}
	}

	public long getOptimistLock() throws InvalidRequest {
		return mainObject.getOptimistLock();
	}

}
