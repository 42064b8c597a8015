package com.cydenex.ocen.sap.vc.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

public class CenSapInsertConcessionRequestDOMImpl extends RequestDOMImp implements ICenSapInsertConcessionRequest {
	private ICenSapInsertConcessionRequest.__CenSapInsertConcession__ mainObject;

	/**
	 * Creates an {@link ICenSapInsertConcessionRequest} filled from the given {@link Document}. 
	 */
	public CenSapInsertConcessionRequestDOMImpl(Document doc) {
		super(doc);
		initialize();
	}
	
	/**
	 * Replaces the document and reads the data again from it. 
	 */
	@Override
	public final void setDocument(Document doc){
		super.setDocument(doc);
		initialize();
	}
	
	private void initialize(){
		mainObject = new ICenSapInsertConcessionRequest.__CenSapInsertConcession__();
		 try{
			// StructureArrangerDOMImpl3 is a StructureArrangerDOMImpl, so the cast in
			// validateMandatoryFields still holds.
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
	 * Retrieves the CenSapDates subtree as a {@link CenSapDates}.
	 * @throws InvalidRequest
	 */
	@Override
	public ICenSapInsertConcessionRequest.CenSapDates getCenSapDates() throws InvalidRequest {
		return mainObject.getCenSapDates();
	}
	@Override
	public boolean existsCenSapDates(){
		// Returns false both when the subtree is absent and when reading it throws InvalidRequest,
		// so callers cannot tell these apart.
		try{
			 return (getCenSapDates()!=null);
		}catch(InvalidRequest tn){
			return false;
		}
	}
}
