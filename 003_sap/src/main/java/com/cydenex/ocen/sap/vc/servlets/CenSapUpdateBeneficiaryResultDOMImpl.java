/*
 * Backs an outgoing result with a typed __CenSapUpdateBeneficiary__ structure whose arranger is
 * tied to the document's root element. Callers fill it through setCenSapDates and check it with
 * validateMandatoryFields. The arranger's two flags are the reverse of the request side, and the
 * root element is attached with setSourceNode instead of fillFromNode.
 */
package com.cydenex.ocen.sap.vc.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenSapUpdateBeneficiaryResultDOMImpl 
extends ResultDOMImpl 
implements ICenSapUpdateBeneficiaryResult {
    
    private ICenSapUpdateBeneficiaryResult.__CenSapUpdateBeneficiary__ mainObject;        
    
    /**
     * The superclass has to leave a document in place, because initialize reads
     * getDocument().getDocumentElement() at once.
     */
    public  CenSapUpdateBeneficiaryResultDOMImpl() 
    throws InvalidResult {
        super();
        initialize();
    }
    public  CenSapUpdateBeneficiaryResultDOMImpl(Document doc) 
    throws InvalidResult {
        super(doc);
        initialize();
    }
    public final void setDocument(Document doc) {
        super.setDocument(doc);
        initialize();
    }
    /**
     * Needs no try block, since setSourceNode declares no checked exception. Values set on an
     * earlier mainObject do not carry over to the new one.
     */
    private void initialize() {        
        this.mainObject = new ICenSapUpdateBeneficiaryResult.__CenSapUpdateBeneficiary__();
        StructureArrangerDOMImpl sar = 
            new StructureArrangerDOMImpl(this.mainObject,false,true);
        this.mainObject.writeArranger(sar);
        sar.setSourceNode(this.getDocument().getDocumentElement());
    }
    public void validateMandatoryFields() 
    throws MissingMandatoryFieldException, InvalidValueFormatException {
        // The cast holds because initialize wrote a StructureArrangerDOMImpl into mainObject.
        // Exceptions from validateTopMostStruct go straight to the caller.
        StructureArrangerDOMImpl sar = 
            (StructureArrangerDOMImpl)this.mainObject.readArranger();
        sar.validateTopMostStruct();
    }
    public void setCenSapDates(ICenSapUpdateBeneficiaryResult.CenSapDates cenSapDates) 
    throws InvalidResult {
        this.mainObject.setCenSapDates(cenSapDates);
    }
}
