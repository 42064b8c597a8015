/*
 * Wraps a result document into which a set of possible states and a possible change value are
 * written through a __CenOpeRelaMeEventoGeneracion__ holder. Each constructor and setDocument run
 * initialize, which builds a new holder and binds it to the root element with a
 * StructureArrangerDOMImpl3 in result mode, (false, true). The setters only forward to that
 * holder.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

public class CenOpeRelaMeEventoGeneracionResultDOMImpl extends ResultDOMImpl implements ICenOpeRelaMeEventoGeneracionResult {

	private __CenOpeRelaMeEventoGeneracion__ mainObject;

	public CenOpeRelaMeEventoGeneracionResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpeRelaMeEventoGeneracionResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	/**
	 * Calling this swaps in a new holder, so any earlier setter calls on this object do not apply
	 * to the new document.
	 */
	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeRelaMeEventoGeneracion__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl3(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	/**
	 * The arranger read back here is the one initialize stored, which makes the cast safe to rely
	 * on.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public void setEstadosPosibles(EstadosPosibles estados_posibles) throws InvalidResult {
		mainObject.setEstadosPosibles(estados_posibles);
	}

	/**
	 * The parameter is a boxed Long, unlike the primitive long used by other result setters, so
	 * callers can pass null through to the holder.
	 */
	public void setCambioPosible(Long cambio_posible) throws InvalidResult {
		mainObject.setCambioPosible(cambio_posible);
	}

}
