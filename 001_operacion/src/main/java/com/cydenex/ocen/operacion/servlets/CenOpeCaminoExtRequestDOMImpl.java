package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.RequestDOMImp;
import isf.servlets.Session;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/**
 * Wraps the request document. Besides the body fields, it copies the active session into
 * mainObject.
 */
public class CenOpeCaminoExtRequestDOMImpl extends RequestDOMImp
   implements ICenOpeCaminoExtRequest {

   private ICenOpeCaminoExtRequest.__CenOpeCaminoExt__ mainObject; 

	/** Creates a DOM implementation of the ICenOpeCaminoExtRequest interface */
	public CenOpeCaminoExtRequestDOMImpl(Document request){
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
		mainObject = new ICenOpeCaminoExtRequest.__CenOpeCaminoExt__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject,true,false);
			mainObject.writeArranger( arranger );

			// The body is filled first. The session is written afterwards, so mainObject carries
			// both the request data and the caller's session.
			arranger.fillFromNode(getDocument().getDocumentElement());

			Request.ActiveSession activeSession = getActiveSession();
			// A new Session is built field by field from the active session rather than passing
			// that object on.
			mainObject.writeSession(
				new Session(
					activeSession.getUser(),
					activeSession.getCountry(),
					activeSession.getLanguage(),
					activeSession.getProfile(),
					activeSession.getMethod(),
					activeSession.getSessionId(),
					activeSession.getSessionAuthorityId(),
					activeSession.getIPAddress()
				)
			);
		} 
		catch (InvalidValueFormatException ex) {
			// Both checked exceptions are wrapped with their cause kept, so construction or
			// setDocument fails unchecked.
			throw new RuntimeException(ex);
		}
		catch (InvalidRequest ex) {
			throw new RuntimeException(ex);
		}
	} // initialize

   /** Validates if the mandatory fields are set or not */
   public void validateMandatoryFields()
      throws MissingMandatoryFieldException,
             InvalidValueFormatException{
      ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
   } // validateMandatoryFields
    
   /** gets the referenced NodoDatos structure */
   public ICenOpeCaminoExtRequest.NodoDatos getNodoDatos()
      throws InvalidRequest{
      return mainObject.getNodoDatos();
   }
    
	/** @return true if the NodoDatos structure exists or false other wise */
	public boolean existsNodoDatos() {
      // Returns false both when the structure is absent and when the getter throws InvalidRequest.
      try {
		  return getNodoDatos() != null;
	  }
      catch (InvalidRequest ex) {
		  return false;
	  }
	}
} // class
