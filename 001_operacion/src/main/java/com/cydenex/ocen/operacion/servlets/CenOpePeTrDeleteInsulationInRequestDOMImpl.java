/*
 * Reads the request of a delete-insulation operation from a DOM document, and exposes its Data
 * part through getData. Every constructor call and every setDocument call discards the previous
 * main object and refills a new one from the root element with a StructureArrangerDOMImpl.
 * validateMandatoryFields then checks the top-level structure through that arranger.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpePeTrDeleteInsulationInRequestDOMImpl extends RequestDOMImp implements ICenOpePeTrDeleteInsulationInRequest {

    private ICenOpePeTrDeleteInsulationInRequest.__CenOpePeTrDeleteInsulationIn__ mainObject;

    /**
     * Any format error found while parsing leaves the constructor as a RuntimeException.
     */
    public CenOpePeTrDeleteInsulationInRequestDOMImpl(Document doc) {
        super(doc);
        this.initialize();
    }

    final public void setDocument(Document doc) {
        super.setDocument(doc);
        this.initialize();
    }

    private void initialize() {
        this.mainObject = new ICenOpePeTrDeleteInsulationInRequest.__CenOpePeTrDeleteInsulationIn__();
        try {
            StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl<ICenOpePeTrDeleteInsulationInRequest.__CenOpePeTrDeleteInsulationIn__>(mainObject, true, false);
            mainObject.writeArranger(arranger);
            arranger.fillFromNode(getDocument().getDocumentElement());
        } catch (InvalidValueFormatException e) {
            // Only the message survives; the stack trace of the format error is dropped.
            throw new RuntimeException(e.getMessage());
        }
    }

    public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
        ((StructureArrangerDOMImpl<ICenOpePeTrDeleteInsulationInRequest.__CenOpePeTrDeleteInsulationIn__ >)mainObject.readArranger()).validateTopMostStruct();
    }


    /**
     * Returns the Data filled during the most recent initialize.
     */
    public ICenOpePeTrDeleteInsulationInRequest.Data getData() throws InvalidRequest {
        return mainObject.getData();
    }

}
