/*
 * Exposes an incoming XML request as typed values. On construction and on each new document, a
 * fresh __CenOpeCeiParInpGruUpdate__ structure is bound to a StructureArrangerDOMImpl and filled
 * from the root element. Every getter then reads from that structure. validateMandatoryFields can
 * be called afterwards to check what was filled.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeCeiParInpGruUpdateRequestDOMImpl extends RequestDOMImp implements ICenOpeCeiParInpGruUpdateRequest {
	
	/**
	 * Rebuilt by every initialize call, so it always reflects the latest document.
	 */
	private __CenOpeCeiParInpGruUpdate__ mainObject;
	
	public CenOpeCeiParInpGruUpdateRequestDOMImpl(Document document){
		super(document);
		initialize();
	}
	
	/**
	 * Re-parses the new document so the getters never return values from the previous one.
	 */
	public final void setDocument(Document document){
		super.setDocument(document);
		initialize();
	}
	
	private void initialize(){
		mainObject = new __CenOpeCeiParInpGruUpdate__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());

		} catch (InvalidValueFormatException e) {
			// Format errors surface as an unchecked exception that carries only the original
			// message.
			throw new RuntimeException(e.getMessage());
		}
	}

	/**
	 * Works only after initialize, which installed the arranger this cast expects.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}
		
	public ICenOpeCeiParInpGruUpdateRequest.LisParBorra getLisParBorra() throws InvalidRequest {
		return mainObject.getLisParBorra();
	}

		
	public ICenOpeCeiParInpGruUpdateRequest.LisParModi getLisParModi() throws InvalidRequest {
		return mainObject.getLisParModi();
	}

		
	public ICenOpeCeiParInpGruUpdateRequest.LisParNue getLisParNue() throws InvalidRequest {
		return mainObject.getLisParNue();
	}

		
	public String getCodAccServ() throws InvalidRequest {
		return mainObject.getCodAccServ();
	}

		
	public Long getIdSecuencialElementos() throws InvalidRequest {
		return mainObject.getIdSecuencialElementos();
	}

		
}
