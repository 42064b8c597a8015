/*
 * Reads a CenShpGcXmlMedicionesBatch request from a DOM document and exposes its single
 * ArgumentsBatch structure. initialize creates a fresh __CenShpGcXmlMedicionesBatch__, registers a
 * (true, false) StructureArrangerDOMImpl and fills it from the root element. getArgumentsBatch
 * returns that object's value, and validateMandatoryFields checks the top-level structure through
 * the same arranger.
 */
package com.cydenex.ocen.shp.servlets.gc;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenShpGcXmlMedicionesBatchRequestDOMImpl extends RequestDOMImp implements ICenShpGcXmlMedicionesBatchRequest {
    private __CenShpGcXmlMedicionesBatch__ mainObject;
    public CenShpGcXmlMedicionesBatchRequestDOMImpl(Document document) {
        super(document);
        this.initialize();
    }
    /**
     * Final and re-initializing, so the backing object always reflects the document last set.
     */
    public final void setDocument(Document doc) {
        super.setDocument(doc);
        this.initialize();
    }

    private void initialize() {
        this.mainObject = new __CenShpGcXmlMedicionesBatch__();
        try {
            StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject,
                    true, false);
            mainObject.writeArranger(arranger);
            arranger.fillFromNode(this.getDocument().getDocumentElement());
        } catch (InvalidValueFormatException e) {
            // Format errors become an unchecked RuntimeException carrying only the message.
            throw new RuntimeException(e.getMessage());
        }
    }

    public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
        StructureArrangerDOMImpl arranger = (StructureArrangerDOMImpl) mainObject.readArranger();
        arranger.validateTopMostStruct();
    }
    /**
     * No exists-style check is offered here, so callers handle whatever this returns or throws.
     */
    public ArgumentsBatch getArgumentsBatch() throws InvalidRequest {
        return this.mainObject.getArgumentsBatch();
    }
}
