/*
 * Parses an incoming request document. During construction or setDocument, a new structure is
 * bound to a StructureArrangerDOMImpl and filled from the root element, and getGlobal returns the
 * parsed Global. The top-level mandatory check runs through validateMandatoryFields, separately
 * from this parsing step.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

public class CenOpeRefTableManagMasiveRequestDOMImpl extends RequestDOMImp implements ICenOpeRefTableManagMasiveRequest{

    private ICenOpeRefTableManagMasiveRequest.__CenOpeRefTableManagMasive__ mainObject;
    
    public CenOpeRefTableManagMasiveRequestDOMImpl(org.w3c.dom.Document doc){
        super(doc);
        initialize();
    }
    
    public final void setDocument(org.w3c.dom.Document doc){
    	super.setDocument(doc);
    	initialize();
    }
    
    private void initialize(){
    	mainObject=new ICenOpeRefTableManagMasiveRequest.__CenOpeRefTableManagMasive__();
    	try{
    		StructureArrangerDOMImpl arranger=new StructureArrangerDOMImpl(mainObject,true,false);
    		mainObject.writeArranger(arranger);
    		// The arranger is registered with writeArranger before filling, because
    		// validateMandatoryFields later reads it back from the structure through readArranger.
    		arranger.fillFromNode(getDocument().getDocumentElement());
    	}
    	catch(isf.servlets.InvalidValueFormatException ex){
    		throw new RuntimeException(ex.getMessage());
    	}
    }
    
    public void validateMandatoryFields() throws isf.servlets.MissingMandatoryFieldException,isf.servlets.InvalidValueFormatException{
    	((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
    }
    
    public ICenOpeRefTableManagMasiveRequest.Global getGlobal() throws InvalidRequest{
    	return mainObject.getGlobal();
    }

}
