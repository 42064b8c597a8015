/*
 * Reads a CenshpGcBatchBalanceRequestTimer request from a DOM document, exposing one optional
 * string, sesion, and attaching the caller's active session to the backing object. initialize
 * fills a fresh __CenshpGcBatchBalanceRequestTimer__ from the root element through a (true, false)
 * arranger. It then copies user, country, language, profile, method, session id, session authority
 * id and IP address into a new Session passed to writeSession.
 */
package com.cydenex.ocen.shp.servlets.gc;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.RequestDOMImp;
import isf.servlets.Session;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenshpGcBatchBalanceRequestTimerRequestDOMImpl extends RequestDOMImp implements ICenshpGcBatchBalanceRequestTimerRequest {
    /**
     * Rebuilt on every initialize, so both the parsed fields and the written Session follow the
     * current document and active session.
     */
    private __CenshpGcBatchBalanceRequestTimer__ mainObject;
    public CenshpGcBatchBalanceRequestTimerRequestDOMImpl(Document document) {
        super(document);
        this.initialize();
    }
    public final void setDocument(Document doc) {
        super.setDocument(doc);
        this.initialize();
    }

    private void initialize() {
        this.mainObject = new __CenshpGcBatchBalanceRequestTimer__();
        try {
            StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject,
                    true, false);
            mainObject.writeArranger(arranger);
            arranger.fillFromNode(this.getDocument().getDocumentElement());
            Request.ActiveSession activeSession = this.getActiveSession();
            // Arguments are passed positionally, so their order must match Session's constructor
            // parameters.
            mainObject.writeSession(new Session(activeSession.getUser(), activeSession.getCountry(), activeSession.getLanguage(), activeSession.getProfile(), activeSession.getMethod(), activeSession.getSessionId(), activeSession.getSessionAuthorityId(), activeSession.getIPAddress()));
        } catch (InvalidValueFormatException e) {
            // Both failures become a RuntimeException that keeps the original exception as its
            // cause.
            throw new RuntimeException(e);
        } catch (InvalidRequest e) {
            throw new RuntimeException(e);
        }
    }

    public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
        StructureArrangerDOMImpl arranger = (StructureArrangerDOMImpl) mainObject.readArranger();
        arranger.validateTopMostStruct();
    }
    /**
     * Comes from the parsed document, separate from the Session written in initialize.
     */
    public String getSesion() throws InvalidRequest {
        return this.mainObject.getSesion();
    }
    /**
     * Returns false both when getSesion yields null and when it throws InvalidRequest, so the two
     * cases look the same to callers.
     */
    public boolean existsSesion() {
        try {
            return this.getSesion() != null;
        } catch(InvalidRequest e) {
            return false;
        }
    }
}
