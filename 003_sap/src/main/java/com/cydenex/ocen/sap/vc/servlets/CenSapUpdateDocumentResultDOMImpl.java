/*
 * Backs an outgoing result with a __CenSapUpdateDocument__ structure whose
 * StructureArrangerDOMImpl is attached to the document's root element through setSourceNode. Dates
 * go in through setCenSapDates and are checked by validateMandatoryFields.
 */
package com.cydenex.ocen.sap.vc.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

public class CenSapUpdateDocumentResultDOMImpl 
extends ResultDOMImpl 
implements ICenSapUpdateDocumentResult {
    
    private ICenSapUpdateDocumentResult.__CenSapUpdateDocument__ mainObject;        
    
    /**
     * Relies on the superclass providing a document, because initialize reads
     * getDocument().getDocumentElement() right away.
     */
    public  CenSapUpdateDocumentResultDOMImpl() 
    throws InvalidResult {
        super();
        initialize();
    }
    public  CenSapUpdateDocumentResultDOMImpl(org.w3c.dom.Document doc) 
    throws InvalidResult {
        super(doc);
        initialize();
    }
    public final void setDocument(org.w3c.dom.Document doc) {
        super.setDocument(doc);
        initialize();
    }
    /**
     * The arranger flags are the reverse of the request's, and no try block is needed because
     * setSourceNode declares no checked exception.
     */
    private void initialize() {        
        this.mainObject = new ICenSapUpdateDocumentResult.__CenSapUpdateDocument__();
        StructureArrangerDOMImpl sar = 
            new StructureArrangerDOMImpl(this.mainObject,false,true);
        this.mainObject.writeArranger(sar);
        sar.setSourceNode(this.getDocument().getDocumentElement());
    }
    public void validateMandatoryFields() 
    throws MissingMandatoryFieldException, InvalidValueFormatException {
        // The cast holds because initialize stored a StructureArrangerDOMImpl through
        // writeArranger.
        StructureArrangerDOMImpl sar = 
            (StructureArrangerDOMImpl)this.mainObject.readArranger();
        sar.validateTopMostStruct();
    }
    public void setCenSapDates(ICenSapUpdateDocumentResult.CenSapDates cenSapDates) 
    throws InvalidResult {
        this.mainObject.setCenSapDates(cenSapDates);
    }
}
