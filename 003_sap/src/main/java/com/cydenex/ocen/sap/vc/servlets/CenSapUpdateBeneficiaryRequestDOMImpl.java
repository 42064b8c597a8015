/*
 * Binds an incoming DOM document to a typed __CenSapUpdateBeneficiary__ structure. initialize
 * builds the structure, attaches a StructureArrangerDOMImpl to it and passes that arranger the
 * document's root element. getCenSapDates and validateMandatoryFields then work only on that
 * structure.
 */
package com.cydenex.ocen.sap.vc.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenSapUpdateBeneficiaryRequestDOMImpl 
extends RequestDOMImp 
implements ICenSapUpdateBeneficiaryRequest {
    
    private ICenSapUpdateBeneficiaryRequest.__CenSapUpdateBeneficiary__ mainObject;        
    
    public  CenSapUpdateBeneficiaryRequestDOMImpl(Document doc) {
        super(doc);
        initialize();
    }
    /**
     * super.setDocument must run first so that initialize reads the new root element. Without the
     * rebuild, getCenSapDates would keep answering from the old document.
     */
    public final void setDocument(Document doc) {
        super.setDocument(doc);
        initialize();
    }
    private void initialize() {        
        this.mainObject = new ICenSapUpdateBeneficiaryRequest.__CenSapUpdateBeneficiary__();
        try {
            StructureArrangerDOMImpl sar = 
                new StructureArrangerDOMImpl(this.mainObject,true,false);
            this.mainObject.writeArranger(sar);
            sar.fillFromNode(this.getDocument().getDocumentElement());
        } catch (InvalidValueFormatException ex) {
            throw new RuntimeException (ex.getMessage());
        }
    }
    public void validateMandatoryFields() 
    throws MissingMandatoryFieldException, InvalidValueFormatException {
        StructureArrangerDOMImpl sar = 
            (StructureArrangerDOMImpl)this.mainObject.readArranger();
        sar.validateTopMostStruct();
    }
    public ICenSapUpdateBeneficiaryRequest.CenSapDates getCenSapDates() 
    throws InvalidRequest {
        return this.mainObject.getCenSapDates();
    }
}
