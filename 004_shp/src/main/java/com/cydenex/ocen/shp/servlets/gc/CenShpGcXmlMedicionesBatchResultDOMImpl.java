/*
 * Builds the result of a CenShpGcXmlMedicionesBatch call, carrying a single XML string set through
 * setXmlReturned. initialize creates a __CenShpGcXmlMedicionesBatch__, the same type the matching
 * request uses. It attaches a (false, true) StructureArrangerDOMImpl whose source node is the
 * document's root element.
 */
package com.cydenex.ocen.shp.servlets.gc;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenShpGcXmlMedicionesBatchResultDOMImpl extends ResultDOMImpl implements ICenShpGcXmlMedicionesBatchResult {
    private __CenShpGcXmlMedicionesBatch__ mainObject;
    /**
     * Relies on ResultDOMImpl's no-argument constructor having supplied a document, since
     * initialize reads its root element.
     */
    public CenShpGcXmlMedicionesBatchResultDOMImpl() throws InvalidResult {
        this.initialize();
    }

    public CenShpGcXmlMedicionesBatchResultDOMImpl(Document doc) throws InvalidResult {
        super(doc);
        this.initialize();
    }
    /**
     * Resets mainObject, so a value set through setXmlReturned before this call is lost.
     */
    public final void setDocument(Document doc) {
        super.setDocument(doc);
        this.initialize();
    }
    private void initialize() {
        this.mainObject = new __CenShpGcXmlMedicionesBatch__();
        StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
        mainObject.writeArranger(arranger);
        arranger.setSourceNode(this.getDocument().getDocumentElement());
    }

    public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
        StructureArrangerDOMImpl arranger = (StructureArrangerDOMImpl) mainObject.readArranger();
        arranger.validateTopMostStruct();
    }
    /**
     * Stored on mainObject; validateMandatoryFields checks it through the arranger registered in
     * initialize.
     */
    public void setXmlReturned(String value) throws InvalidResult {
        mainObject.setXmlReturned(value);
    }
}
