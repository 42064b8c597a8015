/*
 * Builds the response document. A fresh result structure is bound to a StructureArrangerDOMImpl
 * whose source node is the document's root element, and setGlobal writes the Global into that
 * structure. Both constructors and the final setDocument run initialize, so each document change
 * starts from an empty structure.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

public class CenOpeRefTableManagMasiveResultDOMImpl extends ResultDOMImpl implements ICenOpeRefTableManagMasiveResult{

    private ICenOpeRefTableManagMasiveResult.__CenOpeRefTableManagMasive__ mainObject;
    
    public CenOpeRefTableManagMasiveResultDOMImpl() throws InvalidResult{
        initialize();
    }
    
    public CenOpeRefTableManagMasiveResultDOMImpl(org.w3c.dom.Document doc) throws InvalidResult{
        super(doc);
        initialize();
    }
    
    public final void setDocument(org.w3c.dom.Document doc){
    	super.setDocument(doc);
    	initialize();
    }
    
    private void initialize(){
    	mainObject=new ICenOpeRefTableManagMasiveResult.__CenOpeRefTableManagMasive__();
        StructureArrangerDOMImpl arranger=new StructureArrangerDOMImpl(mainObject,false,true);
        mainObject.writeArranger(arranger);
        // getDocument() must be non-null here, so the no-argument constructor depends on the
        // superclass supplying a default document.
        arranger.setSourceNode(getDocument().getDocumentElement());
    }
    
    public void validateMandatoryFields() throws isf.servlets.MissingMandatoryFieldException,isf.servlets.InvalidValueFormatException{
    	((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
    }
    
    public void setGlobal(ICenOpeRefTableManagMasiveResult.Global Global) throws InvalidResult{
    	mainObject.setGlobal(Global);
    }

}
