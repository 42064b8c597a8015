/*
 * Binds a result DOM document to a generated structure object so that values set on this class are
 * routed to the document. The initialize method builds the object, attaches a new
 * StructureArrangerDOMImpl to it and points the arranger at the document's root element. Both
 * constructors and setDocument run initialize, so the structure is always tied to the current
 * document.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.ResultDOMImpl;

/*
 * Service result
 * 
 */
public class CenOpeAltaTipoPermisoTrabajoOutResultDOMImpl extends ResultDOMImpl implements ICenOpeAltaTipoPermisoTrabajoOutResult {
	/**
	 * Replaced on every initialize call, so values set before a setDocument call remain on the
	 * discarded instance.
	 */
	private ICenOpeAltaTipoPermisoTrabajoOutResult.__CenOpeAltaTipoPermisoTrabajoOut__ mainObject;
	
	/**
	 * Relies on the implicit no-argument superclass constructor to supply a document, because
	 * initialize dereferences getDocument() immediately.
	 */
	public CenOpeAltaTipoPermisoTrabajoOutResultDOMImpl() throws InvalidResult {
		this.initialize();
	}
	public CenOpeAltaTipoPermisoTrabajoOutResultDOMImpl(org.w3c.dom.Document document) throws InvalidResult {
		super(document);
		this.initialize();
	}
	/**
	 * The superclass must switch documents first; otherwise initialize would rebind the arranger
	 * to the old root element.
	 */
	public final void setDocument(org.w3c.dom.Document document) {
		super.setDocument(document);
		this.initialize();
	}
	private void initialize() {
		this.mainObject = new ICenOpeAltaTipoPermisoTrabajoOutResult.__CenOpeAltaTipoPermisoTrabajoOut__();
		isf.servlets.StructureArrangerDOMImpl arranger = new isf.servlets.StructureArrangerDOMImpl(this.mainObject, false, true);
		this.mainObject.writeArranger(arranger);
		// Attaching the source node comes last, after writeArranger has linked the arranger to
		// mainObject.
		arranger.setSourceNode(this.getDocument().getDocumentElement());
	}
	
	/**
	 * Performs validation of any mandatory fields on this object and its children.
	 */
	public void validateMandatoryFields() throws isf.servlets.MissingMandatoryFieldException, isf.servlets.InvalidValueFormatException {
		((isf.servlets.StructureArrangerDOMImpl)this.mainObject.readArranger()).validateTopMostStruct();
	}

	public void setCenOpeTipoPermisoId(long CenOpeTipoPermisoId) throws isf.servlets.InvalidResult {
		this.mainObject.setCenOpeTipoPermisoId(CenOpeTipoPermisoId);
	}
}
