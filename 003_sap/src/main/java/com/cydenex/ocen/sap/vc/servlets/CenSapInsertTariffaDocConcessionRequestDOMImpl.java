package com.cydenex.ocen.sap.vc.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

/**
 * Implementation of the {@link ICenSapInsertTariffaDocConcessionRequest} interface.
 */
public class CenSapInsertTariffaDocConcessionRequestDOMImpl extends RequestDOMImp implements ICenSapInsertTariffaDocConcessionRequest {
	private ICenSapInsertTariffaDocConcessionRequest.__CenSapInsertTariffaDocConcession__ mainObject;

	/**
	 * Creates an {@link ICenSapInsertTariffaDocConcessionRequest} filled from the given {@link Document}. 
	 */
	public CenSapInsertTariffaDocConcessionRequestDOMImpl(Document doc) {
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
		mainObject = new ICenSapInsertTariffaDocConcessionRequest.__CenSapInsertTariffaDocConcession__();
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
	 * Retrieves the Concession subtree as a {@link Concession}.
	 * @throws InvalidRequest
	 */
	@Override
	public ICenSapInsertTariffaDocConcessionRequest.Concession getConcession() throws InvalidRequest {
		return mainObject.getConcession();
	}
	@Override
	public boolean existsConcession(){
		// Returns false both when the subtree is absent and when reading it throws InvalidRequest,
		// so callers cannot tell these apart.
		try{
			 return (getConcession()!=null);
		}catch(InvalidRequest tn){
			return false;
		}
	}
}
