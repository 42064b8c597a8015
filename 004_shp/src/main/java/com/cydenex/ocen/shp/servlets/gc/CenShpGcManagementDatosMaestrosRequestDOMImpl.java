/*
 * Parses a master-data management request that can carry new, updated and deleted lists, each
 * exposed through a getter and an exists check. Initialization uses StructureArrangerDOMImpl3 as
 * the top-level arranger, held as its StructureArrangerDOMImpl supertype, and fills it from the
 * root element. validateMandatoryFields casts the arranger back to that supertype. setDocument
 * rebuilds the structure, so lists returned earlier still belong to the old one.
 */
package com.cydenex.ocen.shp.servlets.gc;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

public class CenShpGcManagementDatosMaestrosRequestDOMImpl extends RequestDOMImp implements ICenShpGcManagementDatosMaestrosRequest {

	private __CenShpGcManagementDatosMaestros__ mainObject;

	public CenShpGcManagementDatosMaestrosRequestDOMImpl(org.w3c.dom.Document doc) {
		super(doc);
		this.initialize();
	}
	@Override
	public final void setDocument(org.w3c.dom.Document doc) {
		super.setDocument(doc);
		this.initialize();
	}
	private void initialize() {
		this.mainObject = new __CenShpGcManagementDatosMaestros__();
		try { 
			StructureArrangerDOMImpl topMostArranger = new StructureArrangerDOMImpl3(this.mainObject, true, false);
			this.mainObject.writeArranger(topMostArranger);
			topMostArranger.fillFromNode(this.getDocument().getDocumentElement());
		} catch(InvalidValueFormatException e) {
			// Only the message of a format error survives this rethrow; the exception itself is
			// not attached as cause.
			throw new java.lang.RuntimeException(e.getMessage());
		}
	}
	
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)this.mainObject.readArranger()).validateTopMostStruct();
	}

	@Override
	public NewList getNewList() throws InvalidRequest {
		return mainObject.getNewList();
	}
	/**
	 * Each exists method turns both a null list and an InvalidRequest into false, so callers treat
	 * each of the three lists as optional.
	 */
	@Override
	public boolean existsNewList() {
		try{
			if(this.getNewList()!=null)
				return true;
			return false;
		} catch(InvalidRequest e){
			return false;
		}
	}
	@Override
	public UpdateList getUpdateList() throws InvalidRequest {
		return mainObject.getUpdateList();
	}
	@Override
	public boolean existsUpdateList() {
		try{
			if(this.getUpdateList()!=null)
				return true;
			return false;
		} catch(InvalidRequest e){
			return false;
		}
	}
	@Override
	public DeleteList getDeleteList() throws InvalidRequest {
		return mainObject.getDeleteList();
	}
	@Override
	public boolean existsDeleteList() {
		try{
			if(this.getDeleteList()!=null)
				return true;
			return false;
		} catch(InvalidRequest e){
			return false;
		}
	}
}
