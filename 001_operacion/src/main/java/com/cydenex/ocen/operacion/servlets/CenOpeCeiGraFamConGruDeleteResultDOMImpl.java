/*
 * Builds the XML result of a delete operation as a typed structure bound to the result document's
 * root element. Its one member is a list, grown with addLisFamConBorra and shrunk by index with
 * removeLisFamConBorra. setDocument, like the constructors, replaces the structure and discards
 * entries already added.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeCeiGraFamConGruDeleteResultDOMImpl extends ResultDOMImpl implements ICenOpeCeiGraFamConGruDeleteResult {
	private ICenOpeCeiGraFamConGruDeleteResult.__CenOpeCeiGraFamConGruDelete__ mainObject;
	
	public CenOpeCeiGraFamConGruDeleteResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}
	
	public CenOpeCeiGraFamConGruDeleteResultDOMImpl(Document theDocument) throws InvalidResult {
		super(theDocument);
		initialize();		
	}

	public final void setDocument(Document theDocument) {
		super.setDocument(theDocument);
		initialize();		
	}

	private void initialize() {
		mainObject = new ICenOpeCeiGraFamConGruDeleteResult.__CenOpeCeiGraFamConGruDelete__();
		// The flags are the reverse of the request classes' true, false, and the arranger is only
		// pointed at the root element rather than filled from it.
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());				
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}


	
	public void addLisFamConBorra(ICenOpeCeiGraFamConGruDeleteResult.LisFamConBorra  newValue) throws InvalidResult {
		mainObject.addLisFamConBorra(newValue);
	}
	
	public void removeLisFamConBorra(int index) throws InvalidResult {
		mainObject.removeLisFamConBorra(index);
	}
	
	
}
