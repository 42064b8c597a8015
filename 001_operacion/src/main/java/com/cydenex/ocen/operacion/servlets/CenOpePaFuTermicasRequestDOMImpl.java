/*
 * Parses a DOM request document into a typed request object, filled again from the root element on
 * construction and on each setDocument. After the XML fields are filled, the request's active
 * session is copied into the object as a new Session. validateMandatoryFields, getNodoDatos and
 * existsNodoDatos then read only from that object.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.RequestDOMImp;
import isf.servlets.Session;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpePaFuTermicasRequestDOMImpl extends RequestDOMImp implements ICenOpePaFuTermicasRequest {
	private ICenOpePaFuTermicasRequest.__CenOpePaFuTermicas__ mainObject;

    public CenOpePaFuTermicasRequestDOMImpl( Document document ) {
        super(document);
        initialize();
    } // <init>


    public final void setDocument(Document document) {
        super.setDocument(document);
        initialize();
    } // setDocument

    /** method that  initialize the parser */
    private void initialize()  {
        mainObject = new ICenOpePaFuTermicasRequest.__CenOpePaFuTermicas__();
        try {
            StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject,true,false);
            mainObject.writeArranger(arranger);
            arranger.fillFromNode(getDocument().getDocumentElement());
			// The session is written only after the XML fill has succeeded. getActiveSession can
			// throw InvalidRequest, which is caught below.
			Request.ActiveSession activeSession = this.getActiveSession();
			mainObject.writeSession(new Session(activeSession.getUser(), activeSession.getCountry(), activeSession.getLanguage(), activeSession.getProfile(), activeSession.getMethod(), activeSession.getSessionId(), activeSession.getSessionAuthorityId(), activeSession.getIPAddress()));
        } catch (InvalidValueFormatException ex) {
            // Both checked errors are wrapped whole as the cause of an unchecked exception, so
            // callers of the constructor or setDocument see a RuntimeException.
            throw new RuntimeException(ex);
        } catch (InvalidRequest ex) {
			throw new RuntimeException(ex);
        }
    } // initialize

    public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
        ((StructureArrangerDOMImpl) mainObject.readArranger()).validateTopMostStruct();
    } // validateMandatoryFields

	public ICenOpePaFuTermicasRequest.NodoDatos getNodoDatos() throws InvalidRequest {
			return mainObject.getNodoDatos();
	} // getNodoDatos
	
	/**
	 * Gives false instead of throwing when getNodoDatos raises InvalidRequest, and also gives
	 * false when the node is null.
	 */
	public boolean existsNodoDatos(){
		try{
			return getNodoDatos() != null;
		}catch(InvalidRequest ex){
			return false;
		}
	} // existsNodoDatos



}
