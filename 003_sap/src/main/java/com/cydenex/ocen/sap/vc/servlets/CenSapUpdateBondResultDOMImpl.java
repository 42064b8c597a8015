/*
 * Backs an outgoing result with a typed __CenSapUpdateBond__ structure whose arranger is bound to
 * the document's root element through setSourceNode. setCenSapDates feeds the structure, and
 * validateMandatoryFields checks it. The arranger flags are set opposite to those on the request
 * side.
 */
package com.cydenex.ocen.sap.vc.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenSapUpdateBondResultDOMImpl 
extends ResultDOMImpl 
implements ICenSapUpdateBondResult {
    
    private ICenSapUpdateBondResult.__CenSapUpdateBond__ mainObject;        
    
    public  CenSapUpdateBondResultDOMImpl() 
    throws InvalidResult {
        super();
        initialize();
    }
    /**
     * Like the no-argument form, this relies on a document being present, since initialize
     * immediately dereferences its root element.
     */
    public  CenSapUpdateBondResultDOMImpl(Document doc) 
    throws InvalidResult {
        super(doc);
        initialize();
    }
    public final void setDocument(Document doc) {
        // Rebinds to the new root element. Values given to the previous mainObject are not copied
        // across.
        super.setDocument(doc);
        initialize();
    }
    private void initialize() {        
        this.mainObject = new ICenSapUpdateBondResult.__CenSapUpdateBond__();
        StructureArrangerDOMImpl sar = 
            new StructureArrangerDOMImpl(this.mainObject,false,true);
        this.mainObject.writeArranger(sar);
        sar.setSourceNode(this.getDocument().getDocumentElement());
    }
    public void validateMandatoryFields() 
    throws MissingMandatoryFieldException, InvalidValueFormatException {
        // Safe cast only because initialize stored a StructureArrangerDOMImpl through
        // writeArranger.
        StructureArrangerDOMImpl sar = 
            (StructureArrangerDOMImpl)this.mainObject.readArranger();
        sar.validateTopMostStruct();
    }
    public void setCenSapDates(ICenSapUpdateBondResult.CenSapDates cenSapDates) 
    throws InvalidResult {
        this.mainObject.setCenSapDates(cenSapDates);
    }
}
