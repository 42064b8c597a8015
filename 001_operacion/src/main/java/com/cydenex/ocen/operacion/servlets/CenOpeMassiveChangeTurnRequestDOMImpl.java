/*
 * Parses the massive turn-change request and attaches the caller's active session to it.
 * initialize fills a new main structure from the root element, then builds a Session from eight
 * active-session values and writes it to that structure. getCenOpeTurns returns the parsed turns,
 * and existsCenOpeTurns turns that lookup into a yes or no answer.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.RequestDOMImp;

import org.w3c.dom.Document;

public class CenOpeMassiveChangeTurnRequestDOMImpl extends RequestDOMImp 
	implements ICenOpeMassiveChangeTurnRequest 
{	
	private ICenOpeMassiveChangeTurnRequest.__CenOpeMassiveChangeTurn__ mainObject;

	public CenOpeMassiveChangeTurnRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}
	
	private void initialize() {
		mainObject = new ICenOpeMassiveChangeTurnRequest.__CenOpeMassiveChangeTurn__();
		try {
			isf.servlets.StructureArrangerDOMImpl arranger = new isf.servlets.StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			arranger.fillFromNode(getDocument().getDocumentElement());

            // Runs after fillFromNode, so the session is written into the structure that was just
            // filled.
            isf.servlets.Request.ActiveSession session = getActiveSession();
            mainObject.writeSession(new isf.servlets.Session(
                    session.getUser(),
                    session.getCountry(),
                    session.getLanguage(),
                    session.getProfile(),
                    session.getMethod(),
                    session.getSessionId(),
                    session.getSessionAuthorityId(),
                    session.getIPAddress()
                ));
            
		} catch (InvalidValueFormatException e) {
			// Unlike the other request wrappers here, both failures keep the original exception as
			// the cause.
			throw new RuntimeException(e);
		} catch (InvalidRequest e) {
            throw new RuntimeException(e);
        }
	}
    
	public void validateMandatoryFields() throws isf.servlets.MissingMandatoryFieldException, isf.servlets.InvalidValueFormatException {
		((isf.servlets.StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public ICenOpeMassiveChangeTurnRequest.CenOpeTurns getCenOpeTurns() throws InvalidRequest {
		return mainObject.getCenOpeTurns();
	}

	/**
	 * Returns false both when no turns are present and when reading them throws InvalidRequest, so
	 * callers cannot tell the two cases apart.
	 */
	public boolean existsCenOpeTurns() {
		try {
            return getCenOpeTurns() != null;
        } catch (InvalidRequest e) {
            return false;
        }
	}
	
}
