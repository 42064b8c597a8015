/*
 * Reads a request document into a typed structure. Both the constructor and setDocument run
 * initialize, which creates the structure, attaches a StructureArrangerDOMImpl and fills the
 * structure from the document's root element. getCodGrupo then reads from the filled structure,
 * and validateMandatoryFields has the arranger check the top-level struct.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidValueFormatException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

/**
 * Document implementation for CenOpePaDiEvolParamParametrosRequest using DOM.
 */
public class CenOpePaDiEvolParamParametrosRequestDOMImpl
		extends RequestDOMImp
		implements ICenOpePaDiEvolParamParametrosRequest {


	private com.cydenex.ocen.operacion.servlets.ICenOpePaDiEvolParamParametrosRequest.__CenOpePaDiEvolParamParametros__ mainObject;

	/**
	 * CenOpePaDiEvolParamParametrosRequestDOMImpl class constructor.
	 * 
	 */
	public CenOpePaDiEvolParamParametrosRequestDOMImpl(org.w3c.dom.Document document) {
		super(document);
		initialize();
	}

	/**
	 * Changes the document associated with this object.
	 */
	public final void setDocument(org.w3c.dom.Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject =
			new com.cydenex.ocen.operacion.servlets.ICenOpePaDiEvolParamParametrosRequest.__CenOpePaDiEvolParamParametros__();

		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			// The reading happens here, when the object is built or its document changes. A badly
			// formatted value surfaces as InvalidValueFormatException.
			arranger.fillFromNode(getDocument().getDocumentElement());
		}
		catch (InvalidValueFormatException ex) {
			// It is rethrown unchecked so that neither the constructor nor setDocument has to
			// declare it. Only the message is kept, not the original exception as the cause.
			throw new RuntimeException(ex.getMessage());
		}
	}

	/**
	 * validateMandatoryFields.
	 * 
	 * @exception isf.servlets.MissingMandatoryFieldException
	 * @exception isf.servlets.InvalidValueFormatException
	 */
	public void validateMandatoryFields()
		throws isf.servlets.MissingMandatoryFieldException,
		InvalidValueFormatException {

		((StructureArrangerDOMImpl) mainObject.readArranger()).validateTopMostStruct();
	}

	public java.lang.String getCodGrupo() throws isf.servlets.InvalidRequest {
		return mainObject.getCodGrupo();
	}

}
