/*
 * Builds an outgoing DOM result. initialize attaches a new __CenOpeCeiParTemGruUpdate__ structure
 * to a StructureArrangerDOMImpl whose source is the document root, and setLisParModi and
 * setLisParNue store their lists there. Unlike the request class, fillFromNode is never called.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeCeiParTemGruUpdateResultDOMImpl extends ResultDOMImpl implements ICenOpeCeiParTemGruUpdateResult {
	private __CenOpeCeiParTemGruUpdate__ mainObject;
	
	/**
	 * Needs a document from the superclass, since initialize reads its root element.
	 */
	public CenOpeCeiParTemGruUpdateResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpeCeiParTemGruUpdateResultDOMImpl(Document document) throws InvalidResult{
		super(document);
		initialize();		
	}
	
	/**
	 * Rebinding loses lists set before this call, so they must be set again afterwards.
	 */
	public final void setDocument(Document document){
		super.setDocument(document);
		initialize();
	}

	private void initialize(){
		mainObject = new __CenOpeCeiParTemGruUpdate__();
		
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}
		
	public void setLisParModi(ICenOpeCeiParTemGruUpdateResult.LisParModi lis_par_modi) throws InvalidResult{
		mainObject.setLisParModi(lis_par_modi);			
	}

		
	public void setLisParNue(ICenOpeCeiParTemGruUpdateResult.LisParNue lis_par_nue) throws InvalidResult{
		mainObject.setLisParNue(lis_par_nue);			
	}

		
}
