/*
 * Binds an incoming DOM document to a typed __CenSapUpdateBond__ structure. initialize creates the
 * structure, gives it a StructureArrangerDOMImpl and passes that arranger the root element. The
 * getter and validateMandatoryFields read only the resulting structure.
 */
package com.cydenex.ocen.sap.vc.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenSapUpdateBondRequestDOMImpl 
extends RequestDOMImp 
implements ICenSapUpdateBondRequest {
    
    /**
     * Replaced on each initialize, so it always reflects the document last supplied. The arranger
     * stored in it is the one validateMandatoryFields reads back.
     */
    private ICenSapUpdateBondRequest.__CenSapUpdateBond__ mainObject;        
    
    public  CenSapUpdateBondRequestDOMImpl(Document doc) {
        super(doc);
        initialize();
    }
    public final void setDocument(Document doc) {
        // The order matters: the superclass must hold the new document before initialize asks
        // getDocument() for its root element.
        super.setDocument(doc);
        initialize();
    }
    private void initialize() {        
        this.mainObject = new ICenSapUpdateBondRequest.__CenSapUpdateBond__();
        try {
            StructureArrangerDOMImpl sar = 
                new StructureArrangerDOMImpl(this.mainObject,true,false);
            this.mainObject.writeArranger(sar);
            sar.fillFromNode(this.getDocument().getDocumentElement());
        } catch (InvalidValueFormatException ex) {
            // Wraps the checked format error because callers of the constructor and setDocument
            // are not made to handle it. Only the message survives.
            throw new RuntimeException (ex.getMessage());
        }
    }
    public void validateMandatoryFields() 
    throws MissingMandatoryFieldException, InvalidValueFormatException {
        StructureArrangerDOMImpl sar = 
            (StructureArrangerDOMImpl)this.mainObject.readArranger();
        sar.validateTopMostStruct();
    }
    public ICenSapUpdateBondRequest.CenSapDates getCenSapDates() 
    throws InvalidRequest {
        return this.mainObject.getCenSapDates();
    }
}
