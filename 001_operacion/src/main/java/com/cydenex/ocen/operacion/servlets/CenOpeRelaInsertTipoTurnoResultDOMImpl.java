/*
 * Wraps a result document so that an id_tipo_turno and an optimist_lock value can be written into
 * it. Each constructor and setDocument run initialize, which creates a new
 * __CenOpeRelaInsertTipoTurno__ holder and ties it to the document's root element through an
 * arranger. The two setters then write into that holder.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

public class CenOpeRelaInsertTipoTurnoResultDOMImpl extends ResultDOMImpl implements ICenOpeRelaInsertTipoTurnoResult {

	private __CenOpeRelaInsertTipoTurno__ mainObject;

	public CenOpeRelaInsertTipoTurnoResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpeRelaInsertTipoTurnoResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	/**
	 * Replacing the document runs initialize again, so values set earlier through this object are
	 * no longer reachable from it.
	 */
	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeRelaInsertTipoTurno__();
		// Result classes pass the flags (false, true) and call setSourceNode, while the request
		// classes pass (true, false) and call fillFromNode.
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl3(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	/**
	 * The cast holds because initialize always stores an arranger of this type in the holder
	 * before any method can run.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public void setIdTipoTurno(long id_tipo_turno) throws InvalidResult {
		mainObject.setIdTipoTurno(id_tipo_turno);
	}

	public void setOptimistLock(long optimist_lock) throws InvalidResult {
		mainObject.setOptimistLock(optimist_lock);
	}

}
