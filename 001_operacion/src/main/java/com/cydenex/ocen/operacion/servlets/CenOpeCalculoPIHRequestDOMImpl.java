package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/**
 * Wraps the request document. The document is read into mainObject on construction and again on
 * every setDocument, so the getters reflect the latest document.
 */
public class CenOpeCalculoPIHRequestDOMImpl extends RequestDOMImp
   implements ICenOpeCalculoPIHRequest {

   private ICenOpeCalculoPIHRequest.__CenOpeCalculoPIH__ mainObject; 

	/** Creates a DOM implementation of the ICenOpeCalculoPIHRequest interface */
   public CenOpeCalculoPIHRequestDOMImpl(Document request){
      super(request);
      initialize();
   } // constructor
	
	/** sets a new document to handle with 
	 * @param request new document to set */
	public final void setDocument(Document request) {
		super.setDocument(request);
		initialize();
	} // setDocument
	
	/** initializes the DOM structure of this document */
	private void initialize() {
		mainObject = new ICenOpeCalculoPIHRequest.__CenOpeCalculoPIH__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject,true,false);
			// The arranger has to be bound to mainObject before fillFromNode, so that the fill
			// lands in it.
			mainObject.writeArranger( arranger );

			arranger.fillFromNode(getDocument().getDocumentElement());
		} 
		catch (InvalidValueFormatException ex) {
			// A format error turns construction or setDocument into an unchecked failure that
			// keeps only the message.
			throw new RuntimeException(ex.getMessage());
		}
	} // initialize

   /** Validates if the mandatory fields are set or not */
   public void validateMandatoryFields()
      throws MissingMandatoryFieldException,
             InvalidValueFormatException{
      ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
   } // validateMandatoryFields
    
   /** gets the referenced Global structure */
   public ICenOpeCalculoPIHRequest.Global getGlobal()
      throws InvalidRequest{
      return mainObject.getGlobal();
   }
} // class
