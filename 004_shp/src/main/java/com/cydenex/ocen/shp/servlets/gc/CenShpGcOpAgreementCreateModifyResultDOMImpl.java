/*
 * Builds the response for an agreement create-or-modify call, holding the agreement id and
 * optimistic-lock value to return. initialize creates a __CenShpGcOpAgreementCreateModify__ and
 * registers a StructureArrangerDOMImpl built with flags (false, true), the reverse of the request
 * side. It sets the document's root element as the arranger's source node instead of filling from
 * it. The setters then store values on that object.
 */
package com.cydenex.ocen.shp.servlets.gc;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenShpGcOpAgreementCreateModifyResultDOMImpl extends ResultDOMImpl implements ICenShpGcOpAgreementCreateModifyResult {
    private __CenShpGcOpAgreementCreateModify__ mainObject;
    /**
     * No document is passed here, so initialize uses whatever document ResultDOMImpl's no-argument
     * constructor provides; getDocument() must not be null at this point.
     */
    public CenShpGcOpAgreementCreateModifyResultDOMImpl() throws InvalidResult {
        this.initialize();
    }

    public CenShpGcOpAgreementCreateModifyResultDOMImpl(Document doc) throws InvalidResult {
        super(doc);
        this.initialize();
    }
    /**
     * Re-initializing discards any id or lock already set, so setters should be called after the
     * last setDocument.
     */
    public final void setDocument(Document doc) {
        super.setDocument(doc);
        this.initialize();
    }
    private void initialize() {
        this.mainObject = new __CenShpGcOpAgreementCreateModify__();
        StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
        mainObject.writeArranger(arranger);
        arranger.setSourceNode(this.getDocument().getDocumentElement());
    }

    public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
        StructureArrangerDOMImpl arranger = (StructureArrangerDOMImpl) mainObject.readArranger();
        arranger.validateTopMostStruct();
    }
    public void setAgreementId(Long value) throws InvalidResult {
        mainObject.setAgreementId(value);
    }
    public void setOptimistLock(Long value) throws InvalidResult {
        mainObject.setOptimistLock(value);
    }
}
