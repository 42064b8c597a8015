/*
 * Reads a CenshpGcBatchBalance request from a DOM document, exposing an optional Batch, and also
 * copies the caller's active session onto the backing object. initialize first fills a fresh
 * __CenshpGcBatchBalance__ from the root element through a (true, false) arranger. It then builds
 * a Session from eight active-session values and passes it to writeSession. Both steps rerun
 * whenever setDocument is called.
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

public class CenshpGcBatchBalanceRequestDOMImpl extends RequestDOMImp implements ICenshpGcBatchBalanceRequest {
    private __CenshpGcBatchBalance__ mainObject;
    public CenshpGcBatchBalanceRequestDOMImpl(Document document) {
        super(document);
        this.initialize();
    }
    public final void setDocument(Document doc) {
        super.setDocument(doc);
        this.initialize();
    }

    private void initialize() {
        this.mainObject = new __CenshpGcBatchBalance__();
        try {
            StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject,
                    true, false);
            mainObject.writeArranger(arranger);
            arranger.fillFromNode(this.getDocument().getDocumentElement());
            // Reached only after fillFromNode succeeds, so a format error leaves no session
            // written.
            Request.ActiveSession activeSession = this.getActiveSession();
            // Values go to Session's constructor positionally: user, country, language, profile,
            // method, session id, session authority id, IP address.
            mainObject.writeSession(new Session(activeSession.getUser(), activeSession.getCountry(), activeSession.getLanguage(), activeSession.getProfile(), activeSession.getMethod(), activeSession.getSessionId(), activeSession.getSessionAuthorityId(), activeSession.getIPAddress()));
        } catch (InvalidValueFormatException e) {
            // Unlike most request classes here, both exceptions are wrapped with the original as
            // the cause, not just its message.
            throw new RuntimeException(e);
        } catch (InvalidRequest e) {
            throw new RuntimeException(e);
        }
    }

    public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
        StructureArrangerDOMImpl arranger = (StructureArrangerDOMImpl) mainObject.readArranger();
        arranger.validateTopMostStruct();
    }
    public Batch getBatch() throws InvalidRequest {
        return this.mainObject.getBatch();
    }
    /**
     * True only when getBatch returns non-null; an InvalidRequest counts as absent.
     */
    public boolean existsBatch() {
        try {
            return this.getBatch() != null;
        } catch(InvalidRequest e) {
            return false;
        }
    }
}
