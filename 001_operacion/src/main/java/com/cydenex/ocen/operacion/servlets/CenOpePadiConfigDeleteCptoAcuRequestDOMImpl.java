/*
 * Wraps the request document for the ConfigDeleteCptoAcu operation: the constructor and
 * setDocument fill a new __CenOpePadiConfigDeleteCptoAcu__ from the root element through a
 * StructureArrangerDOMImpl. The two getters return the OptimistLock and IdPadiConfigCptoAcu values
 * from it.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpePadiConfigDeleteCptoAcuRequestDOMImpl extends RequestDOMImp implements ICenOpePadiConfigDeleteCptoAcuRequest{

    private __CenOpePadiConfigDeleteCptoAcu__ mainObject;

    public CenOpePadiConfigDeleteCptoAcuRequestDOMImpl(Document document) {
        super(document);
        initialize();
    }

    public final void setDocument(Document document) {
        super.setDocument(document);
        initialize();
    }

    private void initialize() {
        mainObject = new __CenOpePadiConfigDeleteCptoAcu__();
        try {
            StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
            mainObject.writeArranger(arranger);
            // InvalidValueFormatException is rethrown unchecked with only its message, so a value
            // in the wrong format makes the constructor or setDocument fail.
            arranger.fillFromNode(getDocument().getDocumentElement());
        } catch (InvalidValueFormatException ex) {
            throw new RuntimeException(ex.getMessage());
        }
    }

    public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
        ((StructureArrangerDOMImpl) mainObject.readArranger()).validateTopMostStruct();
    }

    /**
     * Returned as the int read from the document; no range check is made here.
     */
    public int getOptimistLock() throws InvalidRequest {
        return mainObject.getOptimistLock();
    }

    public int getIdPadiConfigCptoAcu() throws InvalidRequest {
        return mainObject.getIdPadiConfigCptoAcu();
    }
}
