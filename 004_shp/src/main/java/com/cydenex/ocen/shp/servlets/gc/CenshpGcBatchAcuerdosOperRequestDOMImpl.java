/*
 * Reads a CenshpGcBatchAcuerdosOper request from a DOM document and exposes its Batch structure.
 * initialize builds a fresh __CenshpGcBatchAcuerdosOper__, registers a (true, false)
 * StructureArrangerDOMImpl and fills it from the root element. getBatch delegates to that object.
 */
package com.cydenex.ocen.shp.servlets.gc;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenshpGcBatchAcuerdosOperRequestDOMImpl extends RequestDOMImp implements ICenshpGcBatchAcuerdosOperRequest {
    private __CenshpGcBatchAcuerdosOper__ mainObject;
    public CenshpGcBatchAcuerdosOperRequestDOMImpl(Document document) {
        super(document);
        this.initialize();
    }
    /**
     * Re-parses the new document into a fresh backing object, so no earlier Batch survives.
     */
    public final void setDocument(Document doc) {
        super.setDocument(doc);
        this.initialize();
    }

    private void initialize() {
        this.mainObject = new __CenshpGcBatchAcuerdosOper__();
        try {
            StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject,
                    true, false);
            mainObject.writeArranger(arranger);
            arranger.fillFromNode(this.getDocument().getDocumentElement());
        } catch (InvalidValueFormatException e) {
            // Only the message is kept when the format error is rethrown unchecked.
            throw new RuntimeException(e.getMessage());
        }
    }

    public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
        StructureArrangerDOMImpl arranger = (StructureArrangerDOMImpl) mainObject.readArranger();
        arranger.validateTopMostStruct();
    }
    /**
     * Unlike CenshpGcBatchBalanceRequestDOMImpl, there is no existsBatch companion, so callers
     * handle a null or InvalidRequest themselves.
     */
    public Batch getBatch() throws InvalidRequest {
        return this.mainObject.getBatch();
    }
}
