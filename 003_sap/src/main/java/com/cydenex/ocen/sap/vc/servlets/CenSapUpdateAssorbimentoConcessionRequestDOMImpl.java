package com.cydenex.ocen.sap.vc.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

/**
 * Implementation of the {@link ICenSapUpdateAssorbimentoConcessionRequest} interface.
 */
public class CenSapUpdateAssorbimentoConcessionRequestDOMImpl extends RequestDOMImp implements ICenSapUpdateAssorbimentoConcessionRequest {
	private ICenSapUpdateAssorbimentoConcessionRequest.__CenSapUpdateAssorbimentoConcession__ mainObject;

	/**
	 * Creates an {@link ICenSapUpdateAssorbimentoConcessionRequest} filled from the given {@link Document}. 
	 */
	public CenSapUpdateAssorbimentoConcessionRequestDOMImpl(Document doc) {
		super(doc);
		initialize();
	}
	
	/**
	 * Replaces the document and reads the data again from it. 
	 */
	@Override
	public final void setDocument(Document doc){
		super.setDocument(doc);
		// Rebuilds mainObject from the new document. If filling throws, both the document and
		// mainObject have already been replaced.
		initialize();
	}
	
	private void initialize(){
		mainObject = new ICenSapUpdateAssorbimentoConcessionRequest.__CenSapUpdateAssorbimentoConcession__();
		 try{
			StructureArrangerDOMImpl arr = new StructureArrangerDOMImpl3(mainObject,true,false);
			mainObject.writeArranger(arr);
			// Data is read here, so format errors surface from the constructor or setDocument.
			arr.fillFromNode(this.getDocument().getDocumentElement());
			
		}catch(InvalidValueFormatException ivfe){
			// Unchecked, so the constructor and setDocument declare no checked exception. Only the
			// message is kept, not the cause.
			throw new RuntimeException(ivfe.getMessage());
		}
	}
	
	/**
	 * This method validates all of the Mandatory fields of the tree, using
	 * the Validation methods of the supporting Arrangers.
	 * @throws MissingMandatoryFieldException
	 * @throws InvalidValueFormatException
	 */
	@Override
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)this.mainObject.readArranger()).validateTopMostStruct();
	}
	

	/**
	 * Retrieves the value of the Global field as a String.
	 * @throws InvalidRequest
	 */
	@Override
	public String getGlobal() throws InvalidRequest {
		return mainObject.getGlobal();
	}
	@Override
	public boolean existsGlobal(){
		// Returns false both when Global is null and when reading it throws InvalidRequest, so
		// callers cannot tell these apart.
		try{
			 return (getGlobal()!=null);
		}catch(InvalidRequest tn){
			return false;
		}
	}
}
