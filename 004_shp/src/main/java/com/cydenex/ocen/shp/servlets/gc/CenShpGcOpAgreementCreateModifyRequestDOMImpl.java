/*
 * Exposes the fields of an agreement create-or-modify request read from a DOM document: id,
 * agreement date, plant and other energy, BRS1 and BRS2 as Double, automatic, estado and
 * optimistic lock. initialize creates a __CenShpGcOpAgreementCreateModify__, registers a (true,
 * false) StructureArrangerDOMImpl with it and fills it from the root element. Each getter returns
 * the matching value from that object. The same backing type also serves the matching result
 * class, which is built with the opposite flags.
 */
package com.cydenex.ocen.shp.servlets.gc;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import java.util.Date;

import org.w3c.dom.Document;

public class CenShpGcOpAgreementCreateModifyRequestDOMImpl extends RequestDOMImp implements ICenShpGcOpAgreementCreateModifyRequest {
    private __CenShpGcOpAgreementCreateModify__ mainObject;
    public CenShpGcOpAgreementCreateModifyRequestDOMImpl(Document document) {
        super(document);
        this.initialize();
    }
    /**
     * Rebuilds mainObject from the new document, so getters never mix values from two documents.
     */
    public final void setDocument(Document doc) {
        super.setDocument(doc);
        this.initialize();
    }

    private void initialize() {
        this.mainObject = new __CenShpGcOpAgreementCreateModify__();
        try {
            StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject,
                    true, false);
            mainObject.writeArranger(arranger);
            // Must follow writeArranger so the values land in the mainObject that the getters and
            // validateMandatoryFields later read.
            arranger.fillFromNode(this.getDocument().getDocumentElement());
        } catch (InvalidValueFormatException e) {
            // Turns the checked format error into an unchecked one that carries only the message.
            throw new RuntimeException(e.getMessage());
        }
    }

    public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
        // Uses the arranger registered by initialize; fill and validation are separate steps, and
        // validation runs only when this is called.
        StructureArrangerDOMImpl arranger = (StructureArrangerDOMImpl) mainObject.readArranger();
        arranger.validateTopMostStruct();
    }
    public Long getAgreementId() throws InvalidRequest {
        return this.mainObject.getAgreementId();
    }
    public Date getAgreementDate() throws InvalidRequest {
        return this.mainObject.getAgreementDate();
    }
    public Long getPlantEnergy() throws InvalidRequest {
        return this.mainObject.getPlantEnergy();
    }
    public Long getOtherEnergy() throws InvalidRequest {
        return this.mainObject.getOtherEnergy();
    }
    public Double getBRS1() throws InvalidRequest {
        return this.mainObject.getBRS1();
    }
    public Double getBRS2() throws InvalidRequest {
        return this.mainObject.getBRS2();
    }
    public Long getAutomatic() throws InvalidRequest {
        return this.mainObject.getAutomatic();
    }
    public Long getEstado() throws InvalidRequest {
        return this.mainObject.getEstado();
    }
    public Long getOptimistLock() throws InvalidRequest {
        return this.mainObject.getOptimistLock();
    }
}
