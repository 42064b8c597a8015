/*
 * Builds the result document for the ConfigDeleteCptoAcu operation. Each construction and
 * setDocument call creates an empty __CenOpePadiConfigDeleteCptoAcu__ bound to the document's root
 * element with setSourceNode. The two setters write the OptimistLock and IdPadiConfigCptoAcu
 * values into it, and validateMandatoryFields then checks that object through its arranger.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpePadiConfigDeleteCptoAcuResultDOMImpl extends ResultDOMImpl implements ICenOpePadiConfigDeleteCptoAcuResult{

    private __CenOpePadiConfigDeleteCptoAcu__ mainObject;

    /**
     * initialize reads getDocument().getDocumentElement(), so the superclass's no-arg constructor
     * has to provide a document with a root element.
     */
    public CenOpePadiConfigDeleteCptoAcuResultDOMImpl() throws InvalidResult {
        initialize();
    }

    public CenOpePadiConfigDeleteCptoAcuResultDOMImpl(Document document) throws InvalidResult {
        super(document);
        initialize();
    }

    /**
     * A new data object replaces the old one, so values set before this call do not carry over.
     */
    public final void setDocument(Document document) {
        super.setDocument(document);
        initialize();
    }

    private void initialize() {
        mainObject =  new __CenOpePadiConfigDeleteCptoAcu__();
        StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
        mainObject.writeArranger(arranger);
        arranger.setSourceNode(getDocument().getDocumentElement());
    }

    public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
        ((StructureArrangerDOMImpl) mainObject.readArranger()).validateTopMostStruct();
    }

    /**
     * Values set here stay in mainObject until the next setDocument call replaces it.
     */
    public void setOptimistLock(int optimist_lock) throws InvalidResult {
        mainObject.setOptimistLock(optimist_lock);
    }

    public void setIdPadiConfigCptoAcu(int id_padi_config_cpto_acu) throws InvalidResult {
        mainObject.setIdPadiConfigCptoAcu(id_padi_config_cpto_acu);
    }
}
