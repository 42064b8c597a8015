/*
 * Exposes a request's plant id and optimistic-lock value, read from an XML document, through
 * ICenShpGcPlantsDeleteInRequest. The constructor and every setDocument call run initialize, which
 * builds a new mainObject and loads it from the document's root element. No session is copied into
 * it here.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenShpGcPlantsDeleteInRequestDOMImpl extends RequestDOMImp implements ICenShpGcPlantsDeleteInRequest {

    private __CenShpGcPlantsDeleteIn__ mainObject;

    public CenShpGcPlantsDeleteInRequestDOMImpl(Document request) {
        super(request);
        initialize();
    }

    @Override
    public final void setDocument(Document request) {
        super.setDocument(request);
        this.initialize();
    }

    private void initialize() {
        mainObject = new __CenShpGcPlantsDeleteIn__();
        try {
            StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
            mainObject.writeArranger(arranger);
            arranger.fillFromNode(this.getDocument().getDocumentElement());
        } catch (InvalidValueFormatException ivfe) {
            // The RuntimeException carries the message text of the format error; the exception
            // object itself is not attached as its cause.
            throw new RuntimeException(ivfe.getMessage());
        }
    }

    @Override
    public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
        ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
    }

    @Override
    public Long getPlantId() throws InvalidRequest {
        return mainObject.getPlantId();
    }

    /**
     * Returned exactly as read from the document; no comparison with a stored value happens in
     * this class.
     */
    @Override
    public Long getOptimistLock() throws InvalidRequest {
        return mainObject.getOptimistLock();
    }

}
