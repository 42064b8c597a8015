/*
 * Wraps an incoming XML request document so callers read its Cisternas element through
 * ICenShpGcCargaCisternasExcelServiceRequest. The constructor and each setDocument call run
 * initialize, which builds a new mainObject, attaches a StructureArrangerDOMImpl to it and loads
 * it from the document's root element. initialize then stores in mainObject a Session copied from
 * the active session. validateMandatoryFields and the getters all read that mainObject.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.RequestDOMImp;
import isf.servlets.Session;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenShpGcCargaCisternasExcelServiceRequestDOMImpl extends RequestDOMImp implements ICenShpGcCargaCisternasExcelServiceRequest {

    /**
     * Replaced wholesale by every initialize, so nothing read from an earlier document survives a
     * setDocument call.
     */
    private __CenShpGcCargaCisternasExcelService__ mainObject;

    public CenShpGcCargaCisternasExcelServiceRequestDOMImpl(Document request) {
        super(request);
        initialize();
    }

    /**
     * Final and followed by initialize, so swapping the document always rebuilds mainObject and
     * its session together.
     */
    @Override
    public final void setDocument(Document request) {
        super.setDocument(request);
        this.initialize();
    }

    private void initialize() {
        mainObject = new __CenShpGcCargaCisternasExcelService__();
        try {
            StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
            mainObject.writeArranger(arranger);
            arranger.fillFromNode(this.getDocument().getDocumentElement());
            Request.ActiveSession activeSession = this.getActiveSession();
            // All eight values of the active session are copied unchanged, including the IP
            // address.
            mainObject.writeSession(new Session(
                activeSession.getUser(),
                activeSession.getCountry(),
                activeSession.getLanguage(),
                activeSession.getProfile(),
                activeSession.getMethod(),
                activeSession.getSessionId(),
                activeSession.getSessionAuthorityId(),
                activeSession.getIPAddress()
            ));
        } catch (InvalidValueFormatException ex) {
            // Both failures are wrapped with the original exception as cause, so a malformed
            // document surfaces as a RuntimeException from the constructor or from setDocument.
            throw new RuntimeException(ex);
        } catch (InvalidRequest ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * The cast holds because initialize always stores a StructureArrangerDOMImpl as the arranger.
     */
    @Override
    public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
        ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
    }

    @Override
    public Cisternas getCisternas() throws InvalidRequest {
        return mainObject.getCisternas();
    }

    /**
     * Reports false both when getCisternas returns null and when it throws InvalidRequest, so a
     * caller cannot tell the two cases apart.
     */
    @Override
    public boolean existsCisternas() {
        try {
            return this.getCisternas() != null;
        } catch (InvalidRequest ir) {
            return false;
        }
    }

}
