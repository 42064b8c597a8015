/*
 * Binds an incoming DOM document to a __CenSapUpdateLiberation__ structure. initialize attaches a
 * StructureArrangerDOMImpl3 and gives it the root element. The dates getter, the existence check
 * and validateMandatoryFields all read from that structure. Because setDocument calls initialize
 * again, the structure follows each newly set document.
 */
package com.cydenex.ocen.sap.vc.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

public class CenSapUpdateLiberationRequestDOMImpl 
extends RequestDOMImp 
implements ICenSapUpdateLiberationRequest {
    
    private ICenSapUpdateLiberationRequest.__CenSapUpdateLiberation__ mainObject;        
    
    public  CenSapUpdateLiberationRequestDOMImpl(Document doc) {
        super(doc);
        initialize();
    }
    public final void setDocument(Document doc) {
        // Order matters: the superclass must hold the new document before initialize reads its
        // root element.
        super.setDocument(doc);
        initialize();
    }
    private void initialize() {        
        this.mainObject = new ICenSapUpdateLiberationRequest.__CenSapUpdateLiberation__();
        try {
            // Stored under the base type, which is what validateMandatoryFields casts
            // readArranger() back to.
            StructureArrangerDOMImpl sar = 
                new StructureArrangerDOMImpl3(this.mainObject,true,false);
            this.mainObject.writeArranger(sar);
            sar.fillFromNode(this.getDocument().getDocumentElement());
        } catch (InvalidValueFormatException ex) {
            // Wrapped unchecked with just its message, since neither the constructor nor
            // setDocument declares checked exceptions.
            throw new RuntimeException (ex.getMessage());
        }
    }
    public void validateMandatoryFields() 
    throws MissingMandatoryFieldException, InvalidValueFormatException {
        StructureArrangerDOMImpl sar = 
            (StructureArrangerDOMImpl)this.mainObject.readArranger();
        sar.validateTopMostStruct();
    }
    public ICenSapUpdateLiberationRequest.CenSapDates getCenSapDates() 
    throws InvalidRequest {
        return this.mainObject.getCenSapDates();
    }
    /**
     * False covers two cases, a null from getCenSapDates and an InvalidRequest thrown by it. The
     * exception does not propagate.
     */
    public boolean existsCenSapDates() {
        try {
            return (getCenSapDates()!=null);
        }
        catch (InvalidRequest exc) {
            return false;
        }
    }
}
