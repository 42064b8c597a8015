/*
 * Gives typed access to an agreement change-status request: the agreement id, estado and
 * optimistic-lock values, all as Long. initialize builds a fresh
 * __CenShpGcOpAgreementChangeStatus__, attaches a StructureArrangerDOMImpl with flags (true,
 * false) and fills it from the document's root element. The getters then delegate to that object,
 * and validateMandatoryFields checks it through the same arranger.
 */
package com.cydenex.ocen.shp.servlets.gc;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenShpGcOpAgreementChangeStatusRequestDOMImpl extends RequestDOMImp implements ICenShpGcOpAgreementChangeStatusRequest {
    private __CenShpGcOpAgreementChangeStatus__ mainObject;
    public CenShpGcOpAgreementChangeStatusRequestDOMImpl(Document document) {
        super(document);
        this.initialize();
    }
    /**
     * Re-runs initialize, so values from the previous document are discarded along with the old
     * mainObject.
     */
    public final void setDocument(Document doc) {
        super.setDocument(doc);
        this.initialize();
    }

    private void initialize() {
        this.mainObject = new __CenShpGcOpAgreementChangeStatus__();
        try {
            StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject,
                    true, false);
            mainObject.writeArranger(arranger);
            arranger.fillFromNode(this.getDocument().getDocumentElement());
        } catch (InvalidValueFormatException e) {
            // A malformed value surfaces from the constructor or setDocument as an unchecked
            // RuntimeException that carries only the message.
            throw new RuntimeException(e.getMessage());
        }
    }

    public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
        // Works on the arranger that initialize stored on mainObject, so it validates the most
        // recently loaded document.
        StructureArrangerDOMImpl arranger = (StructureArrangerDOMImpl) mainObject.readArranger();
        arranger.validateTopMostStruct();
    }
    public Long getAgreementId() throws InvalidRequest {
        return this.mainObject.getAgreementId();
    }
    public Long getEstado() throws InvalidRequest {
        return this.mainObject.getEstado();
    }
    public Long getOptimistLock() throws InvalidRequest {
        return this.mainObject.getOptimistLock();
    }
}
