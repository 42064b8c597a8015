/*
 * Binds an incoming DOM document to a __CenSapUpdateDocumentHist__ structure. A
 * StructureArrangerDOMImpl3 is attached to the structure and passed the root element.
 * getDocumentHist, existsDocumentHist and validateMandatoryFields all read that structure. The
 * constructor and setDocument both rebuild it through initialize, so it never outlives the
 * document it came from.
 */
package com.cydenex.ocen.sap.vc.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

public class CenSapUpdateDocumentHistRequestDOMImpl 
extends RequestDOMImp 
implements ICenSapUpdateDocumentHistRequest {
    
    private ICenSapUpdateDocumentHistRequest.__CenSapUpdateDocumentHist__ mainObject;        
    
    public  CenSapUpdateDocumentHistRequestDOMImpl(Document doc) {
        super(doc);
        initialize();
    }
    public final void setDocument(Document doc) {
        // Runs after super.setDocument, so initialize reads the new root element instead of the
        // old one.
        super.setDocument(doc);
        initialize();
    }
    private void initialize() {        
        this.mainObject = new ICenSapUpdateDocumentHistRequest.__CenSapUpdateDocumentHist__();
        try {
            // The StructureArrangerDOMImpl3 is stored under the base type, which is the type
            // validateMandatoryFields later casts to.
            StructureArrangerDOMImpl sar = 
                new StructureArrangerDOMImpl3(this.mainObject,true,false);
            this.mainObject.writeArranger(sar);
            sar.fillFromNode(this.getDocument().getDocumentElement());
        } catch (InvalidValueFormatException ex) {
            // Converted to an unchecked exception, keeping just the message, since the constructor
            // and setDocument declare none.
            throw new RuntimeException (ex.getMessage());
        }
    }
    public void validateMandatoryFields() 
    throws MissingMandatoryFieldException, InvalidValueFormatException {
        StructureArrangerDOMImpl sar = 
            (StructureArrangerDOMImpl)this.mainObject.readArranger();
        sar.validateTopMostStruct();
    }
    public ICenSapUpdateDocumentHistRequest.DocumentHist getDocumentHist() 
    throws InvalidRequest {
        return this.mainObject.getDocumentHist();
    }
    /**
     * Gives false in two cases: when getDocumentHist returns null and when it throws
     * InvalidRequest. The exception never reaches the caller.
     */
    public boolean existsDocumentHist() {
        try {
            return (getDocumentHist()!=null);
        }
        catch (InvalidRequest exc) {
            return false;
        }
    }
}
