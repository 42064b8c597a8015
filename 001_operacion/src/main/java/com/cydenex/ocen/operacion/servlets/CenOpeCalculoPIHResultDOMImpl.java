package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/**
 * Builds a result document. Unlike the request classes, nothing is read from the document; the
 * arranger is only given the root element as its source node.
 */
public class CenOpeCalculoPIHResultDOMImpl extends ResultDOMImpl
   implements ICenOpeCalculoPIHResult {
   private ICenOpeCalculoPIHResult.__CenOpeCalculoPIH__ mainObject; 

   public CenOpeCalculoPIHResultDOMImpl()
      throws InvalidResult {
      // initialize() reads getDocument(), so the base class must already hold a document at this
      // point.
      initialize();
   } // constructor
	
   public CenOpeCalculoPIHResultDOMImpl(Document result)
      throws InvalidResult{
      super(result);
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
		mainObject = new ICenOpeCalculoPIHResult.__CenOpeCalculoPIH__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject,false,true);
		mainObject.writeArranger( arranger );
		// Later setters work on this root, which is why setDocument calls initialize() again.
		arranger.setSourceNode(getDocument().getDocumentElement());
	} // initialize

   /** Validates if the mandatory fields are set or not */
   public void validateMandatoryFields()
      throws MissingMandatoryFieldException,
             InvalidValueFormatException{
      ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
   } // validateMandatoryFields
    

   public void setReady( int value )
      throws InvalidResult{
      // The value goes into mainObject, which the arranger ties to the current document.
      mainObject.setReady(value);
   } // setReady
} // class
