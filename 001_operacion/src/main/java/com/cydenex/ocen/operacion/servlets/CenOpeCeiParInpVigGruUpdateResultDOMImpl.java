/*
 * Writes a single list into an outgoing DOM result. initialize creates a new
 * __CenOpeCeiParInpVigGruUpdate__ structure with a StructureArrangerDOMImpl aimed at the document
 * root, and setLisParVig stores into that structure.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeCeiParInpVigGruUpdateResultDOMImpl extends ResultDOMImpl implements ICenOpeCeiParInpVigGruUpdateResult {
	private __CenOpeCeiParInpVigGruUpdate__ mainObject;
	
	public CenOpeCeiParInpVigGruUpdateResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpeCeiParInpVigGruUpdateResultDOMImpl(Document document) throws InvalidResult{
		super(document);
		initialize();		
	}
	
	/**
	 * Replaces the structure, dropping any list set against the old document.
	 */
	public final void setDocument(Document document){
		super.setDocument(document);
		initialize();
	}

	private void initialize(){
		mainObject = new __CenOpeCeiParInpVigGruUpdate__();
		
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	/**
	 * Validates whatever the current structure holds, so a list set before a later setDocument no
	 * longer counts.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}
		
	public void setLisParVig(ICenOpeCeiParInpVigGruUpdateResult.LisParVig lis_par_vig) throws InvalidResult{
		mainObject.setLisParVig(lis_par_vig);			
	}

		
}
