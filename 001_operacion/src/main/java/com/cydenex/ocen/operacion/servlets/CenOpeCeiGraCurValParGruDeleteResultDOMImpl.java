/*
 * Builds the XML result of a delete operation by binding a typed structure to the result
 * document's root element and letting callers set a curve list, a data-ready flag and a key. Both
 * constructors and setDocument run initialize, so each document change starts from a new
 * structure.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeCeiGraCurValParGruDeleteResultDOMImpl extends ResultDOMImpl implements ICenOpeCeiGraCurValParGruDeleteResult {
	private ICenOpeCeiGraCurValParGruDeleteResult.__CenOpeCeiGraCurValParGruDelete__ mainObject;
	
	public CenOpeCeiGraCurValParGruDeleteResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}
	
	public CenOpeCeiGraCurValParGruDeleteResultDOMImpl(Document theDocument) throws InvalidResult {
		super(theDocument);
		initialize();		
	}

	public final void setDocument(Document theDocument) {
		super.setDocument(theDocument);
		initialize();		
	}

	private void initialize() {
		mainObject = new ICenOpeCeiGraCurValParGruDeleteResult.__CenOpeCeiGraCurValParGruDelete__();
		// The arranger gets the flags false, true, the reverse of the request classes' true,
		// false. It is only given a source node, so nothing is read from the document here.
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());				
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}


	
	public void setLisCur(ICenOpeCeiGraCurValParGruDeleteResult.LisCur newValue) throws InvalidResult {
		mainObject.setLisCur(newValue);
	}
	
	public void setDataReady(Boolean newValue) throws InvalidResult {
		mainObject.setDataReady(newValue);
	}
	
	public void setKey(String newValue) throws InvalidResult {
		mainObject.setKey(newValue);
	}
	
	
}
