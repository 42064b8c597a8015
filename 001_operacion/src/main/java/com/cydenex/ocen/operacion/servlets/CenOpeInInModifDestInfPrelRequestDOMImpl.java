/*
 * Parses an incoming XML request that holds two repeated lists, destinations to add and
 * destinations to delete. It also copies the caller's active session into the same structure
 * object. Each list is exposed as a count, an indexed getter and an exists check, and all of them
 * read from the structure built in initialize. setDocument reruns the whole parse and session
 * copy.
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

public class CenOpeInInModifDestInfPrelRequestDOMImpl extends RequestDOMImp implements ICenOpeInInModifDestInfPrelRequest {
    private __CenOpeInInModifDestInfPrel__ mainObject;

    public CenOpeInInModifDestInfPrelRequestDOMImpl(Document argDocument) {
        super(argDocument);
        initialize();
    }

    public final void setDocument(Document argDocument) {
        super.setDocument(argDocument);
        initialize();
    }

    /**
     * Unlike the other requests here, initialize also needs the active session, so it handles
     * InvalidRequest as well as format errors.
     */
    private void initialize() {
        mainObject = new __CenOpeInInModifDestInfPrel__();
        try {
            StructureArrangerDOMImpl someArranger = new StructureArrangerDOMImpl(mainObject, true, false);
            mainObject.writeArranger(someArranger);
            someArranger.fillFromNode(getDocument().getDocumentElement());
            // The session copy happens only after the body has been parsed.
            Request.ActiveSession auxActiveSession = getActiveSession();
            // Session arguments go in the order user, country, language, profile, method, session
            // id, authority id and IP address. The result class rebuilds sessions in this same
            // order.
            mainObject.writeSession(new Session(auxActiveSession.getUser(), auxActiveSession.getCountry(),
                    auxActiveSession.getLanguage(), auxActiveSession.getProfile(), auxActiveSession.getMethod(),
                    auxActiveSession.getSessionId(), auxActiveSession.getSessionAuthorityId(),
                    auxActiveSession.getIPAddress()));
        } catch (InvalidValueFormatException ivfe) {
            // Both failures are wrapped with the original exception as the cause, unlike the other
            // requests in this package, which keep only the message.
            throw new RuntimeException(ivfe);
        } catch (InvalidRequest ir) {
            throw new RuntimeException(ir);
        }
    }

    public void validateMandatoryFields()
            throws MissingMandatoryFieldException, InvalidValueFormatException {
        ((StructureArrangerDOMImpl) mainObject.readArranger()).validateTopMostStruct();
    }

    public int getAddDestCount() throws InvalidRequest {
        return mainObject.getAddDestCount();
    }

    public ICenOpeInInModifDestInfPrelRequest.AddDest getAddDest(int argIndex) throws InvalidRequest {
        return mainObject.getAddDest(argIndex);
    }

    /**
     * existsAddDest declares no checked exception, so it can be called before getAddDestCount and
     * getAddDest, which may throw InvalidRequest.
     */
    public boolean existsAddDest() {
        return mainObject.existsAddDest();
    }

    public int getDeleteDestCount() throws InvalidRequest {
        return mainObject.getDeleteDestCount();
    }

    public ICenOpeInInModifDestInfPrelRequest.DeleteDest getDeleteDest(int argIndex) throws InvalidRequest {
        return mainObject.getDeleteDest(argIndex);
    }

    /**
     * Mirrors existsAddDest for the delete list and likewise declares no checked exception.
     */
    public boolean existsDeleteDest() {
        return mainObject.existsDeleteDest();
    }

}
