/*
 * A typed request carrying an optional Consumo section. initialize fills a fresh main object from
 * the document's root element through a StructureArrangerDOMImpl, then copies the eight fields of
 * the active session into it. Format errors, and an InvalidRequest raised while reading the
 * session, both surface as RuntimeException, so construction fails on a malformed document.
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

public class CenOpePadiGetConsumesCmbRequestDOMImpl extends RequestDOMImp implements ICenOpePadiGetConsumesCmbRequest {

    private ICenOpePadiGetConsumesCmbRequest.__CenOpePadiGetConsumesCmb__ mainObject;

    public CenOpePadiGetConsumesCmbRequestDOMImpl ( Document document ) {
        super(document);
        initialize();
    }

    /**
     * Rebuilds the main object and copies the session again for the new document.
     */
    public final void setDocument ( Document document ) {
        super.setDocument(document);
        initialize();
    }

    private void initialize () {
        mainObject = new ICenOpePadiGetConsumesCmbRequest.__CenOpePadiGetConsumesCmb__();
        try {
            StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject,true,false);
            mainObject.writeArranger(arranger);
            arranger.fillFromNode(getDocument().getDocumentElement());
            // Copy the request's active session into the main object.
            Request.ActiveSession activeSession = getActiveSession();
            mainObject.writeSession(new Session(activeSession.getUser(),activeSession.getCountry(),activeSession.getLanguage(),activeSession.getProfile(),activeSession.getMethod(),activeSession.getSessionId(),activeSession.getSessionAuthorityId(),activeSession.getIPAddress()));
        }
        catch ( InvalidValueFormatException ex )
        {
            // The original exception is kept as the cause of the unchecked wrapper.
            throw new RuntimeException(ex);
        }
        catch ( InvalidRequest ex )
        {
            throw new RuntimeException(ex);
        }
    }

    public void validateMandatoryFields () throws MissingMandatoryFieldException,InvalidValueFormatException {
        ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
    }

    public ICenOpePadiGetConsumesCmbRequest.Consumo getConsumo () throws InvalidRequest {
        return mainObject.getConsumo();
    }

    /**
     * Returns false both when Consumo is absent and when reading it throws InvalidRequest.
     */
    public boolean existsConsumo () {
        try {
            return ((getConsumo()!=null));
        }
        catch ( InvalidRequest ex )
        { return false; }
    }

}
