/*
 * Collects result values into a DOM document. Each initialize call creates a new
 * __CenOpeCeiParInpValGruUpdate__ structure and attaches a StructureArrangerDOMImpl whose source
 * node is the document root. The four setters store the parameter list, the process list, the
 * ready flag and the key in that structure.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeCeiParInpValGruUpdateResultDOMImpl extends ResultDOMImpl implements ICenOpeCeiParInpValGruUpdateResult {
	private __CenOpeCeiParInpValGruUpdate__ mainObject;
	
	/**
	 * Relies on the superclass constructor leaving a document in place, because initialize reads
	 * its root element.
	 */
	public CenOpeCeiParInpValGruUpdateResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpeCeiParInpValGruUpdateResultDOMImpl(Document document) throws InvalidResult{
		super(document);
		initialize();		
	}
	
	/**
	 * Starts a blank structure, so anything set before this call is lost and must be set again.
	 */
	public final void setDocument(Document document){
		super.setDocument(document);
		initialize();
	}

	private void initialize(){
		mainObject = new __CenOpeCeiParInpValGruUpdate__();
		
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	/**
	 * Checks against the arranger installed by initialize, which is why the cast holds.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}
		
	public void setLisPar(ICenOpeCeiParInpValGruUpdateResult.LisPar lis_par) throws InvalidResult{
		mainObject.setLisPar(lis_par);			
	}

		
	public void setLisPro(ICenOpeCeiParInpValGruUpdateResult.LisPro lis_pro) throws InvalidResult{
		mainObject.setLisPro(lis_pro);			
	}

		
	public void setDataReady(Boolean data_ready) throws InvalidResult{
		mainObject.setDataReady(data_ready);			
	}

		
	public void setKey(String key) throws InvalidResult{
		mainObject.setKey(key);			
	}

		
}
