/*
 * Backs an outgoing result with a __CenSapUpdateLiberation__ structure whose
 * StructureArrangerDOMImpl is bound to the document's root element. Callers fill the dates with
 * setCenSapDates and check the structure with validateMandatoryFields.
 */
package com.cydenex.ocen.sap.vc.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenSapUpdateLiberationResultDOMImpl 
extends ResultDOMImpl 
implements ICenSapUpdateLiberationResult {
    
    private ICenSapUpdateLiberationResult.__CenSapUpdateLiberation__ mainObject;        
    
    /**
     * The superclass must leave a document in place, because initialize immediately reads its root
     * element.
     */
    public  CenSapUpdateLiberationResultDOMImpl() 
    throws InvalidResult {
        super();
        initialize();
    }
    public  CenSapUpdateLiberationResultDOMImpl(Document doc) 
    throws InvalidResult {
        super(doc);
        initialize();
    }
    public final void setDocument(Document doc) {
        super.setDocument(doc);
        initialize();
    }
    /**
     * Uses setSourceNode, which declares no checked exception, so no try block is needed. A
     * rebuilt mainObject does not keep dates set on the old one.
     */
    private void initialize() {        
        this.mainObject = new ICenSapUpdateLiberationResult.__CenSapUpdateLiberation__();
        StructureArrangerDOMImpl sar = 
            new StructureArrangerDOMImpl(this.mainObject,false,true);
        this.mainObject.writeArranger(sar);
        sar.setSourceNode(this.getDocument().getDocumentElement());
    }
    public void validateMandatoryFields() 
    throws MissingMandatoryFieldException, InvalidValueFormatException {
        // The cast relies on the StructureArrangerDOMImpl that initialize wrote into mainObject.
        StructureArrangerDOMImpl sar = 
            (StructureArrangerDOMImpl)this.mainObject.readArranger();
        sar.validateTopMostStruct();
    }
    public void setCenSapDates(ICenSapUpdateLiberationResult.CenSapDates cenSapDates) 
    throws InvalidResult {
        this.mainObject.setCenSapDates(cenSapDates);
    }
}
