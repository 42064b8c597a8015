/*
 * Reads an agreement delete request from a DOM document, exposing the agreement id and
 * optimistic-lock value as Long. initialize builds a fresh __CenShpGcOpAgreementDelete__, attaches
 * a (true, false) StructureArrangerDOMImpl and fills it from the root element. Both getters
 * delegate to that object, and validateMandatoryFields reuses the same arranger.
 */
package com.cydenex.ocen.shp.servlets.gc;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenShpGcOpAgreementDeleteRequestDOMImpl extends RequestDOMImp implements ICenShpGcOpAgreementDeleteRequest {
    private __CenShpGcOpAgreementDelete__ mainObject;
    public CenShpGcOpAgreementDeleteRequestDOMImpl(Document document) {
        super(document);
        this.initialize();
    }
    /**
     * Repeats the constructor's setup against the new document, replacing mainObject entirely.
     */
    public final void setDocument(Document doc) {
        super.setDocument(doc);
        this.initialize();
    }

    private void initialize() {
        this.mainObject = new __CenShpGcOpAgreementDelete__();
        try {
            StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject,
                    true, false);
            mainObject.writeArranger(arranger);
            arranger.fillFromNode(this.getDocument().getDocumentElement());
        } catch (InvalidValueFormatException e) {
            // Converted to an unchecked exception carrying only the message, so constructor
            // callers face no checked exception.
            throw new RuntimeException(e.getMessage());
        }
    }

    public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
        StructureArrangerDOMImpl arranger = (StructureArrangerDOMImpl) mainObject.readArranger();
        // Checks mandatory fields of the structure filled by initialize.
        arranger.validateTopMostStruct();
    }
    public Long getAgreementId() throws InvalidRequest {
        return this.mainObject.getAgreementId();
    }
    public Long getOptimistLock() throws InvalidRequest {
        return this.mainObject.getOptimistLock();
    }
}
